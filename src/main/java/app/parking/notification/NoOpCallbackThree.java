/*
 * A Kotlin Function0 that does nothing but return Unit, for use as an empty callback.
 */
package app.parking.notification;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class NoOpCallbackThree implements Function0 {
    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
