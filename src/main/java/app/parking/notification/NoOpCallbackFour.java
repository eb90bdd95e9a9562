/*
 * An empty Kotlin Function0 that only returns Unit, for use where a callback is required.
 */
package app.parking.notification;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class NoOpCallbackFour implements Function0 {
    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
