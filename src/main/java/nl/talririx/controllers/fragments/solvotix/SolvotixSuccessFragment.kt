/*
 * Final step of the Solvotix flow. It logs the screen, shows the success header with a close
 * action that finishes the host activity, and posts an image-visibility update. It then records
 * SUCCESS on the shared view model; back navigation is enabled.
 */
package nl.talririx.controllers.fragments.solvotix

import analytics.logEvent
import android.os.Bundle
import android.view.View
import app.solvotix.ui2.SolvotixImageVisibilityRunnable
import app.solvotix.ui2.BaseSolvotixFragment
import app.databinding.SplitButtonsBinding
import nl.talririx.fmcore.data.model.StringParam
import rge.tech.usuarios.R
import app.solvotix.ui.UploadState

class SolvotixSuccessFragment: BaseSolvotixFragment() {

    override fun getPageTitle(): String = ""

    override val backEnabled = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.context.logEvent("solvotix_screen_flow", StringParam("screen", "success"))

        setHeader(R.drawable.header_ticket_success, R.string.ticket_success_title, R.string.ticket_success_text, R.string.action_close)
        applyThemeColors(R.color.header_ticket_success, null)

        (binding as SplitButtonsBinding?)?.apply {
            firstButton.setOnClickListener { activity?.finish() }
        }

        // The runnable is queued on the view's message queue rather than run directly, so it
        // executes after onViewCreated returns; if view is null, nothing is posted.
        this.view?.post(SolvotixImageVisibilityRunnable(this, false))

        viewModel.track(UploadState.Step.SUCCESS)
    }

}
