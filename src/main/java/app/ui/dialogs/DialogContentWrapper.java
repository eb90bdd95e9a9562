/*
 * Function that calls ConfirmationDialog again with the captured modifier, view model and changed
 * flags, plus the Composer passed in.
 */
package app.ui.dialogs;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class DialogContentWrapper implements Function2 {
    public final int flags;
    public final Modifier modifier;
    public final ConfirmationDialogViewModel model;

    public DialogContentWrapper(Modifier modifier, ConfirmationDialogViewModel confirmationDialogViewModel, int i) {
        this.modifier = modifier;
        this.model = confirmationDialogViewModel;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The Integer argument is only dereferenced. The stored flags, with the low bit set by
        // flags | 1, are the flags used for this call.
        ConfirmationDialogKt.ConfirmationDialog(modifier, model, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
        return Unit.INSTANCE;
    }

}
