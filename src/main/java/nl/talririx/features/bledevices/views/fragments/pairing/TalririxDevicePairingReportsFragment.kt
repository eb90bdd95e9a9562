/*
 * Shows a pairing screen about reports that reacts to presses of the device's button while it is
 * in the foreground. On each resume it asks the activity-scoped screen view model for the AWAKE
 * screen and subscribes to the device-button bus; each pause drops that subscription, clears the
 * screen and removes pending handler work. A button press only acts when reportSent is true:
 * showSmileyReport then switches from instructions to the report content, shows the smiley display
 * image and resets reportSent and waitingForButton. The back area and next button get listener
 * objects that receive this fragment, and the public flags are how such objects share state with
 * it.
 */
package nl.talririx.features.bledevices.views.fragments.pairing

import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.navArgs
import androidx.viewbinding.ViewBindings
import app.base.fragment.BaseBindingFragment
import app.databinding.IncludedLayoutBinding
import databinding.PairingReportsBinding
import nl.talririx.features.bledevices.models.data.two.screen.enums.TalririxTwoScreen
import nl.talririx.models.eventbuses.busDeviceButton
import pairing.ReportsBackClickListener
import pairing.ReportsOpenMainClickListener
import pairing.WarningsFragmentArgs
import rge.tech.usuarios.R
import ble.screens.TwoScreenViewModel
import app.core.coroutines.ViewUtils

class TalririxDevicePairingReportsFragment : BaseBindingFragment<PairingReportsBinding>() {
    private val report by navArgs<WarningsFragmentArgs>()

    /**
     * Gates the button bus: showSmileyReport sets it back to false, so each time it is set to
     * true, only one button press produces the smiley report.
     */
    var reportSent = false
    var connectionProblem = false
    var speedTrapDetected = false
    /**
     * Cleared by showSmileyReport once a button press has been handled.
     */
    var waitingForButton = false

    /**
     * Scoped to the activity, so the screen requested here goes through the same view model
     * instance as other fragments of that activity.
     */
    private val viewModel: TwoScreenViewModel by activityViewModels()
    val reportViewModel get() = viewModel

    /**
     * Bound to the main looper; onPause removes all of its pending callbacks and messages, so
     * delayed work posted here never runs after the fragment pauses.
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * Requests AWAKE on every resume because onPause clears the screen with null.
     */
    override fun onResume() {
        super.onResume()
        reportViewModel.showScreen(TalririxTwoScreen.AWAKE)
        // Registered through addSubscription so that unsubscribeToAll in onPause drops it; with
        // matching pause and resume calls, only one subscription is active at a time.
        addSubscription(busDeviceButton.subscribe {
            // Presses that arrive while reportSent is false are ignored.
            if (reportSent) {
                showSmileyReport()
            }
        })
    }

