/*
 * One callback type serves two auto start actions, chosen by kind. Kind 0 opens the system app
 * details settings page for this app and hides the confirmation dialog. Any other kind runs the
 * target callback, then shows a long toast with a disabled message and a change-in-settings action
 * label. The target and viewModel fields are read as different types per kind, so the constructor
 * arguments must match the kind or the casts in invoke fail.
 */
package autostart;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import androidx.lifecycle.ViewModel;

import app.bottomsheet.AutoStartController;
import app.core.coroutines.ContextKt;
import app.launcher.factory.ToastManager;
import app.ui.dialogs.ConfirmationDialogViewModel;

public final class AutoStartActions implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final Object target;
    public final ViewModel viewModel;

    public AutoStartActions(int kind, ViewModel viewModel, Object target) {
        this.kind = kind;
        this.target = target;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                AutoStartViewModel autoStartViewModel = (AutoStartViewModel) this.target;
                ConfirmationDialogViewModel confirmationDialogViewModel = (ConfirmationDialogViewModel) this.viewModel;
                // The new task flag is required because the activity is started from the
                // Application context, which has no task of its own.
                autoStartViewModel.application.startActivity(new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.parse("package:" + autoStartViewModel.application.getPackageName())).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                confirmationDialogViewModel.hideDialog();
                return kotlin.Unit.INSTANCE;
            }
            default: {
                kotlin.jvm.functions.Function0 onDisabled = (kotlin.jvm.functions.Function0) this.target;
                AutoStartController controller = (AutoStartController) this.viewModel;
                onDisabled.invoke();
                ToastManager toastManager = controller.toastManager;
                Application application = controller.application;
                String message = ContextKt.getString(rge.tech.usuarios.R.string.auto_start_disabled, application);
                String action = ContextKt.getString(rge.tech.usuarios.R.string.change_in_settings, application);
                ToastManager.ToastDuration duration = ToastManager.ToastDuration.LONG;
                toastManager.show(new ToastManager.AlertState(message, duration, action));
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
