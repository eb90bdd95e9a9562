/*
 * Opens the PribeTra dialog from a toolbar action. It preselects the view model's current
 * retention days and attaches a PribeTraCallback bound to the activity and this dialog before
 * showing it.
 */
package app.obvitra

import app.providers.PribeTraDialog
import nl.talririx.features.pribetra.views.activities.PribeTraActivity
import nl.talririx.views.CenteredActionToolbar

class PribeTraToolbarAction (
    private val toolbar: CenteredActionToolbar,
    private val activity: PribeTraActivity,
) : () -> Unit {
    override fun invoke() {
        val dialog = PribeTraDialog()
        val viewModel = activity.viewModel
        // A null value leaves the dialog's own default selection.
        val retentionDays = viewModel.retentionDaysData.value as kotlin.Int?
        if (retentionDays != null) {
            dialog.initialSelection = retentionDays
        }
        dialog.callback = app.obvitra.PribeTraCallback(activity, dialog)
        dialog.show(toolbar.getContext())
    }
}
