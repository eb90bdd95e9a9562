/*
 * Decides, for each location fix, which stored traffic jam the driver should be warned about, and
 * turns changes in that choice into warning, entry, swap and dismissal calls on the notifier.
 * LocationUpdateHandler does this work under updateMutex. It keeps currentJam or searches the
 * poller items plus pendingJam, compares the result with the previous jam, and updates
 * gpsPathActive, reportedIds and the ReportCache flags. Jams are loaded from the reports database
 * through jamLoader. The observer set up in init refreshes the active jam from the database under
 * the same mutex. onStart subscribes to locations, and onStop clears reportedIds and unsubscribes.
 */
package app.distance

import alerts.AlertManager
import android.content.Context
import android.location.Location
import androidx.lifecycle.Lifecycle
import app.alerts2.ReportProcessor
import app.analytics.getAnalytics
import app.analytics.getAuthProvider
import app.analytics.isPrivacyEnabled
import app.analytics.trackEvent
import app.cits4.SendMonitoringCoroutine
import app.config2.LocationCache
import app.config2.ReportCache
import app.config2.ReportState
import app.config2.RoadInfo
import app.core.coroutines.LocationUtils
import app.core.coroutines.launchInScope
import app.data.sync.ReportsDataManager
import app.lifecycle.observer.FlowObserver
import app.listeners.ReportActions
import app.log2.AppLog
import app.location2.LocationStates
import app.progress.PrefKeys
import app.progress.ReportProximity
import app.settings5.AppPreferences
import com.google.firebase.crashlytics.FirebaseCrashlytics
import landeto.cits.sdk.core.model.enums.monitoring.UseCase
import landeto.cits.sdk.core.model.request.MonitoringAlert
import landeto.cits.sdk.core.model.request.MonitoringEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import nl.talririx.fmcore.data.api.util.toTrafficJamList
import nl.talririx.fmcore.data.databases.reports.DbReportsDatabase
import nl.talririx.fmcore.data.model.reports.SignallingSpamFilterImpl
import nl.talririx.fmcore.data.model.reports.TrafficJam

class TrafficJamTask(internal val context: Context) : BaseReportTask<TrafficJam>() {

    init {
        getAnalytics()
    }

    internal val notifier: ReportActions = AlertManager
    internal val database: DbReportsDatabase = DbReportsDatabase.getInstance(context)
    /**
     * Ids already warned about since the last onStop. warnNewReport adds to it and onStop clears
     * it, so a jam that is dropped and picked again is not warned about twice.
     */
    private val reportedIds: ArrayList<String> = ArrayList()

    private val spamFilter: SignallingSpamFilterImpl = SignallingSpamFilterImpl()

    private val jamLoader = object : ReportProcessor<TrafficJam> {
        // Two-step lookup: geohashes give report ids, and those ids give the rows that are
        // converted to TrafficJam.
        override suspend fun processReports(geoHashes: List<String>): List<TrafficJam> =
            database.trafficJamDao().getByIds(database.trafficJamDao().getReportIds(geoHashes)).toTrafficJamList()
    }

    /**
     * Maps each Long from the sync flow to whether it is non-negative, so 0 gives true and -1
     * gives false.
     */
    private val jamFlow = DistanceFlow(ReportsDataManager.syncFlow)

    /**
     * Gives currentJam a one-fix grace period. The first failed canSignal sets this to false and
     * keeps the jam. The next failed check sets it back to true and returns null, so the elvis
     * branch searches the candidates again. A success leaves the flag unchanged.
     */
    private var ignoreNextMismatch = true

    init {
        launchInScope(Dispatchers.Main) {
            // The emitted value is ignored. When a jam is active, the database refresh takes
            // updateMutex so it cannot interleave with a location handler.
            FlowObserver(lifecycle, jamFlow, Lifecycle.Event.ON_START, Lifecycle.Event.ON_STOP) { pendingJamSignal ->
                currentJam?.let { jam ->
                    launchInScope(Dispatchers.Default) { updateMutex.withLock { TrafficJamDatabaseUpdater(this@TrafficJamTask, jam).updateActiveTrafficJamFromDatabase() } }
                }
            }
        }
    }

    override fun reportFlow(): ReportProcessor<TrafficJam> = jamLoader

    override fun enabledFlow(): Flow<Boolean> = jamFlow

