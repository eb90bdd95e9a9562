/*
 * Composable body that renders parkingDetailsBottomSheet with fixed sample data: an expanded sheet
 * state, a hand-built parking location and licence plate, IdleState, and five remembered
 * no-argument callbacks. Each callback is created once per remember slot, so recompositions reuse
 * the same instances and the sheet sees stable arguments. When Compose allows it, the whole body
 * is skipped.
 */
package app.parking.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import java.util.Date;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import n9.h0_2;
import n9.k0_2;
import n9.q0;

import nl.talririx.parking.domain.model.LicensePlate;
import nl.talririx.parking.domain.model.Parking4411Location;

public final class ParkingDetailsPreviewContent implements Function2 {
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = (Integer) obj2;
        // The first argument is false only when the low two bits equal 2; for example, 2 gives
        // false and 0 and may skip, while 3 gives true and 1 and runs.
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                // The start and end trace events happen only while a trace is running, and they
                // must stay paired.
                ComposerKt.traceEventStart(2032195834, intValue, -1,
                        "nl.talririx.fmx.composables.parking.ComposableSingletons$ParkingDetailsBottomSheetKt.lambda$2032195834.<anonymous> (ParkingDetailsBottomSheet.kt:815)");
            }
            SheetDetent sheetDetent = SheetDetent.Expanded;
            Object rememberedValue = composer.rememberedValue();
            // Remember slots are read in a fixed order, and comparing with the empty marker
            // detects the first composition; adding, removing or reordering these reads would
            // mismatch the stored slots.
            if (rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = new androidx.window.layout.i_2(1);
                composer.updateRememberedValue(rememberedValue);
            }
            k0_2 sheetState = h0_2.d(q0.a(sheetDetent, (Function1) rememberedValue, null, composer, 54, 60), composer);
            // The sample location uses fixed text, coordinates 51.30453 and 5.43243, and distance
            // 0, so the output depends on no live data.
            Parking4411Location parking4411Location = new Parking4411Location("1", "parking", "1", 11, "1235", "236744", "423", "423", "Handelskade",
                    "Handelskade", "", 51.30453d, 5.43243d, null, "", Float.valueOf(0.0f), "4354", false, 139264, null);
            // A new Date is taken each time this body runs, so the plate's date changes between
            // runs.
            Date date = new Date();
            LicensePlate licensePlate = new LicensePlate("NR-951-D", "", 0, date);
            ParkingDetailsViewModel.ParkingState.IdleState idleState = ParkingDetailsViewModel.ParkingState.IdleState.INSTANCE;
            Object rememberedValue2 = composer.rememberedValue();
            if (rememberedValue2 == Composer.Companion.getEmpty()) {
                rememberedValue2 = new StateOrRouteFactory(0);
                composer.updateRememberedValue(rememberedValue2);
            }
            Function0 function0 = (Function0) rememberedValue2;
            Object rememberedValue3 = composer.rememberedValue();
            if (rememberedValue3 == Composer.Companion.getEmpty()) {
                rememberedValue3 = new SpeechRouteFactory(0);
                composer.updateRememberedValue(rememberedValue3);
            }
            Function0 function02 = (Function0) rememberedValue3;
            Object rememberedValue4 = composer.rememberedValue();
            if (rememberedValue4 == Composer.Companion.getEmpty()) {
                rememberedValue4 = new WarningsRouteFactory(0);
                composer.updateRememberedValue(rememberedValue4);
            }
            Function0 function03 = (Function0) rememberedValue4;
            Object rememberedValue5 = composer.rememberedValue();
            if (rememberedValue5 == Composer.Companion.getEmpty()) {
                rememberedValue5 = new OnboardingRouteSupplier(0);
                composer.updateRememberedValue(rememberedValue5);
            }
            Function0 function04 = (Function0) rememberedValue5;
            Object rememberedValue6 = composer.rememberedValue();
            if (rememberedValue6 == Composer.Companion.getEmpty()) {
                rememberedValue6 = new OnboardingLocationRouteSupplier(0);
                composer.updateRememberedValue(rememberedValue6);
            }
            // The $stable values of Parking4411Location and LicensePlate are folded into the
            // changed masks, so a change in those classes' stability changes how Compose treats
            // these arguments.
            ParkingDetailsBottomSheetKt.parkingDetailsBottomSheet(null, idleState, function0, function02, function03, function04, (Function0) rememberedValue6, sheetState, parkingLocationOrNull(parking4411Location), null, licensePlate,
                    false, composer, 0x301b6db0 | (Parking4411Location.$stable << 24), LicensePlate.$stable | 0x30, 1);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Skipping keeps the previous output and leaves all remembered slots untouched.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Returns its argument unchanged; it is used only to hand the sample location to the bottom
     * sheet.
     */
    private static Parking4411Location parkingLocationOrNull(Parking4411Location parking4411Location) {
        return parking4411Location;
    }
}
