/*
 * Adapts AutoStartViewModel.handleBackgroundLocationPermission to a two-argument function that
 * passes the activity and dialog view model straight through and returns whatever that call
 * returns.
 */
package app.settings.navigation

import android.app.Activity
import app.ui.dialogs.ConfirmationDialogViewModel
import autostart.AutoStartViewModel

class AutoStartActivityAdapter(private val receiver: AutoStartViewModel) : (Activity?, ConfirmationDialogViewModel) -> Any? {
    /**
     * Every argument except receiver is ignored.
     */
    constructor(arity: Int, receiver: AutoStartViewModel, owner: Class<*>, name: String, signature: String, flags: Int) : this(receiver)
    override fun invoke(activity: Activity?, dialogViewModel: ConfirmationDialogViewModel): Any? {
        return receiver.handleBackgroundLocationPermission(activity, dialogViewModel)
    }
}
