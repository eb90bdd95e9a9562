/*
 * Two preview bodies behind one Function2, chosen by kind, both returning Unit. Kind 0 only opens
 * and closes a trace and draws nothing. Any other kind shows the session start confirmation
 * dialog, filled with a fixed sample parking location and three remembered callbacks.
 */
package app.ui.compose;

import androidx.compose.material3.nc_2;
import androidx.compose.material3.oc_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.parking.ui.OnboardingRegisterRouteSupplier;
import app.parking.ui.ParkingDetailsBottomSheetKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import nl.talririx.parking.domain.model.Parking4411Location;

public final class PreviewLambda implements Function2 {
    /**
     * 0 gives the empty body; any other value gives the dialog preview.
     */
    public final int kind;

    public PreviewLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int intValue;
        Composer composer = (Composer) p1;
        switch (this.kind) {
            case 0:
                intValue = ((Integer) p2).intValue();
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-731083734, intValue, -1, "nl.talririx.design_lib.composables.bottomsheet.ComposableSingletons$DefaultBottomSheetKt.lambda$-731083734.<anonymous> (DefaultBottomSheet.kt:225)");
                    }
                    // Kind 0 emits no UI; apart from tracing, its body is empty.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                        break;
                    }
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
                break;
            default:
                intValue = ((Integer) p2).intValue();
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(312286509, intValue, -1, "nl.talririx.fmx.composables.parking.ComposableSingletons$ParkingDetailsBottomSheetKt.lambda$312286509.<anonymous> (ParkingDetailsBottomSheet.kt:646)");
                    }
                    // Each callback is created only while its slot is still empty, so
                    // recompositions reuse the same instances. The three reads must keep this
                    // order, because remembered slots are matched by position.
                    Object rememberedValue = composer.rememberedValue();
                    Composer.Companion companion = Composer.Companion;
                    if (rememberedValue == companion.getEmpty()) {
                        rememberedValue = new nc_2(1);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    Function0 firstCallback = (Function0) rememberedValue;
                    Object rememberedValue2 = composer.rememberedValue();
                    if (rememberedValue2 == companion.getEmpty()) {
                        rememberedValue2 = new oc_2(1);
                        composer.updateRememberedValue(rememberedValue2);
                    }
                    Function0 secondCallback = (Function0) rememberedValue2;
                    Object rememberedValue3 = composer.rememberedValue();
                    if (rememberedValue3 == companion.getEmpty()) {
                        rememberedValue3 = new OnboardingRegisterRouteSupplier(0);
                        composer.updateRememberedValue(rememberedValue3);
                    }
                    // The location holds fixed sample values for the dialog. $stable is shifted
                    // left by 12 to line up with the location argument and is OR-ed into the
                    // constant flags. The final mask 1 marks the first argument, given as null, as
                    // defaulted.
                    ParkingDetailsBottomSheetKt.sessionStartConfirmationDialog_8xT3zbM(null, firstCallback, secondCallback, (Function0) rememberedValue3, new Parking4411Location("1", "parking", "1", 11, "1235", "236744", "423", "423", "Handelskade", "Handelskade", "", 51.30453d, 5.43243d, null, "", Float.valueOf(0.0f), "4354", false, 139264, null), null, composer, (Parking4411Location.$stable << 12) | 0x30db0, 1);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                        break;
                    }
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
