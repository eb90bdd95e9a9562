package app.settings.navigation

import app.ui.dialogs.ConfirmationDialogViewModel
import autostart.AutoStartViewModel

/**
 * Every call shows the function-unavailable dialog through the given dialog view model.
 */
class AutoStartDisableAdapter(private val receiver: AutoStartViewModel) : (ConfirmationDialogViewModel) -> Unit {
    override fun invoke(dialogViewModel: ConfirmationDialogViewModel) {
        receiver.showFunctionUnavailableDialog(dialogViewModel)
    }
}
