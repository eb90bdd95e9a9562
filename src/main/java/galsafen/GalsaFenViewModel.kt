package galsafen

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.config2.LocationCache
import app.progress.DeviceIdProvider
import app.report.RateReportManager
import app.report.ViewType
import app.account2.AccountManager
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import nl.talririx.fmcore.data.model.reports.BaseReport
import nl.talririx.fmcore.data.model.reports.SpeedCam
import nl.talririx.fmcore.data.model.reports.SpeedTrap
import rge.tech.usuarios.R
import nl.talririx.fmx.models.data.report.Report

/**
 * The report sheet of the map: the selected report, which of its screens shows (details or the
 * rating of a camera), the rating form, and the rating and correction requests it sends.
 */
class GalsaFenViewModel @Inject constructor(
    val application: Application,
) : ViewModel() {

    /** Which sheet shows: none, the report's details, or the camera correction form. */
    enum class ReportScreenState { NONE, DETAILS, RATE }

    /** What the user says a rated camera is; id is the correction type the service takes. */
    enum class DialogArgument(val id: String) {
        SPEED_TRAP("speedtrap"),
        SPEED_CAM("speedcam"),
        TRAFFIC_CAM("trafficcam"),
        NOTHING("nothing"),
    }

    /** The camera correction form: the chosen correction, its options and whether it is being sent. */
    data class ReportRatingState(
        val correctionType: DialogArgument? = null,
        val sending: Boolean = false,
        @JvmField
        val expanded: Boolean = false,
        val formSelected: Boolean = false,
        val enableForm: Boolean = false,
    ) {
        /** The speed camera's options ticked in the form (its red-light row, its different-speed row), sent as the subtype. */
        val options: ArrayList<String> get() = arrayListOf<String>().apply { if (enableForm) add("redlight"); if (formSelected) add("differentspeed") }
    }

    /** The thanks shown after a rating, and the screen the sheet is on. */
    data class ReportUiState(
        val rateModel: nl.talririx.content.presentation.top_content.signal.SignalViewModel.RateModel? = null,
        val state: ReportScreenState = ReportScreenState.NONE,
    ) {
        val screenState: ReportScreenState get() = state
    }

    @JvmField
    val selectedReport = MutableStateFlow<Report?>(null)

    /** The report the sheet shows (the toggle of its warning reads it under this name). */
    val report: StateFlow<Report?> get() = selectedReport

    /** Shows the toasts of the sheet's actions (the warning toggle's confirmation). */
    val toastManager: app.launcher.factory.ToastManager get() = app.launcher.factory.ToastManager.getInstance(application)

    @JvmField
    val uiState = MutableStateFlow(ReportUiState())

    @JvmField
    val ratingState = MutableStateFlow(ReportRatingState())

    /** Shows the report's details, or closes the sheet for null. */
    fun setReport(report: Report?) {
        selectedReport.value = report
        setScreenState(if (report != null) ReportScreenState.DETAILS else ReportScreenState.NONE)
    }

    fun setScreenState(state: ReportScreenState) {
        uiState.value = uiState.value.copy(state = state)
    }

    fun showReportState(state: ReportScreenState) = setScreenState(state)

    /**
     * Sends the user's rating of the report (true: still there, false: gone) from the last known
     * location, then shows the thanks for a moment.
     */
    fun handleReport(report: BaseReport, rating: Boolean?) {
        LocationCache.lastLocation?.let {
            RateReportManager.getInstance(application).rateReport(report, rating, ViewType.DETAILS, it)
        }
        viewModelScope.launch { RateReportCoroutine(this@GalsaFenViewModel, report, rating).invoke(this) }
    }

    /** Opens the correction form for a camera report, or the rating of any other report. */
    fun showReport(report: BaseReport, rating: Boolean?) {
        if (report.isSpeedCam()) {
            setScreenState(ReportScreenState.RATE)
        } else {
            handleReport(report, rating)
        }
    }

    /**
     * Sends the chosen correction for the selected report with the options picked in the form;
     * the form stays in its sending state until the request is done.
     */
    fun sendCorrection(options: ArrayList<String>) {
        val report = selectedReport.value?.baseReport ?: return
        val reportId = report.id ?: return
        val correction = ratingState.value.correctionType ?: return
        ratingState.value = ratingState.value.copy(sending = true)
        viewModelScope.launch {
            MakeCameraCorrectionCoroutine(report, reportId, correction.id, this@GalsaFenViewModel,
                DeviceIdProvider.getDeviceId(application), AccountManager.getInstance(application).user?.getObjectId(), options).invoke(this)
            ResetRateStateCoroutine(this@GalsaFenViewModel).invoke(this)
        }
    }

    /**
     * The text the report sheet shows once the report is rated (as getThanksMessage picks it:
     * cameras and speed traps get the verify thanks), and whether it shows.
     */
    @JvmField
    val thanksTextRes: StateFlow<Int> = uiState
        .map { state ->
            val report = state.rateModel?.reportToRate
            if (report is SpeedTrap || report is SpeedCam) R.string.verify_thanks_aa else R.string.report_thanks_neutral
        }
        .stateIn(viewModelScope, SharingStarted.Eagerly, R.string.report_thanks_neutral)

    @JvmField
    val thanksShown: StateFlow<Boolean> = uiState
        .map { it.rateModel?.isRated == true }
        .stateIn(viewModelScope, SharingStarted.Eagerly, false)
}
