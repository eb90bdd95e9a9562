/*
 * Function that calls UserPinConfirmSelectionDialog again with the captured modifier, view model
 * and changed flags, plus the Composer passed to invoke.
 */
package app.ui.dialogs;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class StateContent implements Function2 {
    public final int flags;
    public final Modifier modifier;
    public final UserPinConfirmSelectionDialogViewModel state;

    public StateContent(Modifier modifier, UserPinConfirmSelectionDialogViewModel userPinConfirmSelectionDialogViewModel, int i) {
        this.modifier = modifier;
        this.state = userPinConfirmSelectionDialogViewModel;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The view model is the same instance held since construction. The Integer argument is
        // only dereferenced; flags | 1 sets the lowest bit before updateChangedFlags recomputes
        // the mask for this call.
        UserPinConfirmSelectionDialogKt.UserPinConfirmSelectionDialog(modifier, state, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
        return Unit.INSTANCE;
    }

}
