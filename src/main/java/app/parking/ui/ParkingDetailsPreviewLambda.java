/*
 * Preview composable that renders the parking details bottom sheet from fixed sample inputs: an
 * expanded sheet state, a sample parking location, the idle parking state and five remembered
 * callbacks. Each remembered object is created only on first composition, while its slot still
 * holds the empty marker, and is then reused on later recompositions. When the composer decides
 * nothing needs to run, the whole body is skipped.
 */
package app.parking.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import nl.talririx.parking.domain.model.Parking4411Location;
import sheets.SheetStateFactory;
import bottomsheet.SheetStateHolder;
import sheets.SheetStateOptions;

public final class ParkingDetailsPreviewLambda implements Function2 {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(733578614, intValue, -1, "nl.talririx.fmx.composables.parking.ComposableSingletons$ParkingDetailsBottomSheetKt.lambda$733578614.<anonymous> (ParkingDetailsBottomSheet.kt:866)");
            }
            SheetState2 sheetState2 = SheetState2.Expanded;
            // Remembered slots are read by position, so the six rememberedValue reads must keep
            // this order. Inserting or moving one would hand a slot's earlier object to the wrong
            // callback.
            Object rememberedValue = composer.rememberedValue();
            Composer.Companion companion = Composer.Companion;
            if (rememberedValue == companion.getEmpty()) {
                rememberedValue = new androidx.compose.ui.text.q0(1);
                composer.updateRememberedValue(rememberedValue);
            }
            // The options take the Expanded value and the remembered function, and
            // SheetStateFactory turns them into the holder that is passed to the sheet.
            SheetStateHolder create = SheetStateFactory.create(SheetStateOptions.create(sheetState2, (Function1) rememberedValue, null, composer, 54, 60), composer);
            // Unlike the remembered callbacks, the sample location is built anew each time the
            // body executes.
            Parking4411Location parking4411Location = new Parking4411Location("1", "parking", "1", 11, "1235", "236744", "423", "423", "Handelskade", "Handelskade", "", 51.30453d, 5.43243d, null, "", Float.valueOf(0.0f), "4354", false, 139264, null);
            ParkingDetailsViewModel.ParkingState.IdleState idleState = ParkingDetailsViewModel.ParkingState.IdleState.INSTANCE;
            Object rememberedValue2 = composer.rememberedValue();
            if (rememberedValue2 == companion.getEmpty()) {
                // Id 0 makes this supplier return Unit, so this callback does nothing when
                // invoked.
                rememberedValue2 = new OpenBridgeRouteSupplier(0);
                composer.updateRememberedValue(rememberedValue2);
            }
            Function0 function0 = (Function0) rememberedValue2;
            Object rememberedValue3 = composer.rememberedValue();
            if (rememberedValue3 == companion.getEmpty()) {
                rememberedValue3 = new PreviewSecondCallback(0);
                composer.updateRememberedValue(rememberedValue3);
            }
            Function0 function02 = (Function0) rememberedValue3;
            Object rememberedValue4 = composer.rememberedValue();
            if (rememberedValue4 == companion.getEmpty()) {
                rememberedValue4 = new PreviewThirdCallback(0);
                composer.updateRememberedValue(rememberedValue4);
            }
            Function0 function03 = (Function0) rememberedValue4;
            Object rememberedValue5 = composer.rememberedValue();
            if (rememberedValue5 == companion.getEmpty()) {
                rememberedValue5 = new PreviewFourthCallback(0);
                composer.updateRememberedValue(rememberedValue5);
            }
            Function0 function04 = (Function0) rememberedValue5;
            Object rememberedValue6 = composer.rememberedValue();
            if (rememberedValue6 == companion.getEmpty()) {
                rememberedValue6 = new androidx.window.embedding.z1_2(1);
                composer.updateRememberedValue(rememberedValue6);
            }
            // The location's $stable value is shifted left by 24 and ORed into the fixed mask
            // bits, so the mask follows that class's stability value.
            ParkingDetailsBottomSheetKt.parkingDetailsBottomSheet(null, idleState, function0, function02, function03, function04, (Function0) rememberedValue6, create, parking4411Location, null, null, false, composer, Parking4411Location.$stable << 24 | 0x301b6db0, 54, 1);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
