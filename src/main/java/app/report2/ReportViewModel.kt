/*
 * Holds the state behind a report screen as LiveData updated with postValue, so any thread can
 * change it while observers receive values on the main thread. A report set through clearReport
 * moves through onReportAction. Acknowledged reports show the warning and plate for five seconds.
 * Rated reports either clear at once, wait through a loading delay, or ask for confirmation before
 * a timed clear. The delayed callbacks end in clearReport(null), which resets the visible flags,
 * the warning list and the reportHandled and reportConfirmed flags, while warnings are kept in a
 * priority-sorted list whose first entry is published.
 */
package app.report2

import android.app.Application
import android.location.Location
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import confirmation.sheet.ConfirmationBottomSheet
import app.location3.GeoUtils
import app.fuel2.GpsConnection
import app.fuel2.DataWarning
import app.gps2.GpsWarningLevel
import app.reportentry.ReportEntry
import app.config2.LocationCache
import app.log2.AppLog
import app.navigation4.NavigationDirection
import org.json.JSONObject
import app.progress.PrefKeys
import app.vehicle.VehicleProfileStore
import app.reportactions.ReportAction
import app.report.RateReportManager
import app.report.ViewType
import app.core.coroutines.ReportUtils
import rge.tech.usuarios.R
import app.speed.SpeedLimitInfo

import java.util.ArrayList
import java.util.concurrent.TimeUnit

import nl.talririx.fmcore.data.model.reports.BaseReport
import nl.talririx.fmcore.data.model.reports.SpeedCam
import nl.talririx.fmcore.data.model.vehicle.BaseVehicleProfile
import nl.talririx.fmcore.models.enums.DriveState
import nl.talririx.parking.domain.model.Parking4411Session

class ReportViewModel(application: Application) : AndroidViewModel(application) {
    val lazyCache = lazy { application.applicationContext }

    val actionEvent: MutableLiveData<NavigationDirection<Any, Any, Any>?> = MutableLiveData(null)
    val actionEventLive: LiveData<NavigationDirection<Any, Any, Any>?> = actionEvent

    @JvmField
    val currentReport = MutableLiveData<BaseReport?>(null)
    val currentReportLive = currentReport

    /**
     * The GPS path of this report is used for the heading check in onReportAction, and
     * clearReport(null) resets it.
     */
    val lastReport: MutableLiveData<BaseReport?> = MutableLiveData(null)

    val rateableFlag = MutableLiveData(false)
    val rateableFlagLive = rateableFlag

    val rateReport = MutableLiveData<BaseReport?>(null)
    val rateReportLive = rateReport

    @JvmField
    var lastLocation : Location? = null

    @JvmField
    val dialogShown: MutableLiveData<Boolean> = MutableLiveData(false)
    val dialogShownLive = dialogShown

    var parkingSession: Parking4411Session? = null

    /** The country the user drives in, as last reported; -1 until the first report. */
    var userCountry = -1

    val confirmVisible: MutableLiveData<Boolean> = MutableLiveData(false)
    val confirmVisibleLive = confirmVisible

    val loadingVisible: MutableLiveData<Boolean> = MutableLiveData(false)
    val loadingVisibleLive = loadingVisible

    val warningVisible : MutableLiveData<Boolean> = MutableLiveData(false)
    val warningVisibleLive = warningVisible

    val progressVisible: MutableLiveData<Boolean> = MutableLiveData(true)
    @JvmField
    val progressValue: MutableLiveData<Float?> = MutableLiveData(null)
    val progressValueLive = progressValue

    val timeoutVisible: MutableLiveData<Boolean> = MutableLiveData(false)
    val plateVisible: MutableLiveData<Boolean> = MutableLiveData(false)
    val plateVisibleLive = plateVisible

    val countLive: MutableLiveData<Int?> = MutableLiveData(null)
    val countLiveData = countLive

    val warningsLive : MutableLiveData<ReportEntry?> = MutableLiveData(null)
    val warningsLiveData = warningsLive

