/*
 * Restart callback for AppIconSheetContent. It holds the modifier, the ModalBottomSheetState, both
 * view models, the dismiss and confirm callbacks and the change bits of one call. On each invoke
 * it repeats that call with the given Composer. The second invoke argument is not read.
 */
package app.bottomsheet;

import androidx.compose.material.ModalBottomSheetState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.ui.dialogs.ConfirmationDialogViewModel;

public final class AppIconSheetContentLambda implements kotlin.jvm.functions.Function2 {
    /**
     * Change bits of the captured call. They are reused on restart with the force bit added.
     */
    public final int changed;
    public final ConfirmationDialogViewModel dialogViewModel;
    public final kotlin.jvm.functions.Function0 onConfirm;
    public final kotlin.jvm.functions.Function0 onDismiss;
    public final Modifier modifier;
    public final ModalBottomSheetState sheetState;
    public final AppIconViewModel viewModel;

    public AppIconSheetContentLambda(Modifier modifier, ModalBottomSheetState modalBottomSheetState, AppIconViewModel appIconViewModel, ConfirmationDialogViewModel confirmationDialogViewModel, kotlin.jvm.functions.Function0 function0, kotlin.jvm.functions.Function0 function02, int i) {
        this.modifier = modifier;
        this.sheetState = modalBottomSheetState;
        this.viewModel = appIconViewModel;
        this.dialogViewModel = confirmationDialogViewModel;
        this.onDismiss = function0;
        this.onConfirm = function02;
        this.changed = i;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The arguments are passed in constructor order. onDismiss comes before onConfirm,
        // matching the fourth and fifth constructor parameters.
        AppIconBottomSheetKt.AppIconSheetContent(this.modifier, this.sheetState, this.viewModel, this.dialogViewModel, this.onDismiss, this.onConfirm, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}
