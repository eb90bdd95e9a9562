/*
 * Function0 factory whose invoke returns a new object on every call, chosen by variant.
 */
package app.fuel2;

import java.lang.annotation.Annotation;

import app.eventbus.EventBus;
import app.fuel3.FuelStationBottomSheetState;
import kotlinx.serialization.internal.ObjectSerializer;

import kotlin.jvm.functions.Function0;

public final class FuelWarningFactory implements Function0 {
    // Selects which object invoke() creates.
    public final int variant;

    public FuelWarningFactory(int i) {
        this.variant = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Variant 0 builds an EventBus named DataWarning. Any other value builds an
        // ObjectSerializer for the Idle singleton with no annotations.
        switch (this.variant) {
            case 0:
                return new EventBus("DataWarning", 0);
            default:
                return new ObjectSerializer("nl.talririx.controllers.activities.fuel.FuelStationBottomSheetState.Details", FuelStationBottomSheetState.Idle.INSTANCE, new Annotation[0]);
        }
    }
}
