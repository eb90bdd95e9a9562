package nl.talririx.content.presentation.top_content.signal

import analytics.events.AnalyticsEvent
import android.app.Application
import android.location.Location
import android.os.Parcelable
import androidx.annotation.DrawableRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.config2.LocationCache
import app.config2.ReportState
import app.content.signal.ExcludedReportTypes
import app.core.coroutines.LocationUtils
import app.core.coroutines.ReportUtils
import app.core.coroutines.getLocalizedContext
import app.core.coroutines.isNotEmptyOrNull
import app.eventbus.SubscriptionManager
import app.location2.LocationStates
import app.location3.GeoUtils
import app.log2.AppLog
import app.notification4.AppNotificationService
import app.progress.DistanceFormatter
import app.progress.TrafficJamProgressValue
import app.progress.ProgressCache
import app.rateditem.dao.RatedReportDatabaseHolder
import app.report.RateReportManager
import app.report.ViewType
import app.sheet2.WarningSheetState
import app.util3.getReportCauseFor
import app.util3.getThanksMessage
import trafficsign.text.getNoAccessLabel
import trafficsign.text.getRestrictionLabel
import app.work.WorkScheduler
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize
import kotlin.math.roundToInt
import kotlin.time.Duration.Companion.seconds
import nl.talririx.earlywarning.model.EarlyWarningTypeEnum
import nl.talririx.features.bledevices.models.data.TalririxDeviceButtonEvent
import nl.talririx.fmcore.data.model.reports.AvgSpeedCheck
import nl.talririx.fmcore.data.model.reports.BaseReport
import nl.talririx.fmcore.data.model.reports.Incident
import nl.talririx.fmcore.data.model.reports.ServiceVehicle
import nl.talririx.fmcore.data.model.reports.SpeedCam
import nl.talririx.fmcore.data.model.reports.SpeedCamType
import nl.talririx.fmcore.data.model.reports.SpeedTrap
import nl.talririx.fmcore.data.model.reports.TrafficJam
import nl.talririx.fmcore.feature.trafficsign.model.TrafficSignReport
import nl.talririx.fmcore.models.data.cits.CitsLaneClosed
import nl.talririx.fmcore.models.data.reports.EarlyWarningReport
import nl.talririx.fmcore.models.eventbuses.AlertedReport
import nl.talririx.fmcore.models.eventbuses.AppNotificationBus
import nl.talririx.fmcore.models.eventbuses.NotificationEvent
import nl.talririx.fmcore.models.eventbuses.NotificationType
import nl.talririx.models.eventbuses.busDeviceButton
import rge.tech.usuarios.R
import javax.inject.Inject
import java.util.Collections