    /**
     * Stops listening to the button first, then clears the screen and pending handler work, so a
     * late press can no longer trigger showSmileyReport after the screen is cleared.
     */
    override fun onPause() {
        super.onPause()
        unsubscribeToAll()
        reportViewModel.showScreen(null)
        handler.removeCallbacksAndMessages(null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // When binding is null, no click listeners are set and the glow animation does not start.
        binding?.let { binding ->
            binding.backClickArea.setOnClickListener(ReportsBackClickListener(this))

            val nextButton = binding.pairingReportNextButton
            // The button itself is passed along so the listener can act on the view that was
            // clicked.
            nextButton.setOnClickListener(ReportsOpenMainClickListener(this, nextButton))

            (binding.glow.drawable as? AnimationDrawable)?.start()
        }
    }

    /**
     * Passes visible to the five report-content views and its negation to the instructions text,
     * so the two groups are switched in opposite directions; it does nothing while binding is
     * null.
     */
    fun setContentVisible(visible: Boolean) {
        binding?.apply {
            ViewUtils.setVisible(instructionCenter, visible, false)
            ViewUtils.setVisible(speedTrapIcon, visible, false)
            ViewUtils.setVisible(incidentIcon, visible, false)
            ViewUtils.setVisible(speedTrapText, visible, false)
            ViewUtils.setVisible(incidentText, visible, false)
            ViewUtils.setVisible(paringReportInstructions, !visible, false)
        }
    }

    /**
     * Does nothing when binding is null, and in that case reportSent also stays true, so the next
     * button press tries again.
     */
    public fun showSmileyReport() {
        binding?.apply {
            reportSent = false
            // Shows the report content and hides the instructions.
            setContentVisible(true)
            fmTwoDisplayInclude.displayImageView.setImageResource(R.drawable.fm_two_display_smiley)
            // Requests AWAKE again, so the device screen matches the changed display image.
            reportViewModel.showScreen(TalririxTwoScreen.AWAKE)
            waitingForButton = false
        }
    }

    /**
     * Inflates without a parent and checks sixteen views in a fixed order, setting missingId
     * before each lookup so the exception names the first view not found. For example, if every
     * view through instructionTop exists but newText does not, missingId holds newText's id when
     * the checks fall through.
     */
    override fun setBinding(layoutInflater: LayoutInflater, container: ViewGroup?): PairingReportsBinding {
        val view = layoutInflater.inflate(R.layout.fragment_talririx_device_pairing_reports, null, false)
        // Id of the view that is reported when a required view is missing
        var missingId = R.id.backButton
        // backButton, newText, pairingReportDescription and pairingReportTitle are only checked
        // for presence and are not kept in the binding.
        if (ViewBindings.findChildViewById<ImageView>(view, R.id.backButton) != null) {
            missingId = R.id.backClickArea
            val backClickArea = ViewBindings.findChildViewById<View>(view, R.id.backClickArea)
            if (backClickArea != null) {
                missingId = R.id.fmTwoDisplayInclude
                val fmTwoDisplayInclude = ViewBindings.findChildViewById<View>(view, R.id.fmTwoDisplayInclude)
                if (fmTwoDisplayInclude != null) {
                    // The included display is bound as soon as it is found; if a later view is
                    // missing, this binding is discarded along with the thrown exception.
                    val includedBinding = IncludedLayoutBinding.bind(fmTwoDisplayInclude)
                    missingId = R.id.glow
                    val glow = ViewBindings.findChildViewById<ImageView>(view, R.id.glow)
                    if (glow != null) {
                        missingId = R.id.guideline
                        val guideline = ViewBindings.findChildViewById<View>(view, R.id.guideline)
                        if (guideline != null) {
                            missingId = R.id.incidentIcon
                            val incidentIcon = ViewBindings.findChildViewById<ImageView>(view, R.id.incidentIcon)
                            if (incidentIcon != null) {
                                missingId = R.id.incidentText
                                val incidentText = ViewBindings.findChildViewById<TextView>(view, R.id.incidentText)
                                if (incidentText != null) {
                                    missingId = R.id.instructionBottom
                                    val instructionBottom = ViewBindings.findChildViewById<View>(view, R.id.instructionBottom)
                                    if (instructionBottom != null) {
                                        missingId = R.id.instructionCenter
                                        val instructionCenter = ViewBindings.findChildViewById<View>(view, R.id.instructionCenter)
                                        if (instructionCenter != null) {
                                            missingId = R.id.instructionTop
                                            val instructionTop = ViewBindings.findChildViewById<View>(view, R.id.instructionTop)
                                            if (instructionTop != null) {
                                                missingId = R.id.newText
                                                if (ViewBindings.findChildViewById<TextView>(view, R.id.newText) != null) {
                                                    missingId = R.id.pairingReportDescription
                                                    if (ViewBindings.findChildViewById<TextView>(view, R.id.pairingReportDescription) != null) {
                                                        missingId = R.id.pairingReportNextButton
                                                        val pairingReportNextButton = ViewBindings.findChildViewById<AppCompatButton>(view, R.id.pairingReportNextButton)
                                                        if (pairingReportNextButton != null) {
                                                            missingId = R.id.pairingReportTitle
                                                            if (ViewBindings.findChildViewById<TextView>(view, R.id.pairingReportTitle) != null) {
                                                                missingId = R.id.paringReportInstructions
                                                                val paringReportInstructions = ViewBindings.findChildViewById<TextView>(view, R.id.paringReportInstructions)
                                                                if (paringReportInstructions != null) {
                                                                    missingId = R.id.speedTrapIcon
                                                                    val speedTrapIcon = ViewBindings.findChildViewById<ImageView>(view, R.id.speedTrapIcon)
                                                                    if (speedTrapIcon != null) {
                                                                        missingId = R.id.speedTrapText
                                                                        val speedTrapText = ViewBindings.findChildViewById<TextView>(view, R.id.speedTrapText)
                                                                        if (speedTrapText != null) {
                                                                            missingId = R.id.thankYouOverlay
                                                                            val thankYouOverlay = ViewBindings.findChildViewById<View>(view, R.id.thankYouOverlay)
                                                                            if (thankYouOverlay != null) {
                                                                                missingId = R.id.thankYouTextView
                                                                                val thankYouTextView = ViewBindings.findChildViewById<TextView>(view, R.id.thankYouTextView)
                                                                                if (thankYouTextView != null) {
                                                                                    missingId = R.id.thumbsUp
                                                                                    val thumbsUp = ViewBindings.findChildViewById<TextView>(view, R.id.thumbsUp)
                                                                                    if (thumbsUp != null) {
                                                                                        // The constructor takes the root plus the fifteen
                                                                                        // kept views in this order; the root must be a
                                                                                        // ConstraintLayout or the cast throws.
                                                                                        return PairingReportsBinding(
                                                                                            view as ConstraintLayout,
                                                                                            backClickArea,
                                                                                            includedBinding,
                                                                                            glow,
                                                                                            guideline,
                                                                                            incidentIcon,
                                                                                            incidentText,
                                                                                            instructionBottom,
                                                                                            instructionCenter,
                                                                                            instructionTop,
                                                                                            pairingReportNextButton,
                                                                                            paringReportInstructions,
                                                                                            speedTrapIcon,
                                                                                            speedTrapText,
                                                                                            thankYouOverlay,
                                                                                            thankYouTextView,
                                                                                            thumbsUp
                                                                                        )
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null, so missingId is the id of that first missing
        // view.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
