/*
 * On API 33 and up the click hands POST_NOTIFICATIONS to the activity-result launcher, whose own
 * callback receives the answer; below that it refreshes the view model directly.
 */
package app.settings.alerts;

import android.os.Build;

import androidx.activity.compose.ManagedActivityResultLauncher;

/**
 * Klikhandler die op API 33+ om notificatierechten vraagt en anders de status van het viewmodel ververst.
 */
public final class NotificationPermissionAction implements kotlin.jvm.functions.Function0 {
    public final ManagedActivityResultLauncher launcher;
    public final SettingsAlertsViewModel viewModel;

    public NotificationPermissionAction(ManagedActivityResultLauncher managedActivityResultLauncher, SettingsAlertsViewModel settingsAlertsViewModel) {
        this.launcher = managedActivityResultLauncher;
        this.viewModel = settingsAlertsViewModel;
    }

    @Override
    public final Object invoke() {
        // POST_NOTIFICATIONS is a runtime permission only from TIRAMISU on, so on older versions
        // there is nothing to request.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            this.launcher.launch("android.permission.POST_NOTIFICATIONS");
        } else {
            this.viewModel.refreshState();
        }
        return kotlin.Unit.INSTANCE;
    }
}
