package app.parking.notification;

import functions2.Function0;
import stdlib.Unit;

/**
 * Does nothing and returns Unit, for callers that require a Function0.
 */
public final class NoOpCallbackTwo implements Function0 {
    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
