/*
 * Empty cancel callback: invoking it only returns Unit.
 */
package galsafen;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NoOpCancel implements Function0 {

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
