package app.parking.notification;

import functions2.Function0;
import stdlib.Unit;

/**
 * Empty Function0 used where no reaction is wanted.
 */
public final class NoOpCallbackFour implements Function0 {
    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
