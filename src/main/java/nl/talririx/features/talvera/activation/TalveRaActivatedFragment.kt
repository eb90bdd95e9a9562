package nl.talririx.features.talvera.activation

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.fragment.app.activityViewModels
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.ui.animation.pulse
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.ConstraintTwoButtonBinding
import app.core.coroutines.ViewUtils.onLayout as afterLayout
import app.settings5.PreferenceKeys
import nl.talririx.features.talvera.onboarding.TalveRaOnBoardingActivity
import nl.talririx.fmcore.views.button.MultiButton
import nl.talririx.fmcore.views.nightmode.NightmodeConstraintLayout
import nl.talririx.fmcore.views.nightmode.NightmodeImageView
import nl.talririx.fmcore.views.nightmode.NightmodeTextView
import rge.tech.usuarios.R

/**
 * Screen shown once trip logging is active. Both buttons open onboarding and finish the host
 * activity; the first also saves an empty vehicle profile.
 */
@AndroidEntryPoint
class TalveRaActivatedFragment : Hilt_TalveRaActivatedFragment<ConstraintTwoButtonBinding>() {
    /**
     * Scoped to the host activity, so this instance is shared with other fragments of the same
     * activity.
     */
    val viewModel: TalveRaActivationViewModel by activityViewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as? TalveRaActivateActivity)?.apply {
            val closeButton = this.findViewById<NightmodeImageView>(R.id.closeIcon)
            closeButton.visibility = View.GONE
        }

        // Set as soon as the view exists, so the screen counts as seen even if no button is
        // pressed.
        PreferenceKeys.talveRaSeenActivationScreen.putBoolean(view.context, true)
        binding?.run {
            contentLayout.apply {
                // The pulse animation is deferred until contentLayout has been laid out.
                afterLayout(this) { pulse() }
            }

            firstButton.setOnClickListener(SkipVehicleClickListener(this@TalveRaActivatedFragment))
            secondButton.setOnClickListener{
                startActivity(Intent(context, TalveRaOnBoardingActivity::class.java))
                // Finishing the host keeps back navigation from onboarding from returning to this
                // screen.
                this@TalveRaActivatedFragment.activity?.finish()
            }
        }
    }

    override fun setBinding(layoutInflater: LayoutInflater, group: ViewGroup?): ConstraintTwoButtonBinding {
        val view = layoutInflater.inflate(R.layout.fragment_trip_logging_activated, null, false)
        // The layout root must be a NightmodeConstraintLayout, otherwise this cast throws.
        val layout = view as NightmodeConstraintLayout
        // Holds the id of the first required child view that could not be found
        var missingId = R.id.activateTalveRaIcon
        // Required views are checked in this order and the first missing one is reported. Only the
        // root, confetti and both buttons go into the binding; the rest are checked for presence
        // only.
        if (ViewBindings.findChildViewById<NightmodeImageView>(view, R.id.activateTalveRaIcon) != null) {
            missingId = R.id.activateTalveRaTitle
            if (ViewBindings.findChildViewById<NightmodeTextView>(view, R.id.activateTalveRaTitle) != null) {
                missingId = R.id.confetti
                val confetti = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.confetti)
                if (confetti != null) {
                    missingId = R.id.continueButton
                    val continueButton = ViewBindings.findChildViewById<MultiButton>(view, R.id.continueButton)
                    if (continueButton != null) {
                        missingId = R.id.guideline
                        if (ViewBindings.findChildViewById<Guideline>(view, R.id.guideline) != null) {
                            missingId = R.id.linearLayout3
                            if (ViewBindings.findChildViewById<LinearLayout>(view, R.id.linearLayout3) != null) {
                                missingId = R.id.skipButton
                                val skipButton = ViewBindings.findChildViewById<MultiButton>(view, R.id.skipButton)
                                if (skipButton != null) {
                                    missingId = R.id.talveRaActivatedDescription
                                    if (ViewBindings.findChildViewById<NightmodeTextView>(view,
                                            R.id.talveRaActivatedDescription) != null) {
                                        return ConstraintTwoButtonBinding(layout, confetti, continueButton, skipButton)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a required view is missing, naming its resource ID in the exception.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun getPageTitle(): String? {
        return ""
    }
}
