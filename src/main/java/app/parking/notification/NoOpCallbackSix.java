/*
 * A Kotlin Function0 with no effect that returns Unit, for use as a placeholder callback.
 */
package app.parking.notification;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class NoOpCallbackSix implements Function0 {
    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
