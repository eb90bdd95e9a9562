/*
 * Handles the back arrow of ImproveFmDialog by the view model's current step. On the first screen
 * it closes the dialog, and on the second it returns to the first screen, logging a back arrow
 * event for the screen left.
 */
package app.privacy.dialogs

import android.view.View
import app.analytics2.logEventWithParams
import nl.talririx.fmcore.data.model.StringParam
import privacy.viewmodels.ImproveFmViewModel.Step

class PrivacyBackClickListener(private val dialog: ImproveFmDialog) : View.OnClickListener {
    override fun onClick(view: View) {
        // Reads viewModel.step at click time, so the branch follows the step currently shown.
        when (dialog.viewModel.step) {
            Step.DEFAULT -> {
                dialog.dismiss()

                view.context.logEventWithParams(
                    "privacy_whatsnew",
                    StringParam("screen", "screen one"),
                    StringParam("action", "back arrow")
                )
            }
            Step.EXTRA_INFORMATION -> {
                dialog.viewModel.setStep(Step.DEFAULT)

                view.context.logEventWithParams(
                    "privacy_whatsnew",
                    StringParam("screen", "screen two"),
                    StringParam("action", "back arrow")
                )
            }
        }
    }
}