@HiltViewModel
class SignalViewModel @Inject constructor(
    private val context: Application,
    private val insider: WorkScheduler
) : ViewModel() {

    private val subscriptions = SubscriptionManager()

    private var signals: List<SignalModel> = emptyList()

    private val _currentSignal = MutableLiveData<SignalModel?>(null)
    val currentSignal = _currentSignal as LiveData<SignalModel?>

    /** Emits when the shown signal goes away. */
    val signalReset: LiveData<Unit> = MediatorLiveData<Unit>().apply {
        addSource(currentSignal) { if (it == null) value = Unit }
    }

    /** Emits when a signal comes or goes: the driver's pin is bigger while one shows. */
    val driverMarkerReload: LiveData<Boolean> = currentSignal.map { it != null }.distinctUntilChanged()

    private val _pendingSignal = MutableLiveData<SignalModel?>(null)
    val pendingSignal = _pendingSignal as LiveData<SignalModel?>

    private val _rateModel = MutableLiveData<RateModel?>(null)
    val rateModel = _rateModel as LiveData<RateModel?>

    private val _fallbackCounter = MutableLiveData(0)
    val fallbackCounter = _fallbackCounter as LiveData<Int>

    private var lastRatedReport: BaseReport? = null
    private val _distanceProgress = MutableLiveData<Float>(0f)
    val distanceProgress: LiveData<Float> = _distanceProgress
    private val _loadingState = MutableStateFlow<WarningSheetState?>(null)
    val loadingState = _loadingState as StateFlow<WarningSheetState?>

    /**
     * laneIndex is set in [loadSignals]
     * @see loadSignals
     * */
    private val _laneIndex = MutableStateFlow<Int?>(-1)
    val laneIndex = _laneIndex as StateFlow<Int?>

    // The latest report from which we want to be able to rate the traffic conditions.
    private var currentReport: BaseReport? = null

    /**
     * Reports already handed to onReportShown. Nothing in this class ever removes entries.
     */
    private val ratedReports: HashSet<BaseReport> = hashSetOf()

    private val reportProgress: MutableMap<BaseReport, Float> = hashMapOf()
    /**
     * A synchronized map, but read-then-write sequences still lock on the map itself.
     */
    private val reportDistances: MutableMap<BaseReport, Float> =
        Collections.synchronizedMap(HashMap())

    internal var currentRatedReport: BaseReport? = null

    /**
     * Decides whether a report may be rated.
     */
    private val rateabilityChecker = RatedReportDatabaseHolder.getDatabase(context).ratedReportDao()

    // Job handles

    /**
     * Store the job object that handles the opening of a sign in order to prevent
     * multiple signs being opened.
     */
    private var alertJob: Job? = null

    /**
     * Store the job object that handles the rate model of the current report.
     */
    private var reportJob: Job? = null

    /**
     * Store the job object that handles the fallback rate.
     */
    private var fallbackRateJob: Job? = null

    /**
     * Store the job object that handles the active speed cam. Only one speed cam can be active at the
     * same time; the job is cancelled when the speed cam is cleared.
     */
    private var speedCamJob: Job? = null

    private var activeSpeedCam: SpeedCam? = null

    /**
     * Initialize the subscriptions that will register a handler for the following events:
     * * Notification events (alerted, updated or removed reports)
     * * Alerted reports
     * * Location change
     * * Bluetooth buttons
     */
    init {
        subscriptions.add(AppNotificationBus.getBusNotificationEvent()
            .subscribe(::onNotificationEvent))

        subscriptions.add(AppNotificationBus.getBusAlertedReports()
            .subscribe { items ->
                viewModelScope.launch {
                    loadSignals(items)
                }
            })

        subscriptions.add(
            LocationStates.getLocation25M()
                .subscribe(::onLocationChanged)
        )

        subscriptions.add(busDeviceButton
            .subscribe(::onDeviceButtonEvent))
    }

    /**
     * Load the list of signs to display.
     * The first sign that is not excluded and has no progress becomes the current sign.
     */
    private suspend fun loadSignals(items: Collection<AlertedReport>) {
        val alerted = items.map { buildSignal(it.report) }
        val highestPriorityReport = alerted.firstOrNull {
            // Assigned for every candidate the predicate examines, so it ends holding the lane of
            // the chosen report, or of the last item when none qualifies. It is -1 when that
            // report is not a CitsLaneClosed, and it stays unchanged when items is empty.
            _laneIndex.value = (it.originalReport as? CitsLaneClosed)?.laneIndex ?: -1
            // Exclusion compares the exact runtime class, so subclasses of an excluded type are
            // not excluded. A sign with progress counts as already passed.
            !ExcludedReportTypes.types.contains(it.originalReport::class.java) && it.progress == null
        }?.originalReport

        AppLog.d("SignalViewModel", "highestPriorityReport: ${highestPriorityReport?.id}")

        // When nothing qualifies, the sign that was shown is handed to onReportShown once before
        // it disappears.
        if (highestPriorityReport == null) {
            // clear the first report
            val lastReport = currentSignal.value?.originalReport
            _currentSignal.value = null
            // If there is a previous report and it isn't rated yet, handle it before it disappears
            if (lastReport != null && !ratedReports.contains(lastReport)) {
                onReportShown(lastReport)
            }
        } else {
            // Remove possible active speed cams if the highest priority report has changed
            if (activeSpeedCam != null && highestPriorityReport != activeSpeedCam) {
                clearSpeedCam()
            }

            _currentSignal.value = buildSignalOrNull(highestPriorityReport)
        }

        signals = alerted

        updateSignals()
    }

    private fun shouldShowSignal(report: BaseReport) = when (report) {
        is SpeedCam -> report.speedCamType != SpeedCamType.TRAFFIC_CAMERA
        is SpeedTrap -> true
        is AvgSpeedCheck -> true
        is ServiceVehicle -> true
        is EarlyWarningReport -> when (report.earlyWarningTypeEnum) {
            EarlyWarningTypeEnum.RAILWAY_CROSSING -> false
            EarlyWarningTypeEnum.UNSECURED_RAILWAY_CROSSING -> false
            EarlyWarningTypeEnum.BE_RAILWAY_CROSSING -> false
            EarlyWarningTypeEnum.BE_UNSECURED_RAILWAY_CROSSING -> false
            EarlyWarningTypeEnum.BRIDGE_CLOSED -> false
            EarlyWarningTypeEnum.AMBULANCE -> false
            EarlyWarningTypeEnum.FIRE_DEPARTMENT -> false
            EarlyWarningTypeEnum.POLICE -> false
            else -> true
        }

        // Incident types are matched by their enum position
        is Incident -> when (report.incidentType.ordinal) {
            // Matched by enum position, so reordering or inserting IncidentType constants changes
            // which incidents get a sign.
            2, 4, 5, 6, 27 -> true
            else -> false
        }

        else -> false
    }

    /**
     * Handler which will be called upon receiving a notification event.
     * @param event The event containing the report
     */
    private fun onNotificationEvent(event: NotificationEvent?) {
        // Same lock as the @Synchronized methods and setCurrentReport. The launched coroutines run
        // outside it.
        synchronized(this@SignalViewModel) {
            if (event == null) return
            when (event.notificationType) {
                NotificationType.ALERTED -> {
                    viewModelScope.launch {
                        // A wrong way driver becomes the report to rate
                        val nextReport = event.report
                        if (nextReport is Incident && nextReport.isWrongWayDriver()) {
                            setCurrentReport(nextReport)
                        }
                    }

                    val currentReport = currentSignal.value?.originalReport
                    val nextReport = event.report

                    // Only show the alerted sign when its alert radius is not larger than the current one
                    if ((currentReport == null ||
                                ReportUtils.getAlertRadius(nextReport) <= ReportUtils.getAlertRadius(currentReport)) &&
                        shouldShowSignal(nextReport)
                    ) {
                        // Only the latest alert may set the current sign; an earlier build still
                        // in flight is dropped.
                        alertJob?.cancel()
                        alertJob = viewModelScope.launch {
                            _currentSignal.value = buildSignalOrNull(nextReport)
                        }
                    }

                    // If the rate model has something to be displayed, hide it and cancel the current job
                    if (rateModel.value != null) {
                        // postValue applies later on the main thread, so rateModel.value can still
                        // hold the old model right after this.
                        _rateModel.postValue(null) // clear old rate model
                        reportJob?.cancel()
                    }

                    // User received a report
                    insider.addItem(AnalyticsEvent.PredefinedEvents.reportReceived())
                }

                NotificationType.UPDATED -> {
                    viewModelScope.launch {
                        val path = ReportUtils.getGpsPath2(event.report)

                        // Discarding the notification does not stop the refresh below.
                        if (path == null || path.isEmpty()) {
                            // If the path was removed, discard the notification
                            AppNotificationService.getInstance(context)
                                .discardUnavailableReport(event.report)
                        }

                        // Refresh the current report
                        if (event.report == currentSignal.value?.originalReport) {
                            _currentSignal.value = buildSignalOrNull(event.report)
                        }
                    }
                }

                NotificationType.REMOVED -> {
                    synchronized(reportDistances) {
                        reportDistances.remove(event.report)
                    }
                }

                else -> {}
            }
        }
    }

    private fun onLocationChanged(location: Location) {
        viewModelScope.launch {
            updateSignals()
        }
    }

    private fun onDeviceButtonEvent(event: TalririxDeviceButtonEvent) {
        // Falls back to the report in the rate model only while it has not been rated yet.
        val current = currentSignal.value?.originalReport ?:
                rateModel.value?.let { if (it.isRated) null else it }?.reportToRate

        // lastRatedReport keeps repeated button presses from rating the same report twice. The
        // blue button counts as a positive rating.
        if (current != null && current.isReportRateable() && lastRatedReport != current) {
            rateReport(current, event.isBlueButton())
            lastRatedReport = current

            // Discard current notification
            AppNotificationService.getInstance(context)
                .discardUnavailableReport(current)
        }
    }

    /**
     * Build the sign model for a report, including its title, distance and progress.
     */
    private suspend fun buildSignal(report: BaseReport): SignalModel {
        val location = GeoUtils.getLocationOrDefault(context)
        val status = ProgressCache.getProgressResult(report, context)

        // Uses the progress distance when there is one, otherwise the straight-line distance from
        // the current or default location.
        val distance = status?.meters ?: LocationUtils.distanceMeters(location, report.location)

        // Progress in percent, limited to 0..100
        var progress = status?.fraction()?.times(100)?.let {
            // Example: a fraction of 1.2 gives 120, clamped to 100; a fraction of -0.1 gives 0.
            if (it > 100f) 100f else if (it < 0f) 0f else it
        }

        // Remember the progress, or reuse the last known progress of this report
        if (progress != null) {
            // The last progress is reused whenever the cache returns none. Once a report has
            // progress it keeps it until onCleared, so buildSignalOrNull keeps returning null for
            // it.
            reportProgress[report] = progress
        } else if (reportProgress.containsKey(report)) {
            progress = reportProgress[report]
        }

        return SignalModel(
            isLarge = report == currentRatedReport,
            originalReport = report,
            icon = report.icon,
            title = when (report) {
                is SpeedTrap -> {
                    // Append the hectometer to the title
                    var text = context.getString(R.string.common_speed_trap)
                    if (report.hectometer != null) {
                        text = context.getLocalizedContext()
                            .getString(
                                R.string.speech_speed_trap_nl,
                                text,
                                report.hectometer.toString()
                            )
                    }
                    text
                }

                is AvgSpeedCheck -> {
                    // The value from ReportState is shown only with progress, when it is positive
                    // and no report is being rated.
                    val speedLimit = ReportState.countState.value.toInt()

                    if (status != null && speedLimit > 0 && currentRatedReport == null) {
                        context.getLocalizedContext().getString(
                            R.string.x_kmh_avg,
                            speedLimit.toString()
                        )
                    } else report.reportTitleText(context.getLocalizedContext())
                }

                is TrafficJam -> {
                    // Calculate the remaining delay from the progress, otherwise use the delay on the active route
                    if (status != null) {
                        // Example: 20 minutes of delay at a fraction of 0.25 leaves (1 - 0.25) *
                        // 20 = 15 minutes. A MapOverlay supplies its own minutes.
                        val delay: Number = if (status is TrafficJamProgressValue) status.minutes else {
                            (1 - status.fraction()) * report.minutesDelay
                        }
                        context.getLocalizedContext().getString(
                            R.string.another_x_minutes_delay,
                            delay.toDouble().roundToInt().toString()
                        )
                    } else {
                        context.getLocalizedContext().getString(R.string.common_traffic_jam) +
                                " · ${report.getActualDelayInMinutesOnActiveRoute(context.getLocalizedContext())} min"
                    }
                }

                is Incident -> {
                    if (report.isWrongWayDriver()) {
                        report.reportTitleText(context.getLocalizedContext())
                    } else if (status != null) {
                        context.getLocalizedContext().getString(
                            R.string.common_still_x,
                            DistanceFormatter.formatDistance(
                                context.getLocalizedContext(),
                                92,
                                status.meters
                            )
                        )
                    } else {
                        report.reportTitleText(context.getLocalizedContext())
                    }
                }

                is TrafficSignReport -> {
                    // The title is empty when the report has no icon source.
                    report.iconSource?.let {
                        it.getNoAccessLabel(context.getLocalizedContext())
                    } ?: ""
                }

                else -> report.reportTitleText(context.getLocalizedContext())
            },
            maxSpeed = ReportUtils.getSpeedLimit(report)
                .let { if (it > 0) it else null },
            distance = distance,
            description = when (report) {
                is Incident -> getReportCauseFor(report, context, this@SignalViewModel)
                    .takeUnless { it.isNullOrBlank() }

                is TrafficSignReport -> report.iconSource?.let {
                    it.getRestrictionLabel(context.getLocalizedContext())
                }

                else -> null
            },
            progress = progress,
            progressColorRes = report.reportColor,
            showRateButton = activeSpeedCam == report,
            cause = getReportCauseFor(report, context, this@SignalViewModel)
                .takeUnless { it.isNullOrBlank() }
        )
    }

    /**
     * Rebuild all signs and update the current and the pending sign.
     */
    private suspend fun updateSignals() {
        signals = signals.map {
            buildSignal(it.originalReport)
        }

        val currentReport = _currentSignal.value
        if (currentReport != null) {
            // Fetch the most recent value for the current sign from signals, otherwise build a new one.
            val nextReport = signals.firstOrNull { it.originalReport == currentReport.originalReport }
                ?: buildSignal(currentReport.originalReport)

            // Returns the distance stored by the previous update and stores the new one in the
            // same step. Both keys are the same report, because nextReport was found by equality
            // or built from it. The lock keeps a REMOVED event from interleaving.
            val previousDistance = synchronized(reportDistances) {
                val current = reportDistances[nextReport.originalReport]
                reportDistances[currentReport.originalReport] = nextReport.distance
                current
            }

            // Reaching progress hands the report to onReportShown once.
            if (nextReport.progress != null && !ratedReports.contains(currentReport.originalReport)) {
                onReportShown(currentReport.originalReport)
            }

            // Keep showing the sign while there is a path, or while the distance is large and not increasing
            val keepShowing = ReportUtils.getGpsPath2(currentReport.originalReport).isNotEmptyOrNull() ||
                    (nextReport.distance >= 75f &&
                            (previousDistance == null || previousDistance >= nextReport.distance))

            if (!keepShowing) {
                // The current sign is not cleared here. onReportShown changes it only for a speed
                // cam.
                onReportShown(currentReport.originalReport)
            } else {
                _currentSignal.value = buildSignalOrNull(currentReport.originalReport)
            }
        }

        // Update progress on pending sign.
        _pendingSignal.value = signals.firstOrNull { it.progress != null }
    }

    internal suspend fun buildSignalOrNull(originalReport: BaseReport): SignalModel? {
        val current = buildSignal(originalReport)

        // A sign with progress has already been passed, so it is not shown as the current sign.
        return if (current.progress != null) {
            // A sign with progress has already been passed
            null
        } else current
    }

    /**
     * Rate a report and show the thanks message for a few seconds.
     */
    @Synchronized
    fun rateReport(report: BaseReport, isRated: Boolean) {
        // The rating is sent only when a location is cached, but the thanks message is shown
        // either way.
        LocationCache.lastLocation?.let { location ->
            RateReportManager.getInstance(context)
                .rateReport(
                    report,
                    isRated,
                    ViewType.DEFAULT,
                    location,
                    false,
                    null
                )
        }

        // Cancelled so that the delayed clear of an earlier model cannot hide the new one.
        reportJob?.cancel()

        reportJob = viewModelScope.launch {
            // Build a rate text to be shown on the bubble pop-up
            val rateText = getThanksMessage(context, report)
            _rateModel.postValue(
                RateModel(
                    isRated = true,
                    reportToRate = report,
                    rateText = rateText,
                    rating = isRated
                )
            )

            delay(3.seconds)

            // After 3 seconds delay, set the rate model to be hidden
            _rateModel.postValue(null)
        }
    }

    /**
     * Action to be done when the user presses dismiss button on the top content bar.
     * @param report The report to be dismissed
     */
    fun dismissReport(report: BaseReport) {
        setCurrentReport(report)
        AppNotificationService.getInstance(context)
            .discardUnavailableReport(report)

        // The speed cam and the sign are cleared only when the dismissed report is the active
        // speed cam and is also on screen.
        if (report == activeSpeedCam) {
            if (currentSignal.value?.originalReport == activeSpeedCam) {
                clearSpeedCam()
                _currentSignal.value = null
            }
        }
    }

    /**
     * Set the report to rate. When it changes, the rating flow starts again.
     */
    private fun setCurrentReport(report: BaseReport) {
        synchronized(this@SignalViewModel) {
            // Compared by id, so an updated copy of the same report does not restart the rating
            // flow.
            if (currentReport?.id != report.id) {
                currentReport = report
                reportJob?.cancel()
                reportJob = viewModelScope.launch {
                    _rateModel.postValue(
                        RateModel(
                            isRated = false,
                            reportToRate = report,
                            rateText = report.reportTitleText(context.getLocalizedContext()),
                            rating = null
                        )
                    )
                }
            }
        }
    }

    /**
     * Show the loading state for the given time.
     * @param timeMs the time for which the loading state is shown
     */
    suspend fun showLoadingFor(timeMs: Long) {
        // Runs in the caller's coroutine. If it is cancelled during the delay, the state stays
        // Shown.
        _loadingState.value = WarningSheetState.Shown.INSTANCE
        delay(timeMs)
        _loadingState.value = WarningSheetState.Hidden.INSTANCE
    }

    /**
     * Launch the fallback rate job, which hides the rate model after 20 seconds.
     */
    @Synchronized
    fun startFallbackRateJob() {
        // Only one 20-second timer runs at a time.
        cancelFallbackRateJob()
        fallbackRateJob = viewModelScope.launch {
            delay(20.seconds)
            // Cancelled first so that a pending post from reportJob cannot show the model again
            // after it is hidden.
            reportJob?.cancel()
            _rateModel.postValue(null)
        }
    }

    @Synchronized
    fun cancelFallbackRateJob() {
        fallbackRateJob?.cancel()
    }

    override fun onCleared() {
        // The bus handlers are stopped first so that no new jobs start while the others are
        // cancelled.
        subscriptions.clear()

        alertJob?.cancel()
        reportJob?.cancel()
        fallbackRateJob?.cancel()
        speedCamJob?.cancel()

        _rateModel.postValue(null)

        reportProgress.clear()
    }

    @Parcelize
    data class RateModel(
        val isRated: Boolean,
        val reportToRate: BaseReport,
        val rateText: String,
        val rating: Boolean?
    ) : Parcelable

    data class SignalModel(
        val isLarge: Boolean,
        val originalReport: BaseReport,
        @DrawableRes val icon: Int,
        val title: String,
        val maxSpeed: Int?,
        val distance: Float,
        val description: String?,
        val progress: Float?,
        val progressColorRes: Int,
        val showRateButton: Boolean,
        val cause: String?
    )

    /**
     * Handle a report that has been shown: mark it, make it the report to rate when possible and
     * discard its notification when it has no path anymore. A speed cam that cannot be rated yet
     * becomes the active speed cam.
     */
    private suspend fun onReportShown(report: BaseReport) {
        /**
         * Marked before anything else, so the ratedReports checks in loadSignals and updateSignals
         * call this only once per report.
         */
        ratedReports.add(report)
        val canRate = report.id?.let { rateabilityChecker.findRatedItem(it) } == null

        /**
         * Reports other than speed cams, and speed cams that may be rated, go through the rating
         * path. A speed cam that may not be rated yet becomes the active speed cam instead.
         */
        if (report !is SpeedCam || canRate) {
            if (report.isReportRateable() && canRate) {
                setCurrentReport(report)

                val path = ReportUtils.getGpsPath2(report)
                if (path.isNullOrEmpty()) {
                    // If the path was removed, discard the notification
                    AppNotificationService.getInstance(context)
                        .discardUnavailableReport(report)
                }
            } else if (report !is TrafficSignReport) {
                // If the path was removed, discard the notification
                val path = ReportUtils.getGpsPath2(report)
                // Early warnings and traffic signs keep their notification even without a path.
                if (path.isNullOrEmpty() && report !is EarlyWarningReport) {
                    AppNotificationService.getInstance(context)
                        .discardUnavailableReport(report)
                }
            }
        } else if (activeSpeedCam != report) {
            // Discards the notification of the previous active speed cam before replacing it.
            clearSpeedCam()

            activeSpeedCam = report
            // Refreshes the signs once, so showRateButton is rebuilt for the new active speed cam.
            speedCamJob = viewModelScope.launch { updateSignals() }

            _currentSignal.value = buildSignalOrNull(report)
        }
    }

    /**
     * Remove the active speed cam and update current UI if needed.
     */
    internal fun clearSpeedCam() {
        AppNotificationService.getInstance(context)
            .discardUnavailableReport(activeSpeedCam)
        speedCamJob?.cancel()
        // The display is cleared only when it is showing the speed cam being removed.
        if (_currentSignal.value?.originalReport == activeSpeedCam) {
            _currentSignal.value = null
        }
        activeSpeedCam = null
    }
}

/** The progress bar's colour resource, as the signal card reads it. */
val SignalViewModel.SignalModel.progressColor: Int get() = progressColorRes
