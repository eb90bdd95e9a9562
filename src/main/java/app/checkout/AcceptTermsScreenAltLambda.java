/*
 * Composable body matching AcceptTermsDisabledScreenLambda in every argument except the classes of
 * its two cached callbacks. It shows AcceptTermsScreen with a false-initialised flow and false for
 * the boolean, and AcceptTermsLambdaHolder.acceptTermsLambdaC holds it under its trace key.
 */
package app.checkout;

import androidx.compose.material.fb_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import rge.tech.usuarios.R;

public final class AcceptTermsScreenAltLambda implements kotlin.jvm.functions.Function2 {
    @Override
    public final Object invoke(Object $composer, Object $changed) {
        Composer composer = (Composer) $composer;
        int changed = ((Integer) $changed).intValue();
        // If changed & 3 equals 2, the composer may skip. Any other low-bit value, such as 0 or 1,
        // executes the body.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1965296719, changed, -1, "nl.talririx.features.common4411.shared.composables.ComposableSingletons$Accept4411TermsScreenKt.lambda$-1965296719.<anonymous> (Accept4411TermsScreen.kt:266)");
            }
            Object rememberedAcceptedChange = composer.rememberedValue();
            Composer.Companion companion = Composer.Companion;
            // A first composition finds the Empty marker here and stores a new callback; later
            // runs get that same object back.
            if (rememberedAcceptedChange == companion.getEmpty()) {
                rememberedAcceptedChange = new androidx.compose.foundation.lazy.grid.x(1);
                composer.updateRememberedValue(rememberedAcceptedChange);
            }
            kotlin.jvm.functions.Function1 onAcceptedChange = (kotlin.jvm.functions.Function1) rememberedAcceptedChange;
            // The flow is created on every execution rather than remembered, so each run of the
            // body passes a new flow holding false.
            MutableStateFlow accepted = StateFlowKt.MutableStateFlow(false);
            Object rememberedConfirm = composer.rememberedValue();
            if (rememberedConfirm == companion.getEmpty()) {
                rememberedConfirm = new fb_2(2);
                composer.updateRememberedValue(rememberedConfirm);
            }
            // The two trailing ints are the change and default bitmasks that AcceptTermsScreen
            // reads for its parameters.
            AcceptTermsScreenKt.AcceptTermsScreen(null, onAcceptedChange, R.drawable.ic_norsavex_register_header, R.drawable.ic_norsavex_register_header_dark, R.string.norsavex_activate_terms_title, R.string.norsavex_activate_terms_description, accepted, false, (kotlin.jvm.functions.Function0) rememberedConfirm, composer, 100663344, 129);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Skipping keeps the previously emitted screen and its remembered slots as they are.
            composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
