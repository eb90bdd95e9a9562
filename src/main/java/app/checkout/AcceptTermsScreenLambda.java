/*
 * Composable body that shows AcceptTermsScreen with the same drawables and strings as the other
 * accept-terms bodies. It differs by passing true for the boolean argument and a remembered
 * PaymentActivateCompleteRoute(1) as the confirm action. The accepted-change callback is an
 * IgnoreBooleanCallback, so calls to it do nothing beyond unboxing the value.
 * AcceptTermsLambdaHolder.acceptTermsLambdaB holds this body.
 */
package app.checkout;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import app.navigation3.PaymentActivateCompleteRoute;
import rge.tech.usuarios.R;

public final class AcceptTermsScreenLambda implements kotlin.jvm.functions.Function2 {
    @Override
    public final Object invoke(Object $composer, Object $changed) {
        Composer composer = (Composer) $composer;
        int changed = ((Integer) $changed).intValue();
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1725563515, changed, -1, "nl.talririx.features.common4411.shared.composables.ComposableSingletons$Accept4411TermsScreenKt.lambda$-1725563515.<anonymous> (Accept4411TermsScreen.kt:250)");
            }
            // This flow is built before the slot reads and is not remembered. It takes no composer
            // slot, so its position does not shift the cached callbacks.
            MutableStateFlow accepted = StateFlowKt.MutableStateFlow(false);
            Object rememberedAcceptedChange = composer.rememberedValue();
            Composer.Companion companion = Composer.Companion;
            if (rememberedAcceptedChange == companion.getEmpty()) {
                rememberedAcceptedChange = new IgnoreBooleanCallback();
                composer.updateRememberedValue(rememberedAcceptedChange);
            }
            kotlin.jvm.functions.Function1 onAcceptedChange = (kotlin.jvm.functions.Function1) rememberedAcceptedChange;
            // This is the second slot read; it must follow the first to get back the confirm
            // action stored on first composition.
            Object rememberedConfirm = composer.rememberedValue();
            if (rememberedConfirm == companion.getEmpty()) {
                rememberedConfirm = new PaymentActivateCompleteRoute(1);
                composer.updateRememberedValue(rememberedConfirm);
            }
            kotlin.jvm.functions.Function0 onConfirm = (kotlin.jvm.functions.Function0) rememberedConfirm;
            // Unlike the other accept-terms bodies, this call passes true here, along with
            // different trailing change and default masks.
            AcceptTermsScreenKt.AcceptTermsScreen(null, onAcceptedChange, R.drawable.ic_norsavex_register_header, R.drawable.ic_norsavex_register_header_dark, R.string.norsavex_activate_terms_title, R.string.norsavex_activate_terms_description, accepted, true, onConfirm, composer, 113246256, 1);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
