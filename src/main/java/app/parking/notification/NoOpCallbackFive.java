/*
 * A Kotlin Function0 that performs no work and returns Unit, for use as an empty callback.
 */
package app.parking.notification;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class NoOpCallbackFive implements Function0 {
    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
