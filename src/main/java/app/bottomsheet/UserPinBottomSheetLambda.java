package app.bottomsheet;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.ui.dialogs.UserPinConfirmSelectionDialogViewModel;

/**
 * Restart lambda that calls UserPinBottomSheet again with every captured argument unchanged.
 */
public final class UserPinBottomSheetLambda implements nc.p {
    public final nc.p content;
    public final int changed;
    public final nc.a_2 onConfirm;
    public final nc.a_2 onDismissRequest;
    public final UserPinConfirmSelectionDialogViewModel confirmDialogViewModel;
    public final Modifier modifier;
    public final UserPinViewModel viewModel;

    public UserPinBottomSheetLambda(Modifier modifier, UserPinViewModel userPinViewModel, UserPinConfirmSelectionDialogViewModel userPinConfirmSelectionDialogViewModel, nc.a_2 function0, nc.a_2 function02, nc.p function2, int i) {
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
        // OR-ing 1 into the stored flags forces recomposition. Otherwise the unchanged arguments
        // would let the restarted call skip.
        UserPinBottomSheetKt.UserPinBottomSheet(this.modifier, this.viewModel, this.confirmDialogViewModel, this.onDismissRequest, this.onConfirm, this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return yb.b0_2.a;
    }
}
