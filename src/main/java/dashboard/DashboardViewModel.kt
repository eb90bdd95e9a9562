package dashboard

import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.MutableSharedFlow
import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.config2.CountryFilter
import dagger.hilt.android.lifecycle.HiltViewModel
import app.eventbus.SubscriptionManager
import app.core.coroutines.getAlertRadius
import app.core.coroutines.getReportCity
import app.core.coroutines.getSpeedLimit
import app.core.coroutines.isNotEmptyOrNull
import app.progress.RoadNames
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.location2.LocationStates
import nl.talririx.fmcore.data.model.reports.BaseReport
import nl.talririx.fmcore.data.model.reports.SpeedCam
import nl.talririx.fmcore.data.model.reports.SpeedTrap
import nl.talririx.fmcore.data.model.reports.TrafficJam
import nl.talririx.fmcore.models.data.roadinfo.RoadInfoBundle
import nl.talririx.fmcore.models.eventbuses.RoadInfoBus
import nl.talririx.fmcore.service.lookahead.EventsAheadService
import nl.talririx.fmcore.service.lookahead.model.EventAhead
import nl.talririx.fmcore.service.lookahead.model.EventAhead.Companion.asReports
import nl.talririx.fmx.models.data.country.Country
import nl.talririx.fmx.models.data.report.Report
import nl.talririx.fmx.models.data.report.ReportProgress
import nl.talririx.fmx.models.data.report.Road
import nl.talririx.fmx.models.data.report.RoadType
import nl.talririx.content.presentation.top_content.signal.SignalViewModel
import pro.ProStatusProvider
import app.util3.getReportCauseFor
import app.util3.getReportColor
import roadreports.ReportsByRoad
import app.settings4.ServiceLocator
import theme2.FmxColors
import app.perf.PerformanceTracer.startTrace
import javax.inject.Inject
import kotlin.time.Duration.Companion.seconds

/**
 * Bus subscriptions are held in disposables and launched work runs in viewModelScope; onCleared
 * releases both.
 */