    val badgeLive : MutableLiveData<SpeedLimitInfo.SpeedLimitResult?> = MutableLiveData(null)
    val badgeLiveData = badgeLive

    val errorLive : MutableLiveData<Boolean?> = MutableLiveData(null)
    val errorLiveData = errorLive

    val stepLive : MutableLiveData<Int?> = MutableLiveData(null)
    val stepLiveData = stepLive

    @JvmField
    val plateText = MutableLiveData<String?>(null)
    val plateTextLive = plateText

    val wrongWayVisible : MutableLiveData<Boolean> = MutableLiveData(false)
    val wrongWayVisibleLive = wrongWayVisible

    @JvmField
    val finishedVisible : MutableLiveData<Boolean> = MutableLiveData(false)
    val finishedVisibleLive = finishedVisible
    val warningQueue = ArrayList<Int>()

    /**
     * ParkingStopCallback switches this off before its second stop request and passes it to the
     * parking service with that request.
     */
    var stopSessionAllowed = true

    @JvmField
    var reportHandled = false
    /**
     * The handler runs on the main looper and is created on first use, so the delayed clears
     * posted through it run on the main thread, and removeCallbacksAndMessages(null) cancels all
     * of them at once.
     */
    val handler: Lazy<Handler> = lazy { Handler(Looper.getMainLooper()) }

    @JvmField
    var reportConfirmed = false

    val maxPercent = 100f

    @JvmField
    val countdownTimer = object : CountDownTimer(10000, 1000) {
        override fun onTick(millisUntilFinished: Long){
            // Turns remaining time into elapsed percent: with 7000 ms left, percent is 0.7 and the
            // posted value is 100 - 70 = 30, so progress climbs toward maxPercent.
            val percent = millisUntilFinished / 10000f
            val max = ((maxPercent - (percent * 100)))
            progressValue.postValue(max)
        }

        override fun onFinish() {
            // When the timer finishes, the progress value is posted as null rather than 100.
            timerRunning = false
            progressValue.postValue(null)
        }
    }

    var warningState = DataWarning.NO_WARNING
    /**
     * The setter is private, so the list is replaced only through setWarnings, which also posts
     * its head.
     */
    var warnings: MutableList<ReportEntry> = ArrayList()
        private set
    @JvmField
    var timerRunning: Boolean = false
    var locationSource = GpsConnection.GPS

    var pendingCount = 0

    var driveState: DriveState = DriveState.defaultState()

    val vehicleProfile: BaseVehicleProfile = VehicleProfileStore.getInstance(application).currentProfile

    /**
     * A single confirmation sheet is created on first use and shared with ParkingStopCallback,
     * which clears its button's loading state and dismisses it.
     */
    val bottomSheetLazy = lazy { ConfirmationBottomSheet() }

    init {
        progressVisible.postValue(true)
    }

