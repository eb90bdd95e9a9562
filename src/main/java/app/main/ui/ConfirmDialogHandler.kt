package app.main.ui

import app.contacts.dialog.NavigateToContactsDialog
import nl.talririx.fmx.activities.main.MainActivity
import nl.talririx.fmx.activities.main.MainViewModel

internal class ConfirmDialogHandler(
    private val activity: MainActivity,
    private val viewModel: MainViewModel
) : Function2<String, Boolean, Unit> {
    /**
     * Only temporary confirmations act: the contacts dialog is shown, then the pending action is
     * handled.
     */
    override fun invoke(s: String, isTemporary: Boolean) {
        if (isTemporary) {
            val nav = androidx.window.embedding.j1_2(1)
            NavigateToContactsDialog(activity, nav).show()
            viewModel.handlePendingAction()
        }
    }
}
