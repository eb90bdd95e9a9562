/*
 * Shows a bottom sheet that asks whether a reported wrong-way driver is still there and, after a
 * yes, offers the alarm number. An answer reaching onAnswer, directly or through
 * handleDeviceButton, rates the report when a location is known, then either switches the sheet to
 * its call page or hides it. show subscribes to device buttons and starts a 15-second timer on the
 * main looper. hide cancels both, so the sheet reacts to device buttons only while it is shown.
 */
package app.ui.clicklisteners

import android.content.Context
import android.location.Location
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import app.core.coroutines.ViewUtils
import app.eventbus.EventBusLifecycleOwner
import app.report.RateReportManager
import app.report.ViewType
import com.google.android.material.bottomsheet.BottomSheetDialog
import nl.talririx.fmcore.data.model.reports.BaseReport
import nl.talririx.fmcore.views.button.MultiButton
import nl.talririx.models.eventbuses.busDeviceButton
import rge.tech.usuarios.R

/**
 * Asks whether the wrong-way driver of [report] was really there. The answer rates the report;
 * a yes then offers to call the alarm number. The sheet closes itself when left unanswered.
 */
class EmergencyCallSheet(
    context: Context,
    private val location: Location?,
    private val report: BaseReport
) : BottomSheetDialog(context, R.style.CustomBottomSheetDialogTheme) {

    /**
     * RATE while the question is open; CALL112 once a yes has switched the sheet to its call page.
     */
    enum class CallType { RATE, CALL112 }

    /**
     * Only onAnswer changes it, and only to CALL112. Nothing here sets it back, so one instance
     * moves to the call page at most once.
     */
    var callType = CallType.RATE
        private set

    /**
     * Inflated without a parent, so the layout's root gets no layout params from a container;
     * setContentView attaches it.
     */
    private val view: View = LayoutInflater.from(context).inflate(R.layout.bottomsheet_emergency_call, null, false)
    private val title: TextView = view.findViewById(R.id.emergencyTitle)
    private val answerButtons: View = view.findViewById(R.id.emergencyAnswerButtons)
    private val callButtons: View = view.findViewById(R.id.emergencyCallButtons)
    /**
     * Bound to the main looper, so the auto-hide runnable runs on the UI thread, where the dialog
     * may be hidden.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * One shared runnable instance lets removeCallbacks cancel exactly the pending auto-hide.
     */
    private val autoHide = Runnable { hide() }
    /**
     * Held from show to hide so the device-button subscription can be dropped; null while hidden.
     */
    private var buttonSubscription: EventBusLifecycleOwner? = null

    init {
        setContentView(view)
        title.setText(R.string.common_are_they_still_there)
        view.findViewById<MultiButton>(R.id.emergencyYes).setOnClickListener(ShowOnClickListener(this, 0))
        view.findViewById<MultiButton>(R.id.emergencyNo).setOnClickListener(ToggleOnClickListener(this, 0))
        view.findViewById<MultiButton>(R.id.emergencyCall).setOnClickListener(EmergencyCallClickListener(this))
        view.findViewById<MultiButton>(R.id.emergencyClose).setOnClickListener(DismissOnClickListener(this, 0))
    }

    /** Rates the report with the answer; a yes switches to the call page, a no closes the sheet. */
    fun onAnswer(present: Boolean) {
        // Once on the call page, further answers are ignored, so a repeated yes neither rates
        // again nor restarts the timer.
        if (callType == CallType.CALL112) return
        // Without a location the report is not rated, but the sheet still moves on as below.
        location?.let { RateReportManager.getInstance(context).rateReport(report, present, ViewType.HUD, it) }
        if (present) {
            callType = CallType.CALL112
            title.setText(R.string.call_alarmnumber)
            ViewUtils.setVisible(answerButtons, false, false)
            ViewUtils.setVisible(callButtons, true, false)
            // Gives the call page a fresh 15 seconds: a yes 10 s after show hides the sheet at 25
            // s, not at 15 s.
            restartAutoHide()
        } else {
            hide()
        }
    }

    /** A device button answers the question: blue for yes, red for no. */
    fun handleDeviceButton(present: Boolean) = onAnswer(present)

    /**
     * Drops any previous subscription before making a new one, so showing twice leaves one
     * handler, not two.
     */
    override fun show() {
        super.show()
        buttonSubscription?.unsubscribe()
        buttonSubscription = busDeviceButton.subscribe(DeviceButtonHandler(this))
        restartAutoHide()
    }

    /**
     * Cancels the timer and the subscription before hiding, so a hidden sheet neither hides again
     * later nor answers device buttons.
     */
    override fun hide() {
        handler.removeCallbacks(autoHide)
        buttonSubscription?.unsubscribe()
        buttonSubscription = null
        super.hide()
    }

    /**
     * Removing before posting keeps at most one auto-hide pending.
     */
    private fun restartAutoHide() {
        handler.removeCallbacks(autoHide)
        handler.postDelayed(autoHide, AUTO_HIDE_MS)
    }

    companion object {
        /**
         * In milliseconds: 15 seconds with no answer hides the sheet.
         */
        const val AUTO_HIDE_MS = 15_000L
    }
}
