/*
 * Handles a confirmation callback. The string is ignored, and only a true flag shows the contacts
 * navigation dialog and then runs the view model's pending action.
 */
package app.main.ui

import app.contacts.dialog.NavigateToContactsDialog
import nl.talririx.fmx.activities.main.MainActivity
import nl.talririx.fmx.activities.main.MainViewModel

internal class ConfirmDialogHandler(
    private val activity: MainActivity,
    private val viewModel: MainViewModel
) : Function2<String, Boolean, Unit> {
    override fun invoke(s: String, isTemporary: Boolean) {
        if (isTemporary) {
            // The dialog keeps its host but never reads it.
            NavigateToContactsDialog(activity, null).show()
            viewModel.handlePendingAction()
        }
    }
}