    /**
     * Returns false at once when the jam is marked not to signal. Otherwise the result comes from
     * ReportProximity, together with the distance-ahead preference.
     */
    private fun canSignal(jam: TrafficJam, location: Location, bearing: Float, roadName: String?, currentDistance: Float): Boolean {
        if (!jam.shouldSignal) {
            return false
        }
        getAuthProvider()
        return ReportProximity.evaluateReport(
                context, jam, location, bearing, currentDistance, roadName,
                AppPreferences.distanceAheadDetectionEnabled.getValue(context)).isActive
    }


    /**
     * True after enteringReportGpsPath. leaveReportGpsPath, warnNewReport and removeReportWarning
     * all reset it.
     */
    private var gpsPathActive = false;

    private val updateMutex = Mutex()

    /**
     * The jam chosen at the last processed fix. Each handler run writes it, and the lifecycle
     * refresh reads it.
     */
    internal var currentJam: TrafficJam? = null

    private inner class LocationUpdateHandler(private val location: Location) : suspend (CoroutineScope) -> Unit {
        /**
         * Holding the mutex for the whole fix means concurrently launched handlers run one at a
         * time, so currentJam, the flags and reportedIds stay consistent.
         */
        override suspend fun invoke(s: CoroutineScope): Unit = updateMutex.withLock {
            // Returning early leaves currentJam and all flags untouched for this fix.
            if (isPrivacyEnabled() && !PrefKeys.filemeldingenEnabled.getPreferences(context)) {
                return
            }
            // canSignal needs a heading, so fixes without a bearing are skipped.
            if (!location.hasBearing()) {
                return
            }
            val bearing = location.bearing
            val currentRoad = RoadInfo.currentRoad
            val jam = currentJam?.let {
                val distance = LocationUtils.distanceMeters(location, it.location)
                if (canSignal(it, location, bearing, currentRoad, distance)) {
                    it
                } else if(!ignoreNextMismatch) {
                    ignoreNextMismatch = true
                    null
                } else {
                    ignoreNextMismatch = false
                    it
                }
            } ?: poller.value.getItems().toMutableList().let { items ->
                pendingJam?.let { items.add(it) }
                items.firstOrNull { jam -> spamFilter.canSignalAgain(jam) &&
                        canSignal(jam, location, bearing, currentRoad, LocationUtils.distanceMeters(location, jam.location) )}
            }
            // The following blocks compare the new choice with the previous one: no jam to jam
            // warns, jam to none removes the warning, and a different jam removes the old warning
            // and warns about the new one. reportedIds guards both warnings.
            if(currentJam == null && jam != null && !reportedIds.contains(jam.id)) {
                warnNewReport(jam)
            }
            if(currentJam != null && jam == null) {
                removeReportWarning(currentJam!!)
            }
            if(jam != null && currentJam != null && jam != currentJam) {
                removeReportWarning(currentJam!!)
                if(!reportedIds.contains(jam.id)) {
                    warnNewReport(jam)
                }
            }

            // warnNewReport clears gpsPathActive, so a jam that is newly warned about and already
            // within the 30.0 margin enters its GPS path in the same fix.
            if(!gpsPathActive && jam != null && jam.isLocationInside(location, 30.0)) {
                enteringReportGpsPath(jam)
            } else if(gpsPathActive) {
                // While a path is active, the three branches swap to a different jam inside the
                // margin, leave the old jam when none is chosen, or leave the chosen jam once the
                // location is outside the margin.
                if(currentJam != null && jam != null && currentJam != jam && jam.isLocationInside(location, 30.0)) {
                    swapReportGpsPath(currentJam!!, newJam = jam)
                } else if(jam == null && currentJam != null) {
                    leaveReportGpsPath(currentJam!!)
                } else if(jam != null && !jam.isLocationInside(location, 30.0) ) {
                    leaveReportGpsPath(jam)
                }
            }
            // Assigned only after all comparisons, because they need the previous jam.
            currentJam = jam

            // ReportState.checked is true while a jam stays selected, so monitoring is sent only
            // on the first fix with a jam after a fix without one. The send also needs a last
            // location and a jam location.
            if( !ReportState.checked && jam != null) {
                val lastLocation = LocationCache.lastLocation
                if (lastLocation != null) {
                    val jamLocation = jam.location
                    if (jamLocation != null) {
                        val useCase = UseCase.TRAFFIC_JAM
                        val event = MonitoringEvent(jam.id,
                            jamLocation,
                            System.currentTimeMillis(),
                            jam.bearingBetweenPoint1And2?.toInt())
                        val alert = MonitoringAlert(
                            userLocation = lastLocation,
                            timestamp = System.currentTimeMillis(),
                            description = jam.getShortDescription(context)
                        )
                        trackEvent(context, "gmp_ttme_status", mapOf("status" to "function called"))
                        launchInScope(Dispatchers.Default, SendMonitoringCoroutine(context, useCase, event, alert))
                    }
                }
            }

            // Even if the send was skipped because a location was missing, this still becomes
            // true, so no send happens until a fix with no jam resets it.
            ReportState.checked = jam != null
        }
    }

