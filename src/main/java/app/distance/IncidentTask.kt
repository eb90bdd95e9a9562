/*
 * Tracks road incidents around the user's position and turns GPS-path events into alerts,
 * notifications and bus events. Incidents are loaded from the local report-trace database by
 * geohash, and location updates received between onStart and onStop are passed to
 * IncidentLocationUpdate. That processing calls back into enterIncidentLocation,
 * onInsideReportPath and the three leaving/passed/remove handlers. These handlers share the
 * synchronized activeIncidentAlerts set, the spam filter and the global ReportState.incident slot.
 * Alerts are added through setIncidentActive, and each removal handler needs two calls before it
 * removes anything, because the first call only sets canBeRemoved.
 */
package app.distance

import android.content.Context
import android.location.Location
import androidx.lifecycle.Lifecycle
import app.alerts2.ReportProcessor
import app.analytics.getAnalytics
import app.cits4.IncidentMonitoringSender
import app.config2.ReportState
import app.core.coroutines.filterIncidentsByEnabledTypes
import app.core.coroutines.launchInScope
import app.data.sync.ReportsDataManager
import app.lazy.SingletonHolder
import app.lifecycle.observer.FlowObserver
import app.listeners.ReportActions
import app.location2.LocationStates
import app.log2.AppLog
import app.progress.ReportProximity
import app.settings5.AppPreferences
import app.trace.ReportTraceManager
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlin.time.Duration.Companion.seconds
import java.util.Collections
import nl.talririx.fmcore.data.api.util.toIncidentList
import nl.talririx.fmcore.data.databases.reports.DbReportsDatabase
import nl.talririx.fmcore.data.model.reports.Incident
import nl.talririx.fmcore.data.model.reports.IncidentType
import nl.talririx.fmcore.data.model.reports.SignallingSpamFilterImpl
import nl.talririx.fmcore.models.eventbuses.AppNotificationBus
import nl.talririx.fmcore.models.eventbuses.RoadClosureValidationBus

