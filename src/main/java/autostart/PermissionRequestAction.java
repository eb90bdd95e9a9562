/*
 * Re-checks permission when auto start on movement is already enabled. It finds the activity
 * behind the context and runs the permission check with the dialog model. It calls the activation
 * callback with false only when that check returns false. When the feature is off it does nothing.
 */
package autostart;

import android.app.Activity;
import android.content.Context;

import app.ui.dialogs.ConfirmationDialogViewModel;
import app.util3.ContextExtensionsKt;

public final class PermissionRequestAction implements kotlin.jvm.functions.Function0 {
    public final AutoStartViewModel.AutoStartOnMovementUIState state;
    public final kotlin.jvm.functions.Function2 permissionCheck;
    public final Context context;
    public final ConfirmationDialogViewModel dialogViewModel;
    public final kotlin.jvm.functions.Function1 onPrimaryAutoStartActivationAction;

    public PermissionRequestAction(AutoStartViewModel.AutoStartOnMovementUIState state, kotlin.jvm.functions.Function2 permissionCheck, Context context, ConfirmationDialogViewModel dialogViewModel, kotlin.jvm.functions.Function1 onPrimaryAutoStartActivationAction) {
        this.state = state;
        this.permissionCheck = permissionCheck;
        this.context = context;
        this.dialogViewModel = dialogViewModel;
        this.onPrimaryAutoStartActivationAction = onPrimaryAutoStartActivationAction;
    }

    @Override
    public final Object invoke() {
        if (state.getAutoStartOnMovementEnabled()) {
            Activity activity = ContextExtensionsKt.findActivity(context);
            // A null result from the check fails when the Boolean is unboxed.
            if (!(Boolean) permissionCheck.invoke(activity, dialogViewModel)) {
                onPrimaryAutoStartActivationAction.invoke(Boolean.FALSE);
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
