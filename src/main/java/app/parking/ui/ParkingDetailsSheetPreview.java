/*
 * Composes the parking details bottom sheet with fixed sample values: an expanded sheet state, one
 * parking location with set coordinates, a license plate dated at composition time and the idle
 * parking state. The sheet state and each of five callbacks are stored in their own remembered
 * slot the first time the body runs and reused afterwards. Everything is then passed to
 * parkingDetailsBottomSheet in one call.
 */
package app.parking.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import java.util.Date;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import nl.talririx.parking.domain.model.LicensePlate;
import nl.talririx.parking.domain.model.Parking4411Location;
import sheet.SheetStateFactory;
import bottomsheet.SheetStateHolder;
import sheet.SheetStateOptions;

// Preview of the parking details sheet filled with sample data.
public final class ParkingDetailsSheetPreview implements Function2 {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        final int intValue = ((Integer) obj2).intValue();
        // The body runs unless the low two bits of the flags equal 2 and the composer allows
        // skipping. Flags of 2 may skip; flags of 0 or 3 always run.
        if (!composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(2055739292, intValue, -1, "nl.talririx.fmx.composables.parking.ComposableSingletons$ParkingDetailsBottomSheetKt.lambda$2055739292.<anonymous> (ParkingDetailsBottomSheet.kt:719)");
            }
            SheetDetent expanded = SheetDetent.Expanded;
            // The remembered slots are read in the same order on every run. The empty sentinel
            // shows up only the first time, so each object is created once and the reads must keep
            // this order.
            Object nextSlot = composer.rememberedValue();
            Composer.Companion companion = Composer.Companion;
            if (nextSlot == companion.getEmpty()) {
                nextSlot = new BottomSheetStateInit();
                composer.updateRememberedValue(nextSlot);
            }
            SheetStateHolder stateHolder = SheetStateFactory.createInternal(SheetStateOptions.of(expanded, (Function1) nextSlot, null, composer, 54, 60), composer);
            Parking4411Location parkingLocation = new Parking4411Location("1", "parking", "1", 11, "1235", "236744", "423", "423", "Handelskade", "Handelskade", "", 51.30453d, 5.43243d, null, "", Float.valueOf(0.0f), "4354", false, 139264, null);
            // A new Date is made every time the body runs, because it is not remembered like the
            // callbacks.
            Date date = new Date();
            LicensePlate licensePlate = new LicensePlate("NR-951-D", "", 0, date);
            ParkingDetailsViewModel.ParkingState.IdleState parkingState = ParkingDetailsViewModel.ParkingState.IdleState.INSTANCE;
            Object nextSlot2 = composer.rememberedValue();
            if (nextSlot2 == companion.getEmpty()) {
                // Each callback is remembered with no key, so the same instance survives every
                // recomposition of this preview.
                nextSlot2 = new SlipperyRoadRouteSupplier(0);
                composer.updateRememberedValue(nextSlot2);
            }
            Function0 function0 = (Function0) nextSlot2;
            Object nextSlot3 = composer.rememberedValue();
            if (nextSlot3 == companion.getEmpty()) {
                nextSlot3 = new StationaryVehicleRouteSupplier(0);
                composer.updateRememberedValue(nextSlot3);
            }
            Function0 function02 = (Function0) nextSlot3;
            Object nextSlot4 = composer.rememberedValue();
            if (nextSlot4 == companion.getEmpty()) {
                nextSlot4 = new SpeedCamNavigationRouteProvider(0);
                composer.updateRememberedValue(nextSlot4);
            }
            Function0 function03 = (Function0) nextSlot4;
            Object nextSlot5 = composer.rememberedValue();
            if (nextSlot5 == companion.getEmpty()) {
                nextSlot5 = new SlowVehicleNavigationRouteProvider(0);
                composer.updateRememberedValue(nextSlot5);
            }
            Function0 function04 = (Function0) nextSlot5;
            Object nextSlot6 = composer.rememberedValue();
            if (nextSlot6 == companion.getEmpty()) {
                nextSlot6 = new SpeedCamRouteSupplier(0);
                composer.updateRememberedValue(nextSlot6);
            }
            // Receives the five remembered callbacks in slot order together with the sample state,
            // sheet state, location and plate; the first and tenth arguments are null.
            BottomSheetViewModelHilt.parkingDetailsBottomSheet(null, parkingState, function0, function02, function03, function04, (Function0) nextSlot6, stateHolder, parkingLocation, null, licensePlate, true, composer, Parking4411Location.$stable << 24 | 0x301b6db0, LicensePlate.$stable | 0x30, 1);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
