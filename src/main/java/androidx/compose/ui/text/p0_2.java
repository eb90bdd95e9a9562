/*
 * Picks one of two behaviours by kind. Kind 0 passes a saver scope and a LineHeightStyle.Alignment
 * to SaversKt.O. Any other kind runs as a Compose body that renders
 * ParkingComposables.detailsContent with fixed sample data. That path reads the changed flags from
 * the second argument and skips when Compose allows. Otherwise it remembers four callbacks in the
 * composer's slots, builds a sample location and licence plate, and wraps the call in optional
 * trace events.
 */
package androidx.compose.ui.text;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.saveable.SaverScope;
import androidx.compose.ui.text.style.LineHeightStyle;

import app.parking.ui.AccidentRouteSupplier;
import app.parking.ui.OtherIncidentRouteSupplier;
import app.parking.ui.ParkingComposables;
import app.parking.ui.ParkingDetailsViewModel;
import app.parking.ui.RouteSupplier;

import java.util.Date;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import nl.talririx.parking.domain.model.LicensePlate;
import nl.talririx.parking.domain.model.Parking4411Location;

import kotlin.Unit;

public final class p0_2 implements Function2 {
    // 0: LineHeightStyle.Alignment saver; any other value: parking details preview composable
    public final int kind;

    public p0_2(int i) {
        // Final, so each instance stays on one branch for its whole life.
        this.kind = i;
    }

    @Override // functions2.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        if (i == 0) {
            return SaversKt.O((SaverScope) obj, (LineHeightStyle.Alignment) obj2);
        }
        Composer composer = (Composer) obj;
        // Low two flag bits equal to 2 allow a skip: flags 6 give 6 & 3 = 2, so the body runs only
        // if bit 0 forces it; flags 0 give 0 and pass true.
        if (composer.shouldExecute((((Integer) obj2).intValue() & 3) != 2, ((Integer) obj2).intValue() & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(546594551, ((Integer) obj2).intValue(), -1, "nl.talririx.fmx.composables.parking.ComposableSingletons$ParkingDetailsBottomSheetKt.lambda$546594551.<anonymous> (ParkingDetailsBottomSheet.kt:677)");
            }
            ParkingDetailsViewModel.ParkingState.IdleState idleState = ParkingDetailsViewModel.ParkingState.IdleState.INSTANCE;
            // Each rememberedValue call reads the next slot, so the four reads must keep this
            // order on every recomposition. A slot holding the Empty sentinel is new; only then is
            // a callback created and stored, and later runs reuse that same instance.
            Object rememberedValue = composer.rememberedValue();
            Composer.Companion companion = Composer.Companion;
            if (rememberedValue == companion.getEmpty()) {
                rememberedValue = new AccidentRouteSupplier(0);
                composer.updateRememberedValue(rememberedValue);
            }
            Function0 function0 = (Function0) rememberedValue;
            Object rememberedValue2 = composer.rememberedValue();
            if (rememberedValue2 == companion.getEmpty()) {
                // A no-op callback returning Unit fills the second callback parameter.
                rememberedValue2 = (Function0<Unit>) () -> Unit.INSTANCE;
                composer.updateRememberedValue(rememberedValue2);
            }
            Function0 function02 = (Function0) rememberedValue2;
            Object rememberedValue3 = composer.rememberedValue();
            if (rememberedValue3 == companion.getEmpty()) {
                rememberedValue3 = new OtherIncidentRouteSupplier(0);
                composer.updateRememberedValue(rememberedValue3);
            }
            Function0 function03 = (Function0) rememberedValue3;
            Object rememberedValue4 = composer.rememberedValue();
            if (rememberedValue4 == companion.getEmpty()) {
                rememberedValue4 = new RouteSupplier(0);
                composer.updateRememberedValue(rememberedValue4);
            }
            Function0 function04 = (Function0) rememberedValue4;
            // Sample location built from literals; it is built anew each time the body runs, not
            // remembered.
            Parking4411Location parking4411Location = new Parking4411Location("1", "parking", "1", 11, "1235", "236744", "423", "423", "Handelskade", "Handelskade", "", 51.30453d, 5.43243d, null, "", Float.valueOf(0.0f), "4354", false, 139264, null);
            Date date = new Date();
            // The flags word ORs a constant with Parking4411Location's stability shifted left 18
            // and LicensePlate's shifted left 24, so both stability values reach detailsContent.
            ParkingComposables.detailsContent(null, idleState, function0, function02, function03, function04, parking4411Location, null, new LicensePlate("NR-951-D", "", 0, date), true, composer, (Parking4411Location.$stable << 18) | 0x30c36db0 | (LicensePlate.$stable << 24));
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
                return Unit.INSTANCE;
            }
            return Unit.INSTANCE;
        } else {
            // Skipping leaves the remembered callbacks in their slots for the next run.
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
    }
}
