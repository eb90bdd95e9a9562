/*
 * Rechecks overlay and background-location permissions when a lifecycle owner resumes, but only
 * while the shared view model's checked flag is set. The fresh results are written into the view
 * model's states. When both are granted, it logs an event, marks the overlay enabled in state and
 * in preferences, then asks the view model to update. In every checked case it hides the
 * confirmation dialog and clears the flag, so later resumes do nothing until the flag is set
 * again.
 */
package app.settings.extra

import android.Manifest
import android.app.Application
import android.provider.Settings
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.analytics2.AnalyticsLogger
import app.permissions.PermissionChecker
import app.settings5.AppPreferences
import app.ui.dialogs.ConfirmationDialogViewModel

class ResumePermissionListener(
    private val state: OverlaySettingsViewModel,
    private val confirmationViewModel: ConfirmationDialogViewModel
) : (LifecycleOwner, Lifecycle.Event) -> Unit {
    override fun invoke(owner: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                val alwaysLocationState = state.alwaysLocationState
                val canDrawOverlayState = state.canDrawOverlayState
                val context: Application = state.application
                // A resume without checked set returns at once, leaving permission states and the
                // dialog untouched.
                if (!state.checked) return
                else {
                    canDrawOverlayState.value = Settings.canDrawOverlays(context)
                    alwaysLocationState.value = PermissionChecker.isGranted(context, Manifest.permission.ACCESS_BACKGROUND_LOCATION)
                    // With only one permission granted, the new states are still stored but the
                    // overlay-enabled value is left as it was.
                    if (
                        canDrawOverlayState.value &&
                        alwaysLocationState.value
                    ){
                        AnalyticsLogger.logEvent(context, "overlay_permission_granted", emptyMap())
                        state.overlayEnabledState.value = true
                        AppPreferences.putBooleanPref(context, AppPreferences.OVERLAY_ENABLED, true)
                        OverlaySettingsViewModel.updateOverlayState(state)
                    }
                    confirmationViewModel.hideDialog()
                    state.checked = false
                }
            }
            else -> {

            }
        }

    }
}
