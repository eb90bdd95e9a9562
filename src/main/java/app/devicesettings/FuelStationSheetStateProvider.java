/*
 * Value provider whose result depends on $r8$classId: 0 yields Unit, and any other id builds a
 * kotlinx ObjectSerializer.
 */
package app.devicesettings;

import java.lang.annotation.Annotation;

import app.fuel3.FuelStationBottomSheetState;
import kotlin.jvm.functions.Function0;
import kotlinx.serialization.internal.ObjectSerializer;
import kotlin.Unit;

public final class FuelStationSheetStateProvider implements Function0 {
    public final int $r8$classId;

    public FuelStationSheetStateProvider(int i) {
        this.$r8$classId = i;
    }

    @Override
    public final Object invoke() {
        // Each invoke with a non-zero id constructs a new serializer rather than reusing one.
        switch (this.$r8$classId) {
            case 0:
                return Unit.INSTANCE;
            default:
                // Serializes the FuelStationBottomSheetState.Loaded singleton under the given
                // serial name, with an empty annotation array.
                return new ObjectSerializer<>("nl.talririx.controllers.activities.fuel.FuelStationBottomSheetState.Empty", FuelStationBottomSheetState.Loaded.INSTANCE, new Annotation[0]);
        }
    }
}
