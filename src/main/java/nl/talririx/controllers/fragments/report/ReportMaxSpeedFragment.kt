/*
 * Lets the user choose a speed value and submit it as a ReportType.MAX_SPEED report. selectedSpeed
 * is the state that all the methods share. onViewCreated sets it from saved state, the closest
 * option to RoadInfo.hmpCount or to the current speed, or the default. changeSpeed steps it
 * through speedOptions, onSaveInstanceState stores it, and sendReport submits it. The send
 * button's countdown calls sendReport, and every speed change resets that countdown and starts it
 * again. setBinding checks the required views in a fixed order before building the binding.
 */
package nl.talririx.controllers.fragments.report

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.base.fragment.BaseBindingFragment
import app.report3.MaxSpeedHelpClickListener
import app.report3.MaxSpeedInfoClickListener
import databinding.ReportMaxSpeedBinding
import nl.talririx.controllers.activities.report.GalsaFenActivity
import nl.talririx.fmcore.models.enums.ReportType
import nl.talririx.fmcore.views.button.MultiButton
import nl.talririx.views.CircleBackgroundImageView
import app.report3.MaxSpeedDismissClickListener
import rge.tech.usuarios.R
import app.config2.CountryFilter
import app.config2.LocationCache
import app.config2.RoadInfo
import app.settings5.SpeedLimitList
import app.ui.animation.pulse

@StabilityInferred(parameters = 0)
class ReportMaxSpeedFragment : BaseBindingFragment<ReportMaxSpeedBinding>() {

    /**
     * Computed once, when the fragment instance is created, from the RoadInfo.hmpCount value at
     * that moment.
     */
    val speedOptions: ArrayList<Int> = SpeedLimitList.speedLimitsExcept(RoadInfo.hmpCount)
    /**
     * 70 when CountryFilter.country is 1, otherwise 80. It is also the fallback for an empty
     * option list or a missing saved value.
     */
    val defaultSpeed = if (CountryFilter.country == 1) 70 else 80

    /**
     * Starts at defaultSpeed and is overwritten in onViewCreated.
     */
    var selectedSpeed = defaultSpeed

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        binding?.apply {
            // Inside apply, the bare `this` is the binding, so the dismiss listener gets both the
            // binding and the fragment.
            reportBackTouchArea.setOnClickListener(
                MaxSpeedDismissClickListener(
                    this,
                    this@ReportMaxSpeedFragment
                )
            )

            reportSpeedMinus.setBackgroundColor(ContextCompat.getColor(reportSpeedMinus.context, R.color.fm_gray_4_op10))
            // Taps are handled on the larger touch areas, not on the minus and plus icons
            // themselves.
            reportSpeedMinusTouchArea.setOnClickListener { changeSpeed(false) }

            reportSpeedPlus.setBackgroundColor(ContextCompat.getColor(reportSpeedPlus.context, R.color.fm_gray_4_op10))
            reportSpeedPlusTouchArea.setOnClickListener { changeSpeed(true) }

            reportBtnSend.setOnClickListener(MaxSpeedInfoClickListener(this@ReportMaxSpeedFragment))
            // The send button has a click listener and a countdown whose callback submits the
            // report.
            reportBtnSend.startCountdown { sendReport() }
            reportBtnSendTouchArea.setOnClickListener(MaxSpeedHelpClickListener(this@ReportMaxSpeedFragment))
        }

        // A null speed counts as 0, and the Float is truncated, so 57.9 km/h becomes 57.
        val currentSpeed = (LocationCache.getSpeedKmh() ?: 0f).toInt()
        val hmp = RoadInfo.hmpCount

        // Saved value first, else the option closest to hmp or to the current speed
        val speed: Int =
            if (savedInstanceState != null) {
                // Uses the key written by onSaveInstanceState, and falls back to defaultSpeed if
                // the key is absent.
                savedInstanceState.getInt("selectedSpeed", defaultSpeed)
            } else if (hmp > 0) {
                // Picks the nearest option. With options [50, 60, 70, 80] and hmp 64, the
                // distances are 14, 4, 6 and 16, so 60 is chosen. On a tie, minByOrNull keeps the
                // earlier option. An empty list gives defaultSpeed.
                speedOptions.minByOrNull { Math.abs(hmp - it) } ?: defaultSpeed
            } else if (currentSpeed > 0) {
                // Same nearest-option rule as above, but measured against the truncated current
                // speed.
                speedOptions.minByOrNull { Math.abs(currentSpeed - it) } ?: defaultSpeed
            } else {
                defaultSpeed
            }
        selectedSpeed = speed

