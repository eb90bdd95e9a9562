/*
 * Forwards a confirmation dialog view model to the bound AutoStartViewModel's
 * showFunctionUnavailableDialog. The receiver is cast on every call, so binding any other type
 * fails only when the callback fires.
 */
package app.settings.navigation

import app.ui.dialogs.ConfirmationDialogViewModel
import autostart.AutoStartViewModel
import kotlin.jvm.internal.FunctionReferenceImpl

class ReceiverHandlerFunction(
    arity: Int,
    receiver: Any?,
    owner: Class<*>?,
    name: String?,
    signature: String?,
    flags: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags),
    Function1<ConfirmationDialogViewModel, Any?> {
    override fun invoke(dialog: ConfirmationDialogViewModel) {
        (this.receiver as AutoStartViewModel).showFunctionUnavailableDialog(dialog)
    }
}
