/*
 * Selection callback that ignores its argument. It passes the pin and dialog view model given at
 * construction to handler.onPinSelected.
 */
package app.bottomsheet

import app.ui.dialogs.UserPinConfirmSelectionDialogViewModel
import nl.talririx.fmcore.models.enums.UserPin

class UserPinConfirmAction(
    private val handler: UserPinViewModel,
    private val pin: UserPin,
    private val onResult: UserPinConfirmSelectionDialogViewModel,
) : (UserPin) -> Unit {
    override fun invoke(userPin: UserPin) {
        handler.onPinSelected(pin, onResult)
    }
}