        binding?.reportSpeed?.text = speed.toString()
    }

    /**
     * Keeps the choice across recreation, read back in onViewCreated.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("selectedSpeed", selectedSpeed)
    }

    fun sendReport() {
        (activity as? GalsaFenActivity)?.submitReport(
            ReportType.MAX_SPEED,
            true,
            selectedSpeed,
            null)
        // The activity finishes even when it is not a GalsaFenActivity and nothing was
        // submitted.
        activity?.finish()
    }

    /**
     * Moves one position in speedOptions and stops at either end. With [50, 60, 70] and 70
     * selected, a forward step leaves 70. If selectedSpeed is not in the list, indexOf returns -1.
     * A forward step then picks speedOptions[0], and a backward step changes nothing.
     */
    fun changeSpeed(forward: Boolean) {
        binding?.let {
            val reportSpeedView = it.reportSpeed
            val noLimit = it.noLimit
            var selected = selectedSpeed
            val currentIndex = speedOptions.indexOf(selected)

            if (forward && currentIndex < speedOptions.size - 1) {
                selected = speedOptions[currentIndex + 1]
            } else if (!forward && currentIndex > 0) {
                selected = speedOptions[currentIndex - 1]
            }

            selectedSpeed = selected

            reportSpeedView.text = selected.toString()

            reportSpeedView.pulse()
            noLimit.pulse()
            // A selected value of -1 shows the noLimit image. INVISIBLE keeps the image's layout
            // space when it is hidden.
            noLimit.visibility = if (selected == -1) View.VISIBLE else View.INVISIBLE

            // Resetting and starting the countdown again after each step means the report is sent
            // only once the user has stopped adjusting.
            binding?.reportBtnSend?.apply {
                reset()
                startCountdown { sendReport() }
            }
        }
    }

    override fun setBinding(
        layoutInflater: LayoutInflater,
        container: ViewGroup?,
    ): ReportMaxSpeedBinding {
        val view = layoutInflater.inflate(R.layout.view_report_maxspeed, null, false)
        // missingId always names the next required view in check order, so the exception reports
        // the first one that is absent.
        var missingId = R.id.noLimit
        val noLimit = ViewBindings.findChildViewById<ImageView>(view, R.id.noLimit)
        if (noLimit != null) {
            missingId = R.id.reportBack
            // reportBack, reportSpeedContainer and reportTypeText are required but only checked.
            // They are not passed to the binding.
            if (ViewBindings.findChildViewById<ImageView>(view, R.id.reportBack) != null) {
                missingId = R.id.reportBackTouchArea
                val reportBackTouchArea = ViewBindings.findChildViewById<FrameLayout>(view, R.id.reportBackTouchArea)
                if (reportBackTouchArea != null) {
                    missingId = R.id.reportBtnSend
                    val reportBtnSend = ViewBindings.findChildViewById<MultiButton>(view, R.id.reportBtnSend)
                    if (reportBtnSend != null) {
                        missingId = R.id.reportBtnSendTouchArea
                        val reportBtnSendTouchArea =
                            ViewBindings.findChildViewById<FrameLayout>(view, R.id.reportBtnSendTouchArea)
                        if (reportBtnSendTouchArea != null) {
                            missingId = R.id.reportSpeed
                            val reportSpeed = ViewBindings.findChildViewById<TextView>(view, R.id.reportSpeed)
                            if (reportSpeed != null) {
                                missingId = R.id.reportSpeedContainer
                                if (ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.reportSpeedContainer) != null) {
                                    missingId = R.id.reportSpeedMinus
                                    val reportSpeedMinus =
                                        ViewBindings.findChildViewById<CircleBackgroundImageView>(view, R.id.reportSpeedMinus)
                                    if (reportSpeedMinus != null) {
                                        missingId = R.id.reportSpeedMinusTouchArea
                                        val reportSpeedMinusTouchArea =
                                            ViewBindings.findChildViewById<FrameLayout>(view, R.id.reportSpeedMinusTouchArea)
                                        if (reportSpeedMinusTouchArea != null) {
                                            missingId = R.id.reportSpeedPlus
                                            val reportSpeedPlus =
                                                ViewBindings.findChildViewById<CircleBackgroundImageView>(view, R.id.reportSpeedPlus)
                                            if (reportSpeedPlus != null) {
                                                missingId = R.id.reportSpeedPlusTouchArea
                                                val reportSpeedPlusTouchArea =
                                                    ViewBindings.findChildViewById<FrameLayout>(view, R.id.reportSpeedPlusTouchArea)
                                                if (reportSpeedPlusTouchArea != null) {
                                                    missingId = R.id.reportTypeText
                                                    if (ViewBindings.findChildViewById<TextView>(view, R.id.reportTypeText) != null) {
                                                        // The root is cast only after every check has
                                                        // passed. A root that is not a ConstraintLayout
                                                        // throws ClassCastException.
                                                        return ReportMaxSpeedBinding(
                                                            view as ConstraintLayout,
                                                            noLimit,
                                                            reportBackTouchArea,
                                                            reportBtnSend,
                                                            reportBtnSendTouchArea,
                                                            reportSpeed,
                                                            reportSpeedMinus,
                                                            reportSpeedMinusTouchArea,
                                                            reportSpeedPlus,
                                                            reportSpeedPlusTouchArea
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
        // getResourceName turns the ID into its full resource name for the exception message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