    private fun leaveReportGpsPath(jam: TrafficJam) {
        val message = "[TrafficJamTask] leavingReportGPSPath: ${jam.id}"
        AppLog.getLogger()?.info(message)
        logToCrashlytics(message)
        // Leaving clears only the alert flag; hasWarning is not changed here.
        ReportCache.hasAlert = false
        gpsPathActive = false
        notifier.dismissReport(context, jam)
    }

    private fun swapReportGpsPath(oldJam: TrafficJam, newJam: TrafficJam) {
        val message = "[TrafficJamTask] updateReportGPSPath: ${newJam.id}"
        AppLog.getLogger()?.info(message)
        logToCrashlytics(message)
        notifier.replaceWithTrafficJam(context, oldJam, newJam)
    }

    private fun enteringReportGpsPath(jam: TrafficJam) {
        val message = "[TrafficJamTask] insideReportGPSPath: ${jam.id}"
        AppLog.getLogger()?.info(message)
        logToCrashlytics(message)
        ReportCache.hasAlert = true
        gpsPathActive = true
        notifier.showTrafficJam(context, jam)
    }

    private fun warnNewReport(jam: TrafficJam) {
        val message = "[TrafficJamTask] newReportWarning: ${jam.id}"
        AppLog.getLogger()?.info(message)
        logToCrashlytics(message)
        // A new warning clears any alert state and path flag before queueing. The spam filter
        // registers the jam only when a last location is cached.
        ReportCache.hasWarning = true
        ReportCache.hasAlert = false
        gpsPathActive = false
        jam.id?.let {
            reportedIds.add(it)
        }
        notifier.queueReport(context, jam)
        LocationCache.lastLocation?.let { spamFilter.addActive(jam, it) }
    }

    private fun removeReportWarning(jam: TrafficJam) {
        val message = "[TrafficJamTask] removeReportWarning: ${jam.id}"
        AppLog.getLogger()?.info(message)
        logToCrashlytics(message)
        ReportCache.hasAlert = false
        gpsPathActive = false
        // Losing the jam shows a report dialog for it rather than dismissing it.
        notifier.showReportDialog(context, jam)
    }

    /**
     * FirebaseCrashlytics.getInstance throws IllegalStateException when Firebase is not
     * initialised; catching it keeps the log calls from aborting a handler.
     */
    private fun logToCrashlytics(message: String) {
        try {
            FirebaseCrashlytics.getInstance().log(message)
        } catch (e: IllegalStateException) {
            AppLog.e("Exception logging to firebase crashlytics", e)
        }
    }

    override fun onStart() {
        super.onStart()
        // Each emission launches its own handler coroutine, and the mutex serialises them.
        addSubscription(LocationStates.getLocationAux().subscribe { location: Location ->
            launchInScope(Dispatchers.Default, LocationUpdateHandler(location))
        })
        val message = "SERVICE LIFECYCLE - TrafficJamTask Start"
        AppLog.getLogger()?.info(message)
        logToCrashlytics(message)
    }

    override fun onStop() {
        super.onStop()
        val message = "SERVICE LIFECYCLE - TrafficJamTask Stop"
        AppLog.getLogger()?.info(message)
        logToCrashlytics(message)
        // Only the warned ids are cleared here; currentJam and gpsPathActive keep their values
        // across a stop.
        reportedIds.clear()
        unsubscribeToAll()
    }

    private class DistanceFlow(private val source: Flow<Long>): Flow<Boolean> {
        override suspend fun collect(collector: FlowCollector<Boolean>) {
            source.collect(DistanceFlowCollector(collector))
        }

        private class DistanceFlowCollector(private val collector: FlowCollector<Boolean>): FlowCollector<Long> {
            override suspend fun emit(value: Long) {
                // Emit whether the value is non-negative
                val booleanValue = value >= 0
                collector.emit(booleanValue)
            }
        }
    }

    companion object {
        /**
         * Shared by all instances. It is appended as the last candidate whenever the handler
         * searches for a new jam.
         */
        var pendingJam: TrafficJam? = null
    }
}
