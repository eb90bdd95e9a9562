package app.parking.notification;

import functions2.Function0;
import stdlib.Unit;

/**
 * Callback without effect; invoking it only returns Unit.
 */
public final class NoOpCallbackFive implements Function0 {
    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
