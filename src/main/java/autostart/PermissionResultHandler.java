/*
 * Handles the result of a permission request for the auto start toggle. It reads the toggle first:
 * when the toggle is off, it runs the deactivation callback and ignores the result. When the
 * toggle is on, it checks device support, then whether auto start on movement is already enabled,
 * then the permission check, in that order. It calls at most one of the missing-option or
 * activation callbacks.
 */
package autostart;

import android.app.Activity;
import android.content.Context;

import androidx.compose.runtime.State;

import app.ui.dialogs.ConfirmationDialogViewModel;
import app.util3.ContextExtensionsKt;

public final class PermissionResultHandler implements kotlin.jvm.functions.Function1 {
    public final Context context;
    public final AutoStartViewModel.AutoStartOnMovementUIState state;
    public final kotlin.jvm.functions.Function1 onMissingAutoStartOption;
    public final ConfirmationDialogViewModel dialogViewModel;
    public final kotlin.jvm.functions.Function1 onPrimaryAutoStartActivationAction;
    public final kotlin.jvm.functions.Function2 permissionCheck;
    public final kotlin.jvm.functions.Function0 onPrimaryAutoStartDeactivationAction;
    public final State autoStartToggleChecked;

    public PermissionResultHandler(Context context, AutoStartViewModel.AutoStartOnMovementUIState state, kotlin.jvm.functions.Function1 onMissingAutoStartOption, ConfirmationDialogViewModel dialogViewModel, kotlin.jvm.functions.Function1 onPrimaryAutoStartActivationAction, kotlin.jvm.functions.Function2 permissionCheck, kotlin.jvm.functions.Function0 onPrimaryAutoStartDeactivationAction, State autoStartToggleChecked) {
        this.context = context;
        this.state = state;
        this.onMissingAutoStartOption = onMissingAutoStartOption;
        this.dialogViewModel = dialogViewModel;
        this.onPrimaryAutoStartActivationAction = onPrimaryAutoStartActivationAction;
        this.permissionCheck = permissionCheck;
        this.onPrimaryAutoStartDeactivationAction = onPrimaryAutoStartDeactivationAction;
        this.autoStartToggleChecked = autoStartToggleChecked;
    }

    @Override
    public final Object invoke(Object grantedArg) {
        Boolean granted = (Boolean) grantedArg;
        // The toggle is read when the handler runs, not when it was built, so its latest value
        // decides.
        if (!(Boolean) autoStartToggleChecked.getValue()) {
            onPrimaryAutoStartDeactivationAction.invoke();
            return kotlin.Unit.INSTANCE;
        }
        Activity findActivity = ContextExtensionsKt.findActivity(context);
        if (!state.getDeviceCompatible()) {
            onMissingAutoStartOption.invoke(dialogViewModel);
        } else if (state.getAutoStartOnMovementEnabled()) {
            onPrimaryAutoStartActivationAction.invoke(Boolean.FALSE);
        } else if ((Boolean) permissionCheck.invoke(findActivity, dialogViewModel)) {
            onPrimaryAutoStartActivationAction.invoke(granted);
        }
        return kotlin.Unit.INSTANCE;
    }
}
