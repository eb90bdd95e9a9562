/*
 * Two fixed composable bodies, chosen by id. Id 0 draws parkingDefaultItem with a
 * Parking4411Location built from literals and a remembered no-argument callback. Any other id
 * draws a 10 dp check icon. Both follow the same skip rule: the Integer argument carries the
 * changed flags, and the body runs only when Composer.shouldExecute allows it; otherwise
 * skipToGroupEnd is called.
 */
package app.parking.ui;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.unit.Dp;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import nl.talririx.parking.domain.model.Parking4411Location;
import rge.tech.usuarios.R;

public final class PreviewSingletonLambda implements Function2 {
    public final int id;

    public PreviewSingletonLambda(int i) {
        this.id = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.id) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                // With flags 2 the low two bits equal 2, so the first argument is false and
                // Compose may skip. With flags 3 or 0 the first argument is true and the body
                // runs.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-464804454, intValue, -1, "nl.talririx.fmx.composables.parking.ComposableSingletons$ParkingDetailsBottomSheetKt.lambda$-464804454.<anonymous> (ParkingDetailsBottomSheet.kt:910)");
                    }
                    // The callback is created only when the slot is empty, so later recompositions
                    // reuse the same instance.
                    Object rememberedValue = composer.rememberedValue();
                    if (rememberedValue == Composer.Companion.getEmpty()) {
                        rememberedValue = new androidx.window.embedding.a2_2(1);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    Function0 function0 = (Function0) rememberedValue;
                    String str = " - preview";
                    // The location object and the label string are rebuilt on each run. The last
                    // two int arguments are passed as given, with Parking4411Location.$stable
                    // shifted into the flags.
                    ParkingDetailsBottomSheetKt.parkingDefaultItem(null, str, function0, new Parking4411Location("1", "parking", "1", 11, "1235", "236744", "423", "423", "Handelskade", "Handelskade", "", 51.30453d, 5.43243d, null, "", Float.valueOf(0.0f), "4354", false, 139264, null), 120, false, composer, (Parking4411Location.$stable << 9) | 25008, 33);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    // A skip must jump to the group end so the composer's position matches what a
                    // full run of the body would leave.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                int intValue2 = (Integer) obj2;
                if (composer2.shouldExecute((intValue2 & 3) != 2, intValue2 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(948696494, intValue2, -1, "nl.talririx.onboarding.presentation.landing.ComposableSingletons$PrivacyPolicySheetContentKt.lambda$948696494.<anonymous> (PrivacyPolicySheetContent.kt:139)");
                    }
                    // The painter is loaded from R.drawable.ic_check with an empty content
                    // description. Its size is fixed at 10 dp for both width and height, and 0L is
                    // passed as the tint argument.
                    IconKt.Icon_ww6aTOc_3(PainterResources_androidKt.painterResource(R.drawable.ic_check, composer2, 0), "", SizeKt.size_3ABfNKs(Modifier.Companion, Dp.constructor_impl(10.0f)), 0L, composer2, Painter.$stable | 432, 8);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
