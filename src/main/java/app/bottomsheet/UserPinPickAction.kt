/*
 * Selection callback that ignores the pin it receives. It forwards the construction-time pin and
 * dialog view model to handler.onPinSelected.
 */
package app.bottomsheet

import app.ui.dialogs.UserPinConfirmSelectionDialogViewModel
import nl.talririx.fmcore.models.enums.UserPin

class UserPinPickAction(
    private val handler: UserPinViewModel,
    private val pin: UserPin,
    private val onResult: UserPinConfirmSelectionDialogViewModel,
) : (UserPin) -> Unit {
    override fun invoke(userPin: UserPin) {
        handler.onPinSelected(pin, onResult)
    }
}
