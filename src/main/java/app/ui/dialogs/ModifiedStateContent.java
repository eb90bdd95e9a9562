/*
 * Function that calls EditDeviceNameDialog again with the captured modifier, view model and
 * changed flags, plus the Composer it receives.
 */
package app.ui.dialogs;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ModifiedStateContent implements Function2 {
    public final int flags;
    public final Modifier modifier;
    public final EditDeviceNameViewModel state;

    public ModifiedStateContent(Modifier modifier, EditDeviceNameViewModel editDeviceNameViewModel, int i) {
        this.modifier = modifier;
        this.state = editDeviceNameViewModel;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The view model is the instance captured at construction. The Integer argument is not
        // used, and flags | 1 sets the low bit before updateChangedFlags adjusts the mask.
        EditDeviceNameDialogKt.EditDeviceNameDialog(modifier, state, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
        return Unit.INSTANCE;
    }

}
