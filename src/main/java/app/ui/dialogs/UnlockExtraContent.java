/*
 * Function that calls EditUsernameDialog again with the captured modifier, view model and changed
 * flags, plus the Composer it receives.
 */
package app.ui.dialogs;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class UnlockExtraContent implements Function2 {
    public final EditUsernameDialogViewModel state;
    public final int flags;
    public final Modifier modifier;

    public UnlockExtraContent(Modifier modifier, EditUsernameDialogViewModel editUsernameDialogViewModel, int i) {
        this.modifier = modifier;
        this.state = editUsernameDialogViewModel;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The view model is the instance captured at construction. The Integer argument is not
        // used, and flags | 1 sets the low bit before updateChangedFlags adjusts the mask.
        EditUsernameDialogKt.EditUsernameDialog(modifier, state, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
        return Unit.INSTANCE;
    }

}
