package billing.dialog;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import functions2.a_2;
import functions2.p;

import yb.b0_2;

/**
 * Recompose callback that calls BillingResponseDialog again with the captured modifier, both
 * actions and actionType, which may be null.
 */
public final class ActionButtonsContent implements p {
    public final Integer $actionType;
    public final int $$changed;
    public final Modifier $modifier;
    public final a_2 $onPrimary;
    public final a_2 $onSecondary;

    public ActionButtonsContent(Modifier modifier, a_2 onPrimary, a_2 onSecondary, Integer actionType, int changed) {
        this.$modifier = modifier;
        this.$onPrimary = onPrimary;
        this.$onSecondary = onSecondary;
        this.$actionType = actionType;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        ((Integer) changedArg).intValue();
        // Bit 0 forces BillingResponseDialog to run. The stored change bits are normalised before
        // being passed on.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        BillingResponseDialogKt.BillingResponseDialog(this.$modifier, this.$onPrimary, this.$onSecondary, this.$actionType, (Composer) composerArg, updatedFlags);
        return b0_2.a;
    }
}
