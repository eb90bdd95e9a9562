/*
 * Shows a direction report screen for the ReportType passed in the arguments: the user picks their
 * own or the other direction, and the choice is submitted to the hosting activity. setBinding
 * checks the required views. onViewCreated restores ownDirection, reads reportType, wires the
 * listeners, starts the send countdown and calls updateDirection, which restyles both choices and
 * restarts the countdown. submitDirection sends reportType and ownDirection, then either navigates
 * to the ghost-driver call step or finishes the activity.
 */
package nl.talririx.controllers.fragments.report

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBindings
import norsavex.navigation.ReportDirectionAction
import app.base.fragment.BaseBindingFragment
import databinding.ReportWithDirectionBinding
import app.progress.ContextUtils
import app.core.coroutines.bindReportType
import app.core.coroutines.navigateSafely
import nl.talririx.controllers.activities.report.GalsaFenActivity
import nl.talririx.fmcore.models.enums.ReportType
import nl.talririx.fmcore.views.button.MultiButton
import app.report3.ActionToGhostDriverCall112
import app.report3.DirectionDisableClickListener
import app.report3.DirectionEnableClickListener
import app.report3.WithDirectionDismissClickListener
import app.report3.WithDirectionInfoClickListener
import rge.tech.usuarios.R
import app.main.ui.ActionClickListener

class ReportWithDirectionFragment : BaseBindingFragment<ReportWithDirectionBinding?>() {

    /**
     * Set only in onViewCreated from the "reportType" argument. Because it is lateinit, reading it
     * before that assignment throws, as happens when arguments are null.
     */
    lateinit var reportType: ReportType
    /**
     * true means the user's own direction. It defaults to true, is restored from saved state and
     * is changed through updateDirection.
     */
    var ownDirection: Boolean = true

