/*
 * Restart callback for UserPinBottomSheet. It holds the modifier, the pin and confirm-dialog view
 * models, the dismiss and confirm callbacks, the content lambda and the change bits of one call.
 * On each invoke with a Composer, it repeats the call with the force bit added, so the sheet's
 * body runs even if nothing changed.
 */
package app.bottomsheet;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.ui.dialogs.UserPinConfirmSelectionDialogViewModel;

public final class UserPinBottomSheetLambda implements kotlin.jvm.functions.Function2 {
    public final kotlin.jvm.functions.Function2 content;
    public final int changed;
    public final kotlin.jvm.functions.Function0 onConfirm;
    public final kotlin.jvm.functions.Function0 onDismissRequest;
    public final UserPinConfirmSelectionDialogViewModel confirmDialogViewModel;
    public final Modifier modifier;
    public final UserPinViewModel viewModel;

    public UserPinBottomSheetLambda(Modifier modifier, UserPinViewModel userPinViewModel, UserPinConfirmSelectionDialogViewModel userPinConfirmSelectionDialogViewModel, kotlin.jvm.functions.Function0 function0, kotlin.jvm.functions.Function0 function02, kotlin.jvm.functions.Function2 function2, int i) {
        this.modifier = modifier;
        this.viewModel = userPinViewModel;
        this.confirmDialogViewModel = userPinConfirmSelectionDialogViewModel;
        this.onDismissRequest = function0;
        this.onConfirm = function02;
        this.content = function2;
        this.changed = i;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        UserPinBottomSheetKt.UserPinBottomSheet(this.modifier, this.viewModel, this.confirmDialogViewModel, this.onDismissRequest, this.onConfirm, this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}
