/*
 * Composable body that, unless skipped, shows SelectedPaymentMethodScreen for a bank-transfer
 * PaymentMethodInfo built from a fixed account string, plus one selection callback cached in the
 * composition. It passes false, null and null in the slots that PaymentMethodScreenUpdater fills
 * with enabled, onEdit and onDelete. SelectedPaymentLambdaHolder.selectedPaymentLambdaB registers
 * this body.
 */
package app.checkout;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.model.options.PaymentMethod2;

public final class SelectedPaymentMethodScreenLambda implements kotlin.jvm.functions.Function2 {
    @Override
    public final Object invoke(Object $composer, Object $changed) {
        Composer composer = (Composer) $composer;
        int changed = ((Integer) $changed).intValue();
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-426816444, changed, -1, "nl.talririx.features.common4411.shared.composables.ComposableSingletons$SelectedPaymentMethodScreenKt.lambda$-426816444.<anonymous> (SelectedPaymentMethodScreen.kt:283)");
            }
            PaymentMethod2 bankTransfer = PaymentMethod2.BANK_TRANSFER;
            // A new PaymentMethodInfo is built on every execution; it is not remembered.
            PaymentMethodInfo paymentMethod = new PaymentMethodInfo(bankTransfer, "NL19ABNA12345678", null, 20);
            Object rememberedSelection = composer.rememberedValue();
            // Only one slot is read here, so the selection callback is created on the first
            // composition and reused afterwards.
            if (rememberedSelection == Composer.Companion.getEmpty()) {
                rememberedSelection = new androidx.compose.ui.text.e0_2(2);
                composer.updateRememberedValue(rememberedSelection);
            }
            SelectedPaymentMethodScreenKt.SelectedPaymentMethodScreen(null, paymentMethod, false, null, null, (kotlin.jvm.functions.Function1) rememberedSelection, composer, 196992, 25);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