    /**
     * Drives the UI for a report action, and any action other than ACKNOWLEDGED_REPORT and
     * USER_RATED_REPORT clears the current report at once.
     */
    fun onReportAction(action: ReportAction, reliable: Boolean) {
        val confirmVisible = confirmVisibleLive
        val loadingVisible = loadingVisibleLive
        val plateVisibleLive = this.plateVisibleLive
        val warningVisibleLive = this.warningVisibleLive

        with(action) {
            when (action) {
                ReportAction.ACKNOWLEDGED_REPORT -> {
                    warningVisibleLive.postValue(true)
                    plateVisibleLive.postValue(true)

                    with(loadingVisible) {
                        postValue(false)
                        with(confirmVisible) {
                            postValue(false)
                        }
                    }

                    // Clears the acknowledged report after five seconds unless a later rating
                    // cancels the pending callbacks first.
                    handler.value.postDelayed({ clearReport(null) }, 5000)

                }
                ReportAction.USER_RATED_REPORT -> {
                    val current = currentReportLive
                    val new = currentReportLive.value

                    // Runs only for a present report not yet handled, and the flag is set first so
                    // a second rating before clearReport(null) does nothing.
                    if (current.value != null && !reportHandled) {
                        reportHandled = true

                        // The last report is captured here, before any clear is posted, for the
                        // heading check below.
                        val newLive = lastReport.value

                        with(current.value) confirm@{
                            if (this != null && isReportRateable()) {
                                plateVisibleLive.postValue(true)
                                if (current.value?.isSpeedCam() == true) {

                                    // A speed cam rated within the last 30 days only clears the report
                                    val speedCam = current.value as? SpeedCam
                                    with(speedCam) speedCam@{
                                        if (this != null) {
                                            // Looks up the speed cam's id in a JSON object stored
                                            // in preferences and takes its non-empty string value;
                                            // a missing id, empty preference or empty value gives
                                            // null and falls through to the reliable check.
                                            val corrections = id?.let {
                                                PrefKeys.speedcamCorrectionMap.getString(getApplication<Application>())
                                                    .takeIf { json -> !json.isNullOrEmpty() }
                                                    ?.let { json -> JSONObject(json!!).optString(it).takeIf { time -> time.isNotEmpty() } }
                                            }

                                            corrections?.let { correction ->
                                                try {
                                                    val time = correction.toLong()
                                                    val difference = System.currentTimeMillis() - time
                                                    // Because of abs, a timestamp 10 days old or 10 days
                                                    // ahead both stay within 30 days and clear the
                                                    // report, while one 40 days away falls through to
                                                    // the reliable check below.
                                                    if (kotlin.math.abs(difference) > TimeUnit.DAYS.toMillis(30)) {
                                                        return@speedCam
                                                    }
                                                } catch (e: NumberFormatException) {
                                                    // An unparsable timestamp is logged and then treated
                                                    // like one older than 30 days.
                                                    AppLog.logError("Can't parse timestamp: $e")
                                                    return@speedCam
                                                }
                                                clearReport(null)
                                                // This leaves only the confirm block, so the heading
                                                // check and the warning below still run.
                                                return@confirm
                                            }
                                        }
                                    }

                                    // A reliable rating of a speed cam shows loading for five
                                    // seconds, then hides the dialog and loading and clears the
                                    // report.
                                    if (reliable) {
                                        loadingVisible.postValue(true)
                                        // makes sure the handler is created
                                        handler.value
                                        handler.value.postDelayed({
                                            with(this@ReportViewModel) {
                                                dialogShown.postValue(false)
                                                loadingVisible.postValue(false)
                                                clearReport(null)
                                            }
                                        }, 5000)
                                        return@confirm
                                    }
                                }

                                // Reached for rateable reports that are not speed cams, or are
                                // speed cams rated as unreliable; pending clears are cancelled
                                // before a new ten-second clear is posted, so an earlier
                                // five-second clear cannot cut the question short.
                                handler.value.removeCallbacksAndMessages(null)
                                confirmVisible.postValue(true)
                                with(loadingVisible) {
                                    postValue(false)
                                }
                                with(warningVisibleLive) {
                                    postValue(false)
                                }

                                val context = getApplication<Application>()

                                // The plate area shows the question text from resources instead of
                                // a plate.
                                with(context.resources.getString(R.string.common_klopt_dit)) {
                                    plateText.postValue(this)
                                }

                                handler.value.postDelayed({ clearReport(null) }, 10000)
                            }
                        }

                        // This becomes true only when a last location exists and GeoUtils finds it
                        // heading along the last report's GPS path.
                        var agreed = false

                        with(lastLocation) {
                            agreed = this != null && GeoUtils.isHeadingAlongPolyline(this,
                                    if (newLive != null) ReportUtils.getGpsPath(newLive) else null)

                        }

                        // Because && binds tighter than ||, traffic jams and AlraRex reports add
                        // the warning whenever the current report has a GPS path, and average
                        // speed checks add it only when the heading did not agree.
                        with(if (new != null) ReportUtils.getGpsPath(new) else null) {
                            if (this != null && new != null
                                    && (new.isTrafficJam() || new.isAlraRex() || new.isAvgSpeedCheck() && !agreed)) {
                                addWarning(ReportEntry(R.string.vrooom))
                            }
                        }
                    }
                }
                else -> clearReport(null)
            }
        }

    }

