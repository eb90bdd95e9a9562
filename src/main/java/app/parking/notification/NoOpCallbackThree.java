package app.parking.notification;

import functions2.Function0;
import stdlib.Unit;

/**
 * Placeholder action that performs nothing and returns Unit.
 */
public final class NoOpCallbackThree implements Function0 {
    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
