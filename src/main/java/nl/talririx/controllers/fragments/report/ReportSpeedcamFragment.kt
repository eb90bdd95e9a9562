/*
 * Shows a speed-camera report screen where selectedSpeed moves through fixed limits, a red option
 * may be ticked, and both values go to the hosting activity. setBinding inflates the layout and
 * checks each required view before wrapping them in ListItemBinding. onCreate restores
 * redSelected; onViewCreated then wires the listeners, picks the starting speed and calls
 * updateRedSection. stepSpeed, updateRedSection and updateSendButton keep the title, linearLayout
 * and the send button in step with selectedSpeed. selectedSpeed and redSelected are the shared
 * state: onSaveInstanceState stores them and submitReport sends them.
 */
package nl.talririx.controllers.fragments.report

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.Guideline
import androidx.core.content.ContextCompat
import androidx.transition.ChangeBounds
import androidx.transition.Fade
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import androidx.viewbinding.ViewBindings
import app.ui.animation.pulse
import app.base.fragment.BaseBindingFragment
import app.config2.LocationCache
import app.config2.RoadInfo
import app.databinding.ListItemBinding
import app.progress.ContextUtils
import app.core.coroutines.bindReportType
import kotlin.math.abs
import nl.talririx.controllers.activities.report.GalsaFenActivity
import nl.talririx.fmcore.models.enums.ReportType
import nl.talririx.fmcore.views.button.MultiButton
import nl.talririx.fmcore.views.nightmode.NightmodeTextView
import nl.talririx.views.CircleBackgroundImageView
import nl.talririx.views.nightmode.NightmodeCheckBox
import app.report3.SpeedcamButtonClickListener
import app.report3.SpeedcamCheckedListener
import app.report3.SpeedcamDismissClickListener
import app.report3.SpeedcamInfoClickListener
import app.report3.SpeedcamNoClickListener
import app.report3.SpeedcamYesClickListener
import rge.tech.usuarios.R
import app.main.ui.ActionDispatcher
import app.main.ui.ClickDispatcher

/**
 * Speed-cam report screen. The user picks a limit from speedOptions and may tick the red checkbox.
 * The choice is sent through GalsaFenActivity.
 */
class ReportSpeedcamFragment : BaseBindingFragment<ListItemBinding?>() {

    // Keep this sorted
    val speedOptions: Array<Int> = arrayOf(20, 30, 40, 50, 60, 70, 80, 90, 100, 110, 120, 130)
    /**
     * Limit shown in the title and sent by submitReport. stepSpeed only moves it along
     * speedOptions, but onViewCreated may restore any saved int. For a value not in speedOptions,
     * indexOf gives -1, so one step up lands on 20 and a step down leaves the value unchanged.
     */
    var selectedSpeed = 80 // Default in case no better option is available.
    /**
     * Whether the red option is chosen. onCreate restores it from the bundle, and updateRedSection
     * forces it back to false whenever selectedSpeed is above 90.
     */
    var redSelected = false