class IncidentTask(internal val context: Context) :
    BaseReportTask<Incident>() {

    private val notifier: ReportActions = getAnalytics()
    /**
     * Holds one IncidentAlert per active incident. The set is synchronized for single calls, but
     * every find, none, any or clear on it is wrapped in synchronized(activeIncidentAlerts) so
     * that iteration cannot run while another thread changes the set.
     */
    internal val activeIncidentAlerts: MutableSet<IncidentAlert> =
        Collections.synchronizedSet(HashSet())
    internal val spamFilter = SignallingSpamFilterImpl()
    private val traceRepository = ReportTraceManager.getInstance(context)
    internal val database = DbReportsDatabase.getInstance(context)
    /**
     * Incidents whose location has already been reached, so the at-location event is posted only
     * once per incident until onStop clears the list.
     */
    private val atLocationIncidents: ArrayList<Incident> = ArrayList()
    /**
     * Read by setIncidentActive to register incidents with the spam filter; while it is null that
     * registration does not happen.
     */
    internal var lastLocation: Location? = null
    /**
     * Pending delayed "warning passed" callback. It is cancelled on onStart and onStop.
     */
    private var warningJob: Job? = null

    companion object {
        fun getInstance(context: android.content.Context) = FACTORY.getInstance(context)
        var lastIncident: Incident? = null
        var incidentBuffer: ArrayList<Incident>? = null

        @JvmField
        val FACTORY = IncidentTaskFactory(::IncidentTask)
        @JvmStatic
        fun shouldSignal(incident: Incident): Boolean {
            return incident.shouldSignal && incident.incidentType != IncidentType.HEAVY_TRAFFIC &&
                incident.incidentType != IncidentType.CLOSURE_WITH_REROUTE
        }
    }

    private val incidentLoader: ReportProcessor<Incident> =
        object : ReportProcessor<Incident> {
            // Looks up stored report traces for the given geohashes, converts them to incidents
            // and keeps only the types enabled for this context.
            override suspend fun processReports(geoHashes: List<String>): List<Incident> {
                val traces = database.getReportTraceDao().findByGeoHashes(geoHashes)
                val incidents = traces.toIncidentList()
                return incidents.filterIncidentsByEnabledTypes(context)
            }
        }

    /**
     * Enabled whenever the sync value is zero or more; for example, -1 maps to false and 0 maps to
     * true.
     */
    private val distanceFlow: Flow<Boolean> =
        ReportsDataManager.syncFlow.map { it >= 0 }


    override fun reportFlow(): ReportProcessor<Incident> = incidentLoader

    override fun enabledFlow(): Flow<Boolean> = distanceFlow

    init {
        //on main thread listen to report count
        launchInScope(Dispatchers.Main) {
            // Collects the sync flow only between ON_START and ON_STOP. Each emission starts a
            // stale-alert sweep on the Default dispatcher, so the sweep stays off the main thread.
            FlowObserver(
                lifecycle,
                ReportsDataManager.syncFlow,
                Lifecycle.Event.ON_START,
                Lifecycle.Event.ON_STOP
            ) { _ ->
                launchInScope(Dispatchers.Default) {
                    RemoveStaleIncidentAlerts(this@IncidentTask).run()
                }

            }
        }
    }

    fun enterIncidentLocation(incident: Incident) {
        AppLog.debug("[IncidentTask] atLocationOfIncident: ${incident.id} ${incident.incidentType}")

        // Depends on Incident equality; a repeated call for an incident that is already listed
        // only logs.
        if (!atLocationIncidents.contains(incident)) {
            atLocationIncidents.add(incident)
            AppNotificationBus.getBusAtReportLocationEvent().post(incident)
        }
    }

    /**
     * Called when the user is inside an incident's GPS path. An existing alert with the same id is
     * marked wasInsideGpsPath; when no alert has that id, a new one is created. The traffic-jam
     * notification and the ALRAREX global state are set on every call, not only the first.
     */
    fun onInsideReportPath(incident: Incident) {
        val msg = "[IncidentTask] insideReportGPSPath: ${incident.id} ${incident.incidentType}"
        AppLog.defaultLogger?.info(msg)

        try {
            FirebaseCrashlytics.getInstance().log(msg)
        } catch (exception: IllegalStateException) {
            AppLog.logErrorThrowable("Exception logging to firebase crashlytics", exception)
        }

        // The lookup and the insert share one lock on the set, so two callers cannot both see
        // "none" for the same id. The ALRAREX check inside setIncidentActive takes the same lock
        // again.
        synchronized(activeIncidentAlerts) {
            val existing = activeIncidentAlerts.find { a -> a.incident.id == incident.id }
            existing?.wasInsideGpsPath = true

            if (activeIncidentAlerts.none { a -> a.incident.id == incident.id }) {
                setIncidentActive(incident)
            }
        }

        if (shouldSignal(incident)) {
            notifier.showTrafficJam(context, incident)
        }
        if (incident.incidentType == IncidentType.ALRAREX) {
            ReportState.incident = incident
        }
    }

    fun shouldWarn(
        incident: Incident,
        lastLocation: Location,
        firstLocation: Location?,
        tag: String?,
        ignoreDistance: Float,
        checkReverseBearingOnly: Boolean
    ): Boolean {
        // An incident without a location never warns.
        val incidentLoc = incident.location ?: return false

        val cachedTraces = traceRepository.getCachedTraces(incident)
        val travelBearing = lastLocation.getBearing()
        val minTraceBearing = firstLocation?.getBearing()
        // Always null, so ReportProximity receives no maximum allowed distance.
        val maxTraceBearing: Int? = null
        // bearing1 and bearing2 are passed as the maximum and minimum warn bearings, in that
        // order.
        val maxWarnBearing = incident.bearing1
        val minWarnBearing = incident.bearing2
        // Alrarex use the preference's default range; every other type uses 20.
        val maxWarnDistance = if (IncidentType.ALRAREX == incident.incidentType) AppPreferences.alraRexSeconds.defaultValue else 20

        return ReportProximity.shouldWarn(
            incident,
            cachedTraces,
            lastLocation,
            travelBearing,
            incidentLoc,
            ignoreDistance,
            minTraceBearing,
            maxWarnBearing,
            minWarnBearing,
            maxWarnDistance,
            maxTraceBearing,
            tag,
            checkReverseBearingOnly,
        )
    }

    /**
     * Needs two calls to take effect: the first only sets canBeRemoved and returns, and a later
     * call does the removal. The flag is shared with onPassedReportWarning and
     * removeReportWarning, so after any one of them has primed it, a call to any of them
     * completes.
     */
    @Synchronized
    fun onLeavingReportPath(incidentAlert: IncidentAlert) {
        if (!incidentAlert.canBeRemoved) {
            incidentAlert.canBeRemoved = true
            return
        }

        val msg = "[IncidentTask] leavingReportGPSPath: ${incidentAlert.incident.id}"
        AppLog.defaultLogger?.info(msg)
        try {
            FirebaseCrashlytics.getInstance().log(msg)
        } catch (exception: IllegalStateException) {
            AppLog.logErrorThrowable("Exception logging to firebase crashlytics", exception)
        }

        synchronized(activeIncidentAlerts) {
            activeIncidentAlerts.remove(incidentAlert)
        }

        // Dismissal is only sent for incidents that were signalled, matching the queueReport call
        // in setIncidentActive.
        if (shouldSignal(incidentAlert.incident)) {
            notifier.dismissReport(context, incidentAlert.incident)
        }

        if (incidentAlert.incident.incidentType == IncidentType.ALRAREX) {
            ReportState.incident = null
        }
        // A false event tells road-closure validation that the closure is no longer active;
        // setIncidentActive posts true for the same incident.
        if (incidentAlert.incident.incidentType == IncidentType.ROAD_CLOSURE) {
            RoadClosureValidationBus.busRoadClosureValidation.post(
                RoadClosureValidationBus.Event(
                    incidentAlert.incident,
                    false
                )
            )
        }
    }

    /**
     * Uses the same two-call canBeRemoved rule as onLeavingReportPath. For signalled incidents the
     * "passed" callback runs 5 seconds later on the main thread, unless onStart or onStop cancels
     * warningJob first.
     */
    @Synchronized
    fun onPassedReportWarning(incidentAlert: IncidentAlert) {
        if (!incidentAlert.canBeRemoved) {
            incidentAlert.canBeRemoved = true
            return
        }

        val msg = "[IncidentTask] passedReportWarning: ${incidentAlert.incident.id}"
        AppLog.defaultLogger?.info(msg)
        try {
            FirebaseCrashlytics.getInstance().log(msg)
        } catch (exception: IllegalStateException) {
            AppLog.logErrorThrowable("Exception logging to firebase crashlytics", exception)
        }

        synchronized(activeIncidentAlerts) {
            activeIncidentAlerts.remove(incidentAlert)
        }

        if (shouldSignal(incidentAlert.incident)) {
            if (incidentAlert.incident.incidentType == IncidentType.ALRAREX) {
                ReportState.incident = null
            }
            // Starting a new job does not cancel the previous one. The previous job is cancelled
            // only when the new job ends with a cause, such as cancellation or failure.
            val previousJob = warningJob
            warningJob = launchInScope(Dispatchers.Main) {
                delay(5.seconds)
                notifier.onFullscreenWarningPassed(
                    context,
                    incidentAlert.incident
                )
            }
            warningJob?.invokeOnCompletion { cause -> if (cause != null) previousJob?.cancel() }
        }
    }

    /**
     * Uses the same two-call canBeRemoved rule. The report dialog is shown, and the ALRAREX slot
     * cleared, before the alert is removed from the set.
     */
    fun removeReportWarning(incidentAlert: IncidentAlert) {
        if (!incidentAlert.canBeRemoved) {
            incidentAlert.canBeRemoved = true
            return
        }

        val msg = "[IncidentTask] removeReportWarning: ${incidentAlert.incident.id} ${incidentAlert.incident.incidentType}"
        AppLog.defaultLogger?.info(msg)

        try {
            FirebaseCrashlytics.getInstance().log(msg)
        } catch (exception: IllegalStateException) {
            AppLog.logErrorThrowable("Exception logging to firebase crashlytics", exception)
        }

        if (shouldSignal(incidentAlert.incident)) {
            notifier.showReportDialog(context, incidentAlert.incident)
        }

        if (incidentAlert.incident.incidentType == IncidentType.ALRAREX) {
            ReportState.incident = null
        }

        synchronized(activeIncidentAlerts) {
            activeIncidentAlerts.remove(incidentAlert)
        }
        if (incidentAlert.incident.incidentType == IncidentType.ROAD_CLOSURE) {
            RoadClosureValidationBus.busRoadClosureValidation.post(
                RoadClosureValidationBus.Event(
                    incidentAlert.incident,
                    false
                )
            )
        }
    }

    /**
     * Adds an alert without checking for an existing one with the same id. onInsideReportPath does
     * that check before calling here.
     */
    fun setIncidentActive(incident: Incident) {
        if (incident.incidentType == IncidentType.ALRAREX) {
            // Only one ALRAREX alert is active at a time. A second alrarex incident is ignored
            // while one is active.
            synchronized(activeIncidentAlerts) {
                // This check and the add below use separate synchronized blocks, so the lock is
                // released between them.
                val worksInProgress = activeIncidentAlerts
                    .any { alert -> alert.incident.incidentType == IncidentType.ALRAREX }
                if (worksInProgress) {
                    return  // return without adding it to the list
                }
            }
        }

        AppLog.debug("[IncidentTask] setIncidentActive: ${incident.id} ${incident.incidentType}")
        synchronized(activeIncidentAlerts) {
            activeIncidentAlerts.add(IncidentAlert(incident))
        }

        // The spam filter is skipped until lastLocation has been set.
        if (lastLocation != null) spamFilter.addActive(
            incident,
            lastLocation!!
        )

        if (shouldSignal(incident)) {
            // Locks on the task itself, so queueing the notification and reporting to the
            // monitoring sender happen together for one incident at a time.
            synchronized(this) {
                val msg = "[IncidentTask] newReportWarning: ${incident.id}"
                AppLog.defaultLogger?.info(msg)

                try {
                    FirebaseCrashlytics.getInstance().log(msg)
                } catch (exception: IllegalStateException) {
                    AppLog.logErrorThrowable("Exception logging to firebase crashlytics", exception)
                }
                notifier.queueReport(context, incident)
                IncidentMonitoringSender.reportIncident(
                    context,
                    incident
                )
            }
        }
        if (incident.incidentType == IncidentType.ROAD_CLOSURE) {
            RoadClosureValidationBus.busRoadClosureValidation.post(
                RoadClosureValidationBus.Event(
                    incident,
                    true
                )
            )
        }
    }

    /**
     * Each location from locationAux is handled by a new IncidentLocationUpdate on the Default
     * dispatcher. The subscription is kept through addSubscription so that onStop can drop it.
     */
    override fun onStart() {
        super.onStart()
        warningJob?.cancel()
        addSubscription(
            LocationStates.locationAux
                .subscribe { location ->
                    launchInScope(Dispatchers.Default) {
                        IncidentLocationUpdate(this@IncidentTask, location).run()
                    }
                }
        )
    }

    /**
     * Clears all per-session state so that a later onStart begins with no active alerts and no
     * visited incidents. The spam filter is reset before it is stopped.
     */
    override fun onStop() {
        super.onStop()
        warningJob?.cancel()
        atLocationIncidents.clear()
        spamFilter.reset()
        synchronized(activeIncidentAlerts) {
            activeIncidentAlerts.clear()
        }
        spamFilter.stop()
        unsubscribeToAll()
    }

    /**
     * Backs getInstance, so IncidentTask is obtained through SingletonHolder built from the
     * constructor reference.
     */
    class IncidentTaskFactory(creator: (Context) -> IncidentTask) :
        SingletonHolder<IncidentTask>(creator)
}
