/*
 * Checks Google Play services for auto-start on movement and, when they are missing, logs it,
 * shows a function-unavailable dialog through the passed dialog model and turns the feature off.
 */
package app.settings.navigation

import app.logging.LogTags
import app.ui.dialogs.ConfirmationDialogViewModel
import autostart.AutoStartViewModel
import com.google.android.gms.common.GoogleApiAvailability

internal class PlayServicesCheck(private val receiver: AutoStartViewModel) : (ConfirmationDialogViewModel) -> Unit {
    override fun invoke(p1: ConfirmationDialogViewModel) {
        // Any status other than 0, ConnectionResult.SUCCESS, counts as unavailable.
        if (!(GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(receiver.application) == 0)) {
            LogTags.defaultLog.info(AutoStartViewModel.TAG, "Play services not available!")
            AutoStartViewModel.showFunctionUnavailableDialog(p1)
            receiver.autoStartOnMovementEnabled.value = false
        }
    }
}
