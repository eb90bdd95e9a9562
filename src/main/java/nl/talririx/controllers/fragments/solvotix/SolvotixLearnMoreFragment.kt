/*
 * Opening step of the Solvotix ticket flow. It logs the screen, fills the shared header with a
 * continue action and turns hashtags in the description into underlined links that open support.
 * It then records LEARN_MORE on the shared view model. If the host activity was started with a
 * "goToSuccess" extra, it jumps straight to the success screen.
 */
package nl.talririx.controllers.fragments.solvotix

import analytics.logEvent
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.text.style.UnderlineSpan
import android.view.View
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import app.solvotix.ui2.SolvotixLearnMoreClickListener
import app.solvotix.ui2.BaseSolvotixFragment
import app.solvotix.ui2.OpenSupportUriAction
import app.databinding.SplitButtonsBinding
import nl.talririx.fmcore.data.model.StringParam
import rge.tech.usuarios.R
import app.text.CallbackSpan
import app.core.coroutines.applyHashtagSpans
import app.core.coroutines.navigateSafely
import app.solvotix.ui.UploadState

class SolvotixLearnMoreFragment : BaseSolvotixFragment() {

    override fun getPageTitle(): String = ""

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.context.logEvent("solvotix_screen_flow", StringParam("screen", "learn_more"))

        setHeader(R.drawable.header_ticket_door, R.string.ticket_learn_more_title, R.string.ticket_learn_more_text_new, R.string.action_continue)
        applyThemeColors(R.color.header_ticket_door, null)

        (binding as SplitButtonsBinding?)?.apply {
            firstText.apply {
                // firstButton resolves to the binding's button, not to the text view, even inside
                // firstText.apply.
                firstButton.setOnClickListener(SolvotixLearnMoreClickListener(this@SolvotixLearnMoreFragment))
                // Without LinkMovementMethod, taps on the CallbackSpan would not reach its action.
                movementMethod = LinkMovementMethod.getInstance()
                // applyHashtagSpans is given an UnderlineSpan and a CallbackSpan, so the marked
                // text is styled and clickable.
                text = getString(R.string.ticket_learn_more_text_new).applyHashtagSpans(mutableListOf(UnderlineSpan(), CallbackSpan(OpenSupportUriAction(view, this@SolvotixLearnMoreFragment))))
            }
        }

        viewModel.track(UploadState.Step.LEARN_MORE)

        // The extra is only checked for presence, and its value is ignored. This runs after track,
        // so LEARN_MORE is still recorded before the jump.
        activity?.intent?.let { intent ->
            if (intent.hasExtra("goToSuccess")) {
                findNavController().navigateSafely(ActionOnlyNavDirections(R.id.action_solvotixLearnMoreFragment_to_solvotixSuccessFragment))
            }
        }
    }
}