    /**
     * Keeps one entry per warning group: a new DATA_WARNING replaces earlier ones, and BAD_GPS and
     * NO_GPS replace each other, while other priorities are simply added. The list is then sorted
     * so the lowest priority value comes first; for example, priorities 3 and 1 become [1, 3] and
     * the priority-1 entry is published.
     */
    fun addWarning(entry: ReportEntry) {
        val entries = warnings

        when {
            entry.priority == GpsWarningLevel.DATA_WARNING.priority -> entries.removeAll { it.priority == GpsWarningLevel.DATA_WARNING.priority }
            entry.priority == GpsWarningLevel.BAD_GPS.priority || entry.priority == GpsWarningLevel.NO_GPS.priority -> entries.removeAll { it.priority == GpsWarningLevel.BAD_GPS.priority || it.priority == GpsWarningLevel.NO_GPS.priority}
        }

        entries.add(entry)

        if(entries.size > 1)
            entries.sortWith(PriorityComparator<ReportEntry>())

        setWarnings(entries)
    }

    /**
     * Orders entries by ascending priority using compareValues.
     */
    class PriorityComparator<T>: Comparator<ReportEntry> {
        override fun compare(o1: ReportEntry, o2: ReportEntry): Int {
            return compareValues(o1.priority, o2.priority)
        }
    }

    /**
     * Replaces the list and posts its first entry, or null when the list is empty, only when that
     * entry differs from the value LiveData currently holds.
     */
    fun setWarnings(_warnings : MutableList<ReportEntry>) {
        warnings = _warnings
        with(warningsLive) {
            val current = warningsLive.value
            if (current != warnings.firstOrNull())
                postValue(warnings.firstOrNull())
        }
    }

    /**
     * A wrong-way report is never set here, and any other non-null report simply becomes current.
     * Null resets every visible flag, the plate text, progress to 0, the warnings, the last report
     * and both handled flags so the next report starts fresh.
     */
    fun clearReport(report: BaseReport?) {
        if (report != null && report.isWrongWayDriver()) return

        currentReport.postValue(report)
        if (report == null) {
            with(confirmVisibleLive) {
                postValue(false)
            }
            plateText.postValue(null)
            with(loadingVisibleLive) {
                postValue(false)
            }
            with(warningVisibleLive) {
                postValue(false)
            }
            with(plateVisibleLive) {
                postValue(false)
            }
            with(progressValue) {
                postValue(0f)
            }
            warnings.clear()
            with(warningsLive) {
                postValue(null)
            }
            with(lastReport) {
                postValue(null)
            }
            dialogShown.postValue(false)

            reportHandled = false
            reportConfirmed = false

        }
    }


    /**
     * Spaces are stripped, so "AB 12 CD" is posted as "AB12CD", the report goes back to
     * unconfirmed and the wrong-way banner is hidden.
     */
    fun setPlate(plate: String) {
        reportConfirmed = false
        wrongWayVisible.postValue(false)
        plateText.postValue(plate.replace(" ", ""))
    }

    /**
     * Sends the rating only when both a current report and a cached location exist, then moves the
     * screen on through USER_RATED_REPORT with reliable set to true in either case.
     */
    fun rateReport(reliable: Boolean) {
        val application = getApplication<Application>()
        val report = currentReport.value
        val location = LocationCache.lastLocation
        if (report != null && location != null) {
            RateReportManager.getInstance(application).rateReport(report, reliable, ViewType.HUD, location)
        }
        onReportAction(ReportAction.USER_RATED_REPORT, true)
    }

    fun showWarningType(state: GpsWarningLevel) {
        // Wraps the level's text and priority in a red entry, so addWarning's grouping rules apply
        // by that priority.
        addWarning(ReportEntry(state.text, R.color.fm_red, R.color.fm_red, 88_888, state.priority))
    }
}
