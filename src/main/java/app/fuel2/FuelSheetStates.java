/*
 * Exposes two EventBus values. Each is built by its provider on first access and then returned
 * from the same Lazy on later calls.
 */
package app.fuel2;

import kotlin.LazyKt;
import kotlin.Lazy;

import app.eventbus.EventBus;

public final class FuelSheetStates {
    public static final Lazy detailsState;
    public static final Lazy dataWarningState;

    static {
        FuelWarningFactory fuelWarningFactory = new FuelWarningFactory(0);
        detailsState = LazyKt.lazy(new FuelStateProvider(0));
        // Uses variant 0, which yields the bus named DataWarning.
        dataWarningState = LazyKt.lazy(fuelWarningFactory);
    }

    public static EventBus getDataWarningType() {
        return (EventBus) dataWarningState.getValue();
    }

    public static EventBus getDetailsType() {
        return (EventBus) detailsState.getValue();
    }
}
