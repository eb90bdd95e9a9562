/*
 * Replays one SelectedPaymentMethodScreen call with the six arguments and two int words it
 * captured, mirroring PaymentMethodScreenUpdater field for field and call for call. The caller's
 * changed value is only cast-checked, because the captured words already carry the flags.
 */
package app.checkout;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

public final class PaymentSheetUpdater implements kotlin.jvm.functions.Function2 {
    public final Modifier modifier;
    public final PaymentMethodInfo paymentMethod;
    public final boolean enabled;
    public final kotlin.jvm.functions.Function0 onEdit;
    public final kotlin.jvm.functions.Function0 onDelete;
    public final kotlin.jvm.functions.Function1 onSelected;
    public final int changedFlagsOne;
    /**
     * This word is passed last and untouched, in the slot where SelectedPaymentMethodScreenLambda
     * passes 25.
     */
    public final int changedFlagsTwo;

    public PaymentSheetUpdater(Modifier modifier, PaymentMethodInfo paymentMethod, boolean enabled, kotlin.jvm.functions.Function0 onEdit, kotlin.jvm.functions.Function0 onDelete, kotlin.jvm.functions.Function1 onSelected, int changedFlagsOne, int changedFlagsTwo) {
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
        // changedFlagsOne | 1 sets the force bit, so captured 0 becomes 1 before
        // updateChangedFlags rewrites it.
        int j = RecomposeScopeImplKt.updateChangedFlags(this.changedFlagsOne | 1);
        SelectedPaymentMethodScreenKt.SelectedPaymentMethodScreen(this.modifier, this.paymentMethod, this.enabled, this.onEdit, this.onDelete, this.onSelected, composer, j, this.changedFlagsTwo);
        return kotlin.Unit.INSTANCE;
    }
}