@HiltViewModel
class DashboardViewModel @Inject constructor(
    internal val application: Application,
    internal val proStatusProvider: ProStatusProvider,
) : ViewModel() {

    private val disposables = SubscriptionManager()

    /** The current road information */
    val mutableRoadInfo = MutableStateFlow(RoadInfoBundle())
    val roadInfo: StateFlow<RoadInfoBundle> = mutableRoadInfo

    /** The current user position */
    internal val mutableUserPosition = MutableStateFlow<Any?>(null)

    /** Whether the search for user reports ahead is loading */
    private val mutableIsLoading = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean> = mutableIsLoading

    /** The amount of active users */
    internal val mutableUserCount = MutableStateFlow(0)
    val userCount: MutableStateFlow<Int> = mutableUserCount

    /** The road the user is on */
    internal val mutableRoad = MutableStateFlow<String?>(null)

    /** The signal shown over the dashboard */
    internal val mutableRoadType = MutableStateFlow<SignalViewModel.SignalModel?>(null)

    /** The theme to use for the dashboard */
    internal val mutableTheme = MutableLiveData<FmxColors>()
    val theme: LiveData<FmxColors> = mutableTheme

    /** Whether the dashboard is showing a loading state */
    private val mutableReportsLoading = MutableStateFlow(false)

    /** Whether the dashboard is showing a loading state  */
    val reportsLoading: StateFlow<Boolean> = mutableReportsLoading

    /** The current error, if any */
    val mutableError = MutableStateFlow<Throwable?>(null)

    /**
     * A rendezvous channel with no buffer; this class never reads it and only cancels it in
     * onCleared.
     */
    internal val channel = Channel<Unit>()

    private val mutableEvents = MutableSharedFlow<DashboardEvent>(extraBufferCapacity = 4)

    /** Requests from the dashboard to the main screen. */
    val events: SharedFlow<DashboardEvent> = mutableEvents

    fun sendEvent(event: DashboardEvent) {
        mutableEvents.tryEmit(event)
    }

    /** The job loading the reports ahead */
    internal var reportsAheadJob: Job? = null

    /** The job running the report stats polling loop */
    private var reportStatsJob: Job? = null

    private val mutableCountry = MutableStateFlow(CountryFilter.country)
    /**
     * Holds the CountryFilter value read at construction; nothing in this class updates it.
     */
    val country: StateFlow<Int> = mutableCountry

    /**
     * A flow containing all the reports, grouped by road
     */
    val reportsAhead = EventsAheadService.reportsAhead
        .map<List<EventAhead>, List<ReportsByRoad>> { reports: List<EventAhead> ->
            mutableHasReportsAhead.value = reports.isNotEmptyOrNull()
            val appReports = reports.asReports()
            val trace = startTrace("Reports omzetten voor gebruik in het dashboard")
            // After mapping, reports are sorted with ReportComparator, then grouped by country and
            // road. groupBy keeps first-seen key order, so the comparator decides the order of the
            // groups, while each road's reports are re-sorted by distanceToStart, then
            // distanceToReport.
            val reportsByRoad = appReports.map { report ->
                toReport(report.report, report.metadata.progress, report.metadata.distanceToStart.toFloat())
            }
                .sortedWith(ReportComparator<Report>())
                .groupBy { it.country }
                .flatMap { groupedByCountry ->
                    // Groepeer op wegnummer
                    groupedByCountry.value.groupBy { it.road }
                        .map { groupedByRoad ->
                            ReportsByRoad(
                                groupedByRoad.key.name,
                                groupedByRoad.key.type.toDictionary().first,
                                groupedByRoad.key.type.toDictionary().second,
                                groupedByRoad.key.type.toDictionary().third,
                                // Sorteer de reports op afstand tot de gebruiker
                                groupedByRoad.value.sortedWith(
                                    compareBy<Report>({ it.distanceToStart }, { it.distanceToReport })),
                            )
                        }
                }
            // The trace covers only the conversion, not the wait for upstream emissions.
            trace.stop()
            reportsByRoad
        }
        .onEach {
            // Every emission starts its own 3-second timer that clears the loading flag, so
            // several can be pending at once.
            viewModelScope.launch {
                delay(3.seconds)
                mutableReportsLoading.value = false
            }
        }

    /**
     * The dashboard's form of [report]. Null [progress] means there is no fraction of the jam
     * already passed, so a jam's title falls back to the delay on the active route.
     */
    fun toReport(report: BaseReport, progress: Float?, distanceToStart: Float): Report {
        // Bepaal het roadType
        val roadType = RoadType.RoadTypeUtils.fromCode(
            report.road?.let { RoadNames.getRoadType(it) },
            Country.fromIndex(report.country),
            theme.value,
        )

        // Bepaal de roadname voor weergave in het dashboard
        val roadName = when (roadType) {
            is RoadType.OtherDash,
            is RoadType.Other -> report.getReportCity()
            else -> report.road
        }

        // With progress, a jam shows only its remaining delay: minutesDelay 20 and
        // progress 0.25 give " · 15.0 min", because the product is a Float.
        return Report(
            id = report.id ?: "",
            reportType = report.icon,
            title = "${report.reportTitleText(application)}${when (val baseReport = report) {
                is TrafficJam -> {
                    if (progress != null)
                        " · ${baseReport.minutesDelay * (1.0f - progress)} min"
                    else
                        " · ${baseReport.getActualDelayInMinutesOnActiveRoute(application)} min"
                }

                else -> ""
            }
            }",
            distanceToReport = report.getAlertRadius(),
            road = Road(
                roadNumber = roadName,
                roadType = roadType,
                startName = "",
                endName = "",
            ),
            country = Country.fromIndex(report.country),
            nauticalWaterDirectionIcon = RoadType.RoadTypeUtils.describe(roadType, report, application),
            reportCause = getReportCauseFor(report, application, this@DashboardViewModel),
            isTrafficLight = report.let { it is SpeedCam && it.speedCamType.isRedLight },
            progress = if (progress != null) getReportColor(report, theme.value)?.let {
                // A progress bar needs both a progress value and a report colour; without
                // either, progress stays null.
                ReportProgress(progress, it.value.toLong())
            } else null,
            distanceToStart = distanceToStart,
            speedLimit = report.getSpeedLimit(),
            hmp = if (report.isSpeedTrapWithHmp()) (report as SpeedTrap).hectometer else null,
            baseReport = report,
        )
    }

    /**
     * The reportsAhead mapping writes this property even though it is declared below. That works
     * because the map lambda runs only once reportsAhead is collected, after construction.
     */
    private val mutableHasReportsAhead = MutableStateFlow(false)
    val hasReportsAhead: StateFlow<Boolean> = mutableHasReportsAhead

    // The dashboard box's names (app/reports/ui/DashboardBoxContent) for the reports ahead, their loading and the
    // country above.
    val reports: Flow<List<ReportsByRoad>> get() = reportsAhead
    val hasReports: MutableStateFlow<Boolean> get() = mutableHasReportsAhead
    val refreshing: MutableStateFlow<Boolean> get() = mutableReportsLoading
    val currentCountry: MutableStateFlow<Int> get() = mutableCountry

    /** Whether the users-ahead dialog shows; a tap on the users ahead sets it. */
    val showDialog = MutableStateFlow(false)
    val enabledState: MutableStateFlow<Boolean> get() = showDialog

    /** Extra bottom padding of the dashboard's signal model, in pixels. */
    val signalModelPadding = MutableStateFlow(0)


    init {
        // Each road-info update replaces the bundle and clears any stored error.
        disposables.add(RoadInfoBus.getBusRoadInfo().subscribe { roadInfo ->
            viewModelScope.launch(Dispatchers.IO, start = CoroutineStart.UNDISPATCHED) {
                mutableRoadInfo.value = roadInfo
                mutableError.value = null
            }
        })
        // Every users-ahead event launches a fresh job; overlapping events can run concurrently.
        disposables.add(RoadInfoBus.getBusUsersAhead().subscribe {
            viewModelScope.launch {
                BusSubscriptionJob(this@DashboardViewModel).invoke(it)
            }
        })
        disposables.add(LocationStates.getLocation25M().subscribe { location ->
            mutableUserPosition.value = location
        })
        // Each store emission cancels the previous polling loop and starts a new one, which runs
        // until the next emission or until viewModelScope is cancelled.
        disposables.add(ServiceLocator.getStore().subscribe {
            reportStatsJob?.cancel()
            reportStatsJob = viewModelScope.launch {
                with(ReportStatsPoller(this@DashboardViewModel)) { invoke() }
            }
        })
        resetReportsLoading()
    }

    /**
     * Clears the flag right away and launches the refresh in viewModelScope.
     */
    fun resetReportsLoading() {
        mutableReportsLoading.value = false
        viewModelScope.launch { RefreshLambda(this@DashboardViewModel)() }
    }

    override fun onCleared() {
        super.onCleared()

        // Cancel the reports ahead job
        reportsAheadJob?.cancel()

        // viewModelScope is already cancelled here, so the reset is launched in
        // ScopedResetState.scope, which outlives this ViewModel.
        ScopedResetState.scope.launch { UsersAheadResetJob() }

        channel.cancel()

        // Unsubscribe so bus callbacks stop launching work into the cancelled scope.
        disposables.clear()
    }
}
