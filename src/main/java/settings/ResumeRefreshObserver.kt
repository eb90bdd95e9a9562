package settings

import android.os.Build
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.settings5.AutoStartHelper
import app.ui.dialogs.ConfirmationDialogViewModel

/**
 * Lifecycle observer that refreshes all settings state on resume.
 */
class ResumeRefreshObserver(
    private val settingsViewModel: SettingsViewModel,
    private val dialogViewModel: ConfirmationDialogViewModel,
) : (LifecycleOwner, Lifecycle.Event) -> Unit {
    /**
     * Only ON_RESUME acts and every other event is ignored. On resume, profile, pro status, the
     * employee flag and notification permission are all re-read from their sources.
     */
    override fun invoke(
        owner: LifecycleOwner,
        event: Lifecycle.Event
    ) {
        val app = settingsViewModel.application
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                // This runs on every resume, so a confirmation dialog never stays open after the
                // screen is left and shown again.
                dialogViewModel.hideDialog()

                // Refresh app/vehicle state
                settingsViewModel.vehicleProfileState.value = settingsViewModel.profileManager.currentProfile
                settingsViewModel.proStatusState.value = settingsViewModel.proStatusProvider.isPro(app)
                settingsViewModel.developerState.value = AutoStartHelper.isEmployeeAccount(app)

                // Notifications only need a runtime permission from API 33 on; below that they count as granted.
                settingsViewModel.notificationsEnabledState.value =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        settingsViewModel.permissionChecker.check(app, "android.permission.POST_NOTIFICATIONS")
                    } else {
                        true
                    }
            }
            else -> Unit
        }
    }
}
