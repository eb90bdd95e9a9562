/*
 * An empty Kotlin Function0 that returns Unit and has no side effects, for use as a callback.
 */
package app.parking.notification;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class NoOpCallbackTwo implements Function0 {
    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
