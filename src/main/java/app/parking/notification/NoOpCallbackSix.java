package app.parking.notification;

import functions2.Function0;
import stdlib.Unit;

/**
 * Empty callback that always returns Unit and touches no state.
 */
public final class NoOpCallbackSix implements Function0 {
    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
