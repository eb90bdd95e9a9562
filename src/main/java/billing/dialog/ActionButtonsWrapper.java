/*
 * Holds the same five captured values as ActionButtonsContent and replays the billing response
 * dialog with them when invoked through Function2 with a Composer. Like that class, it ignores the
 * int passed to invoke and relies on the changed mask stored by its constructor.
 */
package billing.dialog;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class ActionButtonsWrapper implements Function2 {
    public final Integer $actionType;
    public final int $$changed;
    public final Modifier $modifier;
    public final Function0 $onPrimary;
    public final Function0 $onSecondary;

    public ActionButtonsWrapper(Modifier modifier, Function0 onPrimary, Function0 onSecondary, Integer actionType, int changed) {
        this.$modifier = modifier;
        this.$onPrimary = onPrimary;
        this.$onSecondary = onSecondary;
        this.$actionType = actionType;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        ((Integer) changedArg).intValue();
        // The stored mask gets bit 0 set before updateChangedFlags, e.g. 4 becomes 5, and that
        // value reaches BillingResponseDialog.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        BillingResponseDialogKt.BillingResponseDialog(this.$modifier, this.$onPrimary, this.$onSecondary, this.$actionType, (Composer) composerArg, updatedFlags);
        return Unit.INSTANCE;
    }
}