    /**
     * Inflates view_report_with_direction with no parent, so container is unused. missingId holds
     * the id about to be checked, so a null lookup drops out of the nested ifs and the exception
     * names the first missing view. The binding is returned only when every required view exists.
     */
    override fun setBinding(inflater: LayoutInflater, container: ViewGroup?): ReportWithDirectionBinding {
        val view = inflater.inflate(R.layout.view_report_with_direction, null, false)
        var missingId = R.id.reportBack
        if (ViewBindings.findChildViewById<ImageView>(view, R.id.reportBack) != null) {
            missingId = R.id.reportBackTouchArea
            val backTouchArea = ViewBindings.findChildViewById<FrameLayout>(view, R.id.reportBackTouchArea)
            if (backTouchArea != null) {
                missingId = R.id.reportBtnSend
                val sendButton = ViewBindings.findChildViewById<MultiButton>(view, R.id.reportBtnSend)
                if (sendButton != null) {
                    missingId = R.id.reportBtnSendTouchArea
                    val sendTouchArea = ViewBindings.findChildViewById<FrameLayout>(view, R.id.reportBtnSendTouchArea)
                    if (sendTouchArea != null) {
                        // Optional view, looked up but not bound
                        ViewBindings.findChildViewById<LinearLayout>(view, R.id.reportDirectionContainer)
                        missingId = R.id.reportDirectionOther
                        val directionOther = ViewBindings.findChildViewById<FrameLayout>(view, R.id.reportDirectionOther)
                        if (directionOther != null) {
                            missingId = R.id.reportDirectionOtherImg
                            val directionOtherImg = ViewBindings.findChildViewById<ImageView>(view, R.id.reportDirectionOtherImg)
                            if (directionOtherImg != null) {
                                missingId = R.id.reportDirectionOtherInner
                                val directionOtherInner = ViewBindings.findChildViewById<LinearLayout>(view, R.id.reportDirectionOtherInner)
                                if (directionOtherInner != null) {
                                    missingId = R.id.reportDirectionOtherTxt
                                    val directionOtherTxt = ViewBindings.findChildViewById<TextView>(view, R.id.reportDirectionOtherTxt)
                                    if (directionOtherTxt != null) {
                                        missingId = R.id.reportDirectionOwn
                                        val directionOwn = ViewBindings.findChildViewById<FrameLayout>(view, R.id.reportDirectionOwn)
                                        if (directionOwn != null) {
                                            missingId = R.id.reportDirectionOwnImg
                                            val directionOwnImg = ViewBindings.findChildViewById<ImageView>(view, R.id.reportDirectionOwnImg)
                                            if (directionOwnImg != null) {
                                                missingId = R.id.reportDirectionOwnInner
                                                val directionOwnInner = ViewBindings.findChildViewById<LinearLayout>(view, R.id.reportDirectionOwnInner)
                                                if (directionOwnInner != null) {
                                                    missingId = R.id.reportDirectionOwnTxt
                                                    val directionOwnTxt = ViewBindings.findChildViewById<TextView>(view, R.id.reportDirectionOwnTxt)
                                                    if (directionOwnTxt != null) {
                                                        missingId = R.id.reportImgIcon
                                                        val imgIcon = ViewBindings.findChildViewById<ImageView>(view, R.id.reportImgIcon)
                                                        if (imgIcon != null) {
                                                            // Optional view, looked up but not bound
                                                            ViewBindings.findChildViewById<LinearLayout>(view, R.id.reportTitleContainer)
                                                            missingId = R.id.reportTypeText
                                                            val typeText = ViewBindings.findChildViewById<TextView>(view, R.id.reportTypeText)
                                                            if (typeText != null) {
                                                                // The root is cast to ConstraintLayout, so the
                                                                // layout's root element must be one.
                                                                return ReportWithDirectionBinding(view as ConstraintLayout, backTouchArea,
                                                                        sendButton, sendTouchArea, directionOther, directionOtherImg,
                                                                        directionOtherInner, directionOtherTxt, directionOwn,
                                                                        directionOwnImg, directionOwnInner, directionOwnTxt, imgIcon,
                                                                        typeText)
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
        // Reached only when a required lookup returned null; the id is turned into its resource
        // name for the message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Submit direction
     *
     */
    fun submitDirection() {
        // The send button is reset first. The report carries ownDirection and nulls for the speed
        // and red values, which this screen does not collect.
        binding?.reportBtnSend?.reset()
        (activity as? GalsaFenActivity)?.submitReport(reportType, ownDirection, null, null)
        // A ghost-driver report navigates to ActionToGhostDriverCall112 with the same report type
        // and leaves the activity open; every other type finishes the activity right after
        // submitting.
        when (reportType) {
            ReportType.GHOST_DRIVER -> {
                findNavController().navigateSafely(ActionToGhostDriverCall112(reportType))
            }

            else -> activity?.finish()
        }
    }

    /**
     * Only ownDirection is saved; reportType is read again from the arguments after recreation.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(SELECTED_OWN_DIRECTION, ownDirection)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a saved bundle the field keeps its current value, true by default; a bundle that
        // lacks the key gives false.
        if (savedInstanceState != null) {
            ownDirection = savedInstanceState.getBoolean(SELECTED_OWN_DIRECTION)
        }

        binding?.reportBackTouchArea?.setOnClickListener(WithDirectionDismissClickListener(this))
        // The "reportType" argument must hold a ReportType; the cast throws if the value is
        // missing or of another type.
        arguments?.let {
            reportType = it.get("reportType") as ReportType
            binding?.reportImgIcon?.bindReportType(reportType)
            binding?.reportTypeText?.setText(reportType.stringRes)
        }
        // The send button gets its click listener and a first countdown. updateDirection, called
        // below, resets it and starts a countdown that ends in submitDirection.
        binding?.reportBtnSend?.apply {
            setOnClickListener(ActionClickListener(this@ReportWithDirectionFragment, 1))
            startCountdown(ReportDirectionAction(this@ReportWithDirectionFragment, 1) as () -> Unit)
        }
        binding?.reportBtnSendTouchArea?.setOnClickListener(WithDirectionInfoClickListener(this@ReportWithDirectionFragment))
        binding?.reportDirectionOwn?.setOnClickListener(DirectionEnableClickListener(this@ReportWithDirectionFragment))
        binding?.reportDirectionOther?.setOnClickListener(DirectionDisableClickListener(this@ReportWithDirectionFragment))
        // Applies the restored or default choice to the views, taking drawables and colors through
        // the view's context.
        updateDirection(view.context, ownDirection)
        // For ghost-driver reports both direction labels are replaced with variants picked by
        // orientation, portrait or landscape; other types keep the text from the layout.
        if (ReportType.GHOST_DRIVER == reportType) {
            binding?.reportDirectionOwnTxt?.text =
                getString(
                    if (ContextUtils.isPortrait(requireActivity())) R.string.report_current_direction_ghost_driver
                    else R.string.report_current_direction_landscape_ghost_driver
                )
            binding?.reportDirectionOtherTxt?.text =
                getString(
                    if (ContextUtils.isPortrait(requireActivity())) R.string.report_other_direction_ghost_driver
                    else R.string.report_other_direction_landscape_ghost_driver
                )
        }
    }

    /**
     * Stores the choice and styles the two options as opposites. The chosen one gets the blue
     * background, a white arrow and white text; the other gets the grey background, a grey arrow
     * and disabled-grey text. For example, false makes the other-direction option blue with a
     * white down arrow. Each call resets the send button and starts a fresh countdown that calls
     * submitDirection.
     */
    fun updateDirection(context: Context, ownDirection: Boolean) {
        this.ownDirection = ownDirection
        // With no binding only the field is updated.
        binding?.let {
            it.reportDirectionOwnInner.background = if (ownDirection)
                ContextCompat.getDrawable(context, R.drawable.report_direction_background_blue)
            else
                ContextCompat.getDrawable(context, R.drawable.report_direction_background_grey)

            it.reportDirectionOtherInner.background = if (ownDirection)
                ContextCompat.getDrawable(context, R.drawable.report_direction_background_grey)
            else
                ContextCompat.getDrawable(context, R.drawable.report_direction_background_blue)

            it.reportDirectionOwnImg.setImageResource(if (ownDirection)
                R.drawable.ic_report_arrow_upward_white
            else
                R.drawable.ic_report_arrow_upward_grey)

            it.reportDirectionOtherImg.setImageResource(if (ownDirection)
                R.drawable.ic_report_arrow_down_grey
            else
                R.drawable.ic_report_arrow_down_white)

            it.reportDirectionOwnTxt.setTextColor(if (ownDirection)
                ContextCompat.getColor(context, R.color.fm_white)
            else
                ContextCompat.getColor(context, R.color.fm_disabled_grey))

            it.reportDirectionOtherTxt.setTextColor(if (ownDirection)
                ContextCompat.getColor(context, R.color.fm_disabled_grey)
            else
                ContextCompat.getColor(context, R.color.fm_white))
            it.reportBtnSend?.apply {
                reset()
                startCountdown { this@ReportWithDirectionFragment.submitDirection() }
            }
        }
    }

    /**
     * Bundle key for ownDirection.
     */
    companion object {
        private const val SELECTED_OWN_DIRECTION = "selectedOwnDirection"
    }

}
