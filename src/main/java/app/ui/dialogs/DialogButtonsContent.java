/*
 * Function that calls UserLoggedOutDialog again with the captured modifier, confirm, cancel and
 * dismiss callbacks and changed flags, plus the Composer it receives.
 */
package app.ui.dialogs;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class DialogButtonsContent implements Function2 {
    public final int flags;
    public final Modifier modifier;
    public final Function0 onCancel;
    public final Function0 onConfirm;
    public final Function0 onDismiss;

    public DialogButtonsContent(Modifier modifier, Function0 function0, Function0 function02, Function0 function03, int i) {
        this.modifier = modifier;
        this.onConfirm = function0;
        this.onCancel = function02;
        this.onDismiss = function03;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The callbacks go in constructor order: confirm, cancel, dismiss. The Integer argument is
        // not used; flags | 1 sets the low bit before updateChangedFlags works out the mask.
        UserLoggedOutDialogKt.UserLoggedOutDialog(modifier, onConfirm, onCancel, onDismiss, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
        return Unit.INSTANCE;
    }

}