    /**
     * Inflates view_report_speedcam with no parent, so container is unused, then looks up each
     * required child in a fixed order. missingId is set to the id about to be checked, so a null
     * lookup falls out of the nested ifs and the exception names the first missing view. The
     * binding is returned only when all are found, with root passed twice.
     */
    override fun setBinding(inflater: LayoutInflater, container: ViewGroup?): ListItemBinding {
        val view = inflater.inflate(R.layout.view_report_speedcam, null, false)
        val root = view as ConstraintLayout
        // Optional view, looked up but not bound
        ViewBindings.findChildViewById<Guideline>(view, R.id.guidelineVertical)
        var missingId = R.id.reportBack
        if (ViewBindings.findChildViewById<ImageView>(view, R.id.reportBack) != null) {
            missingId = R.id.reportBackTouchArea
            val backTouchArea = ViewBindings.findChildViewById<FrameLayout>(view, R.id.reportBackTouchArea)
            if (backTouchArea != null) {
                missingId = R.id.reportBtnSend
                val sendButton = ViewBindings.findChildViewById<MultiButton>(view, R.id.reportBtnSend)
                if (sendButton != null) {
                    missingId = R.id.reportBtnSendTouchArea
                    val sendTouchArea = ViewBindings.findChildViewById<View>(view, R.id.reportBtnSendTouchArea)
                    if (sendTouchArea != null) {
                        missingId = R.id.reportCheckboxRed
                        val redCheckBox = ViewBindings.findChildViewById<NightmodeCheckBox>(view, R.id.reportCheckboxRed)
                        if (redCheckBox != null) {
                            missingId = R.id.reportCheckboxRedTouchArea
                            val redTouchArea = ViewBindings.findChildViewById<LinearLayout>(view, R.id.reportCheckboxRedTouchArea)
                            if (redTouchArea != null) {
                                missingId = R.id.reportImgIcon
                                val icon = ViewBindings.findChildViewById<ImageView>(view, R.id.reportImgIcon)
                                if (icon != null) {
                                    // Optional view, looked up but not bound
                                    ViewBindings.findChildViewById<NightmodeTextView>(view, R.id.reportRedText)
                                    missingId = R.id.reportSpeed
                                    val speedText = ViewBindings.findChildViewById<TextView>(view, R.id.reportSpeed)
                                    if (speedText != null) {
                                        missingId = R.id.reportSpeedContainer
                                        if (ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.reportSpeedContainer) != null) {
                                            missingId = R.id.reportSpeedMinus
                                            val speedMinus = ViewBindings.findChildViewById<CircleBackgroundImageView>(view, R.id.reportSpeedMinus)
                                            if (speedMinus != null) {
                                                missingId = R.id.reportSpeedMinusTouchArea
                                                val speedMinusTouchArea = ViewBindings.findChildViewById<FrameLayout>(view, R.id.reportSpeedMinusTouchArea)
                                                if (speedMinusTouchArea != null) {
                                                    missingId = R.id.reportSpeedPlus
                                                    val speedPlus = ViewBindings.findChildViewById<CircleBackgroundImageView>(view, R.id.reportSpeedPlus)
                                                    if (speedPlus != null) {
                                                        missingId = R.id.reportSpeedPlusTouchArea
                                                        val speedPlusTouchArea = ViewBindings.findChildViewById<FrameLayout>(view, R.id.reportSpeedPlusTouchArea)
                                                        if (speedPlusTouchArea != null) {
                                                            // Optional view, looked up but not bound
                                                            ViewBindings.findChildViewById<LinearLayout>(view, R.id.reportTitleContainer)
                                                            missingId = R.id.reportTypeText
                                                            val typeText = ViewBindings.findChildViewById<TextView>(view, R.id.reportTypeText)
                                                            if (typeText != null) {
                                                                return ListItemBinding(root, root, backTouchArea, sendButton, sendTouchArea,
                                                                        redCheckBox, redTouchArea, icon, speedText, speedMinus,
                                                                        speedMinusTouchArea, speedPlus, speedPlusTouchArea, typeText)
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
        // Reached only when a required lookup failed; getResourceName turns the stored id into a
        // readable name for the message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Submit report
     *
     */
    fun submitReport() {
        (activity as? GalsaFenActivity)?.submitReport(ReportType.SPEED_CAM, true, selectedSpeed, redSelected)
        // The activity is finished even when it is not a GalsaFenActivity and so nothing
        // was submitted.
        activity?.finish()
    }

    /**
     * beginDelayedTransition runs before the visibility change so that change is animated:
     * linearLayout fades over 250 ms while divider and button move to their new bounds. Above 90,
     * e.g. stepping from 90 to 100, linearLayout is hidden, the checkbox unticked and redSelected
     * cleared; at 90 or below it is shown again. The send button is re-anchored only in portrait.
     */
    fun updateRedSection() {
        val binding = binding ?: return
        val linearLayout = binding.linearLayout
        TransitionSet().apply {
            duration = 250
            interpolator = DecelerateInterpolator()
            addTransition(ChangeBounds().addTarget(binding.divider).addTarget(binding.button))
            addTransition(Fade().addTarget(linearLayout))
        }.also {
            TransitionManager.beginDelayedTransition(binding.contentLayout, it)
        }

        // Strictly greater, so at 90 linearLayout stays visible.
        if (selectedSpeed > 90) {
            linearLayout.visibility = View.GONE
            binding.checkBox.isChecked = false
            redSelected = false
            if (ContextUtils.isPortrait(requireContext())) {
                updateSendButton(true)
            }
        } else {
            linearLayout.visibility = View.VISIBLE
            if (ContextUtils.isPortrait(requireContext())) {
                updateSendButton(false)
            }
        }
    }

    /**
     * Re-anchors the send touch area and changes the button label. With true, its start edge joins
     * the start of constraintLayoutBase and the label is report_send_report, which
     * updateRedSection uses when linearLayout is hidden. With false, it joins the end of the red
     * checkbox touch area and the label is action_send.
     */
    fun updateSendButton(updateSendButton: Boolean) {
        val binding = binding ?: return

        val constraintLayout = binding.contentLayout
        val constraintSet = ConstraintSet()
        // Cloning copies the current constraints first, so applyTo writes back a set in which only
        // this one start connection differs.
        constraintSet.clone(constraintLayout)
        constraintSet.connect(
                R.id.reportBtnSendTouchArea,
                ConstraintSet.START,
                if (updateSendButton) R.id.constraintLayoutBase else R.id.reportCheckboxRedTouchArea,
                if (updateSendButton) ConstraintSet.START else ConstraintSet.END
        )
        constraintSet.applyTo(constraintLayout)

        binding.button.setText(
                getString(
                        if (updateSendButton)
                            R.string.report_send_report
                        else
                            R.string.action_send
                )
        )
    }

    /**
     * Moves selectedSpeed one place along speedOptions, which relies on the array being sorted
     * ascending. At either end the value stays put: increasing from 130 leaves 130. It then
     * refreshes and pulses the title, re-runs updateRedSection, and calls reset on the button
     * before starting a new countdown.
     */
    fun stepSpeed(increase: Boolean) {
        // indexOf gives -1 for an unlisted value; increasing then jumps to index 0 and decreasing
        // keeps the value.
        val index = speedOptions.indexOf(selectedSpeed)
        selectedSpeed = if (increase && index < speedOptions.size - 1) {
            speedOptions[index + 1]
        } else if (!increase && index > 0) {
            speedOptions[index - 1]
        } else {
            selectedSpeed
        }

        binding?.titleText?.text = selectedSpeed.toString()
        binding?.titleText?.pulse()
        updateRedSection()
        binding?.button?.apply {
            reset()
            startCountdown(ActionDispatcher(this@ReportSpeedcamFragment, 2))
        }
    }

    /**
     * Only redSelected is restored here; selectedSpeed is read from the bundle later, in
     * onViewCreated. Without saved state redSelected starts false.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        redSelected = savedInstanceState?.getBoolean(SELECTED_RED, false) ?: false
    }

    /**
     * onCreate and onViewCreated read both values back after recreation.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(SELECTED_SPEED, selectedSpeed)
        outState.putBoolean(SELECTED_RED, redSelected)
    }

    /**
     * Wires the click and checked listeners to this fragment, gives both circle images the same
     * gray background and starts the button countdown. It then picks the starting speed and calls
     * updateRedSection so linearLayout and the send button match it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.apply {
            val reportType = ReportType.SPEED_CAM
            icon.bindReportType(reportType)
            textSecond.setText(reportType.stringRes)
            frame.setOnClickListener(SpeedcamDismissClickListener(this, this@ReportSpeedcamFragment))
            circleImageFirst.setBackgroundColor(ContextCompat.getColor(circleImageFirst.context, R.color.fm_gray_4_op10))
            frameSecond.setOnClickListener(SpeedcamNoClickListener(this@ReportSpeedcamFragment))
            circleImageSecond.setBackgroundColor(ContextCompat.getColor(circleImageSecond.context, R.color.fm_gray_4_op10))
            frameThird.setOnClickListener(SpeedcamYesClickListener(this@ReportSpeedcamFragment))
            checkBox.setOnCheckedChangeListener(SpeedcamCheckedListener(this@ReportSpeedcamFragment))
            linearLayout.setOnClickListener(SpeedcamButtonClickListener(this))
            button.startCountdown(ActionDispatcher(this@ReportSpeedcamFragment, 2))
            button.setOnClickListener(SpeedcamInfoClickListener(this@ReportSpeedcamFragment))

            divider.setOnClickListener(ClickDispatcher(this@ReportSpeedcamFragment, 1))

            // The speed is truncated to an int, so 57.9 becomes 57. A null reading becomes 0,
            // which skips this source.
            val currentSpeed = LocationCache.getSpeedKmh()?.toInt() ?: 0
            val distanceFromRijksdriehoek = RoadInfo.hmpCount
            // Pick the option closest to the known value, falling back to the default
            selectedSpeed = if (savedInstanceState != null)
                // getInt falls back to 80 when the bundle lacks the key.
                savedInstanceState.getInt(SELECTED_SPEED, 80)
            else if (distanceFromRijksdriehoek > 0)
                speedOptions.minByOrNull { abs(distanceFromRijksdriehoek - it) } ?: 80
            else if (currentSpeed > 0)
                speedOptions.minByOrNull { abs(currentSpeed - it) } ?: 80
            else
                80

            titleText.text = selectedSpeed.toString()
            updateRedSection()
        }
    }

    /**
     * Bundle keys for the two saved state fields.
     */
    companion object {
        private const val SELECTED_SPEED = "selectedSpeed"
        private const val SELECTED_RED = "selectedRed"
    }

}
