/*
 * Adapts AutoStartViewModel.showFunctionUnavailableDialog to a one-argument function that passes
 * the dialog view model through.
 */
package app.settings.navigation

import app.ui.dialogs.ConfirmationDialogViewModel
import autostart.AutoStartViewModel

class AutoStartDisableAdapter(private val receiver: AutoStartViewModel) : (ConfirmationDialogViewModel) -> Unit {
    /**
     * Every argument except receiver is ignored.
     */
    constructor(arity: Int, receiver: AutoStartViewModel, owner: Class<*>, name: String, signature: String, flags: Int) : this(receiver)
    override fun invoke(dialogViewModel: ConfirmationDialogViewModel) {
        receiver.showFunctionUnavailableDialog(dialogViewModel)
    }
}
