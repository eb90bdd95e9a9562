/*
 * Composable body that, unless skipped, shows AcceptTermsScreen with several fixed arguments: the
 * header drawables, the activate-terms title and description, a flow starting at false, false for
 * its boolean argument, and two callbacks cached in the composition.
 * AcceptTermsLambdaHolder.acceptTermsLambdaD registers this body under the key it traces with.
 */
package app.checkout;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import app.navigation3.ParkingSubSelectLicensePlateRoute;
import rge.tech.usuarios.R;

public final class AcceptTermsDisabledScreenLambda implements kotlin.jvm.functions.Function2 {
    @Override
    public final Object invoke(Object $composer, Object $changed) {
        Composer composer = (Composer) $composer;
        int changed = ((Integer) $changed).intValue();
        // The body runs when the low two bits of changed are not 2. For example, changed 1 gives 1
        // & 3 = 1 and runs, while changed 2 lets the composer skip when it can.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1003288229, changed, -1, "nl.talririx.features.common4411.shared.composables.ComposableSingletons$Accept4411TermsScreenKt.lambda$-1003288229.<anonymous> (Accept4411TermsScreen.kt:281)");
            }
            Object rememberedAcceptedChange = composer.rememberedValue();
            Composer.Companion companion = Composer.Companion;
            // Empty means this slot was never written, so the SwitchLambda(0) is built once and
            // the same object is reused afterwards.
            if (rememberedAcceptedChange == companion.getEmpty()) {
                rememberedAcceptedChange = new SwitchLambda(0);
                composer.updateRememberedValue(rememberedAcceptedChange);
            }
            kotlin.jvm.functions.Function1 onAcceptedChange = (kotlin.jvm.functions.Function1) rememberedAcceptedChange;
            MutableStateFlow accepted = StateFlowKt.MutableStateFlow(false);
            // Slots are read in call order, so this read must stay second; otherwise it would
            // return the other callback's cached object.
            Object rememberedConfirm = composer.rememberedValue();
            if (rememberedConfirm == companion.getEmpty()) {
                rememberedConfirm = new ParkingSubSelectLicensePlateRoute(1);
                composer.updateRememberedValue(rememberedConfirm);
            }
            AcceptTermsScreenKt.AcceptTermsScreen(null, onAcceptedChange, R.drawable.ic_norsavex_register_header, R.drawable.ic_norsavex_register_header_dark, R.string.norsavex_activate_terms_title, R.string.norsavex_activate_terms_description, accepted, false, (kotlin.jvm.functions.Function0) rememberedConfirm, composer, 100663344, 129);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
