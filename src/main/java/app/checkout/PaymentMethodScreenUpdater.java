/*
 * Replays one SelectedPaymentMethodScreen call from six captured arguments and two int words,
 * using the composer passed to invoke. Its fields, constructor and invoke are the same as
 * PaymentSheetUpdater's, so either class produces the same call.
 */
package app.checkout;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

public final class PaymentMethodScreenUpdater implements kotlin.jvm.functions.Function2 {
    public final Modifier modifier;
    public final PaymentMethodInfo paymentMethod;
    public final boolean enabled;
    public final kotlin.jvm.functions.Function0 onEdit;
    public final kotlin.jvm.functions.Function0 onDelete;
    public final kotlin.jvm.functions.Function1 onSelected;
    public final int changedFlagsOne;
    /**
     * changedFlagsTwo fills the last int slot, the one SelectedPaymentMethodScreenLambda fills
     * with 25, and it is passed without the force bit or updateChangedFlags.
     */
    public final int changedFlagsTwo;

    public PaymentMethodScreenUpdater(Modifier modifier, PaymentMethodInfo paymentMethod, boolean enabled, kotlin.jvm.functions.Function0 onEdit, kotlin.jvm.functions.Function0 onDelete, kotlin.jvm.functions.Function1 onSelected, int changedFlagsOne, int changedFlagsTwo) {
        this.modifier = modifier;
        this.paymentMethod = paymentMethod;
        this.enabled = enabled;
        this.onEdit = onEdit;
        this.onDelete = onDelete;
        this.onSelected = onSelected;
        this.changedFlagsOne = changedFlagsOne;
        this.changedFlagsTwo = changedFlagsTwo;
    }

    @Override
    public final Object invoke(Object $composer, Object $changed) {
        Composer composer = (Composer) $composer;
        ((Integer) $changed).getClass();
        // Bit 0 on the first word forces execution; for example, captured 4 becomes 5.
        int j = RecomposeScopeImplKt.updateChangedFlags(this.changedFlagsOne | 1);
        SelectedPaymentMethodScreenKt.SelectedPaymentMethodScreen(this.modifier, this.paymentMethod, this.enabled, this.onEdit, this.onDelete, this.onSelected, composer, j, this.changedFlagsTwo);
        return kotlin.Unit.INSTANCE;
    }
}
