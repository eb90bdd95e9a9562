/*
 * Restart callback for AppIconBottomSheet. It stores every argument of one call, and each time
 * Compose invokes it with a Composer it calls AppIconBottomSheet again with those same values. The
 * second invoke argument is not read.
 */
package app.bottomsheet;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.ui.dialogs.ConfirmationDialogViewModel;

public final class AppIconBottomSheetLambda implements kotlin.jvm.functions.Function2 {
    public final kotlin.jvm.functions.Function0 onConfirm;
    public final ConfirmationDialogViewModel dialogViewModel;
    public final kotlin.jvm.functions.Function0 onDismiss;
    public final kotlin.jvm.functions.Function2 content;
    /**
     * Change bits from the original call. Bit 0 is the force flag that shouldExecute receives as
     * its second argument elsewhere in this package.
     */
    public final int changed;
    public final Modifier modifier;
    public final AppIconViewModel viewModel;

    public AppIconBottomSheetLambda(Modifier modifier, AppIconViewModel appIconViewModel, ConfirmationDialogViewModel confirmationDialogViewModel, kotlin.jvm.functions.Function0 function0, kotlin.jvm.functions.Function0 function02, kotlin.jvm.functions.Function2 function2, int i) {
        this.modifier = modifier;
        this.viewModel = appIconViewModel;
        this.dialogViewModel = confirmationDialogViewModel;
        this.onDismiss = function0;
        this.onConfirm = function02;
        this.content = function2;
        this.changed = i;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // ORing in 1 sets the force bit, so the rerun body executes instead of skipping. The
        // result goes through updateChangedFlags before it is passed on.
        AppIconBottomSheetKt.AppIconBottomSheet(this.modifier, this.viewModel, this.dialogViewModel, this.onDismiss, this.onConfirm, this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}
