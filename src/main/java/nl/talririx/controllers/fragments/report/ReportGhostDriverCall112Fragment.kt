/*
 * Builds the report screen for ReportType.GHOST_DRIVER and wires up its buttons. setBinding
 * inflates the layout, checks that every required child view exists and returns a binding that
 * holds only the root and four of those views. onViewCreated works on that binding: it sets the
 * report icon, puts a drawable in front of the call button's text, attaches one listener each to
 * the back area, the call button and the close button, and starts the close button's countdown.
 * closeReport resets the close button and finishes the hosting activity. onStop posts a
 * UserReportedEvent every time the fragment stops.
 */
package nl.talririx.controllers.fragments.report

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.DynamicDrawableSpan
import android.text.style.ImageSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.base.fragment.BaseBindingFragment
import app.talvera.onboarding.DeferredFragmentAction
import app.talvera.onboarding.OdometerOrAlarmCallClickHandler
import databinding.ReportGhostDriverCall112Binding
import nl.talririx.features.wrong_way_driver.LocationView
import nl.talririx.fmcore.models.enums.ReportType
import nl.talririx.fmcore.views.button.MultiButton
import nl.talririx.models.eventbuses.ReportedBus
import app.report3.Ghost112ClickListener
import app.report3.TypedClickListener
import app.core.coroutines.bindReportType
import rge.tech.usuarios.R

@StabilityInferred(parameters = 0)
class ReportGhostDriverCall112Fragment : BaseBindingFragment<ReportGhostDriverCall112Binding>() {

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Everything below runs only when binding is non-null; with a null binding no icon, text
        // or listener is set.
        binding?.apply {
            reportImgIcon.bindReportType(ReportType.GHOST_DRIVER)

            reportBtnCall.apply {
                setText(
                    SpannableString("   ${getString(R.string.call_112_button)}").apply {
                        // ALIGN_BASELINE puts the drawable's bottom on the text baseline.
                        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge out of the
                        // one-character span.
                        setSpan(ImageSpan(view.context, R.drawable.ic_report_animal_call, DynamicDrawableSpan.ALIGN_BASELINE),
                            0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                )
            }

            reportBackTouchArea.setOnClickListener(Ghost112ClickListener(this@ReportGhostDriverCall112Fragment))
            reportBtnCall.setOnClickListener(OdometerOrAlarmCallClickHandler(this@ReportGhostDriverCall112Fragment, 1))
            reportBtnClose.setOnClickListener(TypedClickListener(this@ReportGhostDriverCall112Fragment, 0))
            // The countdown callback is a DeferredFragmentAction built from this fragment and 3,
            // cast to a no-argument function.
            reportBtnClose.startCountdown(DeferredFragmentAction(this@ReportGhostDriverCall112Fragment, 3) as () -> Unit)
        }
    }

    fun closeReport() {
        binding?.reportBtnClose?.reset()
        activity?.finish()
    }

    /**
     * This runs on every stop, including when the app only goes to the background, so the event is
     * posted whether or not a call was placed.
     */
    override fun onStop() {
        super.onStop()
        // Notify listeners that a ghost driver report was made.
        ReportedBus.busUserReportedEvent.post(
            ReportedBus.UserReportedEvent(System.currentTimeMillis(), ReportType.GHOST_DRIVER)
        )
    }

    override fun setBinding(
        layoutInflater: LayoutInflater,
        container: ViewGroup?,
    ): ReportGhostDriverCall112Binding {
        // The view is inflated with a null parent and attachToRoot false, so the container
        // argument is not used.
        val view = layoutInflater.inflate(R.layout.view_report_ghost_driver_call_112, null, false)
        // The layout root must be a ConstraintLayout, or this cast throws ClassCastException.
        val root = view as ConstraintLayout
        // Optional views that are looked up but not kept in the binding
        val locationView = ViewBindings.findChildViewById<LocationView>(view, R.id.locationView)
        // missingId always holds the ID of the next required view. Each successful lookup moves it
        // on, so on failure it names the first view that was absent. For example, if reportBtnCall
        // is missing, the exception names reportBtnCall.
        var missingId = R.id.reportBack
        // reportBack and reportTypeText are required but only checked. They are never stored.
        if (ViewBindings.findChildViewById<ImageView>(view, R.id.reportBack) != null) {
            missingId = R.id.reportBackTouchArea
            val reportBackTouchArea = ViewBindings.findChildViewById<FrameLayout>(view, R.id.reportBackTouchArea)
            if (reportBackTouchArea != null) {
                missingId = R.id.reportBtnCall
                val reportBtnCall = ViewBindings.findChildViewById<MultiButton>(view, R.id.reportBtnCall)
                if (reportBtnCall != null) {
                    missingId = R.id.reportBtnClose
                    val reportBtnClose = ViewBindings.findChildViewById<MultiButton>(view, R.id.reportBtnClose)
                    if (reportBtnClose != null) {
                        missingId = R.id.reportImgIcon
                        val reportImgIcon = ViewBindings.findChildViewById<ImageView>(view, R.id.reportImgIcon)
                        if (reportImgIcon != null) {
                            val reportTitleContainer =
                                ViewBindings.findChildViewById<LinearLayout>(view, R.id.reportTitleContainer)
                            missingId = R.id.reportTypeText
                            if (ViewBindings.findChildViewById<TextView>(view, R.id.reportTypeText) != null) {
                                val roadInfo = ViewBindings.findChildViewById<TextView>(view, R.id.roadInfo)
                                val roadInfoContainer =
                                    ViewBindings.findChildViewById<LinearLayout>(view, R.id.roadInfoContainer)
                                val txtRoadInfoHeader =
                                    ViewBindings.findChildViewById<TextView>(view, R.id.txtRoadInfoHeader)
                                return ReportGhostDriverCall112Binding(
                                    root,
                                    reportBackTouchArea,
                                    reportBtnCall,
                                    reportBtnClose,
                                    reportImgIcon
                                )
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the full "package:type/entry" name, so the message names the exact
        // view.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
