/*
 * Warns about police hotspots as the device moves. onStart subscribes to auxiliary location
 * updates, and each update runs on Dispatchers.Default under updateMutex. It returns early when
 * isPrivacyEnabled() is false or the hotspot-signal preference is off. Otherwise it first
 * re-checks the hotspots already queued, tracked with their last distance in passedHotspots, then
 * queues new warnings from the polled items plus pendingHotspot. The poller's reports come from
 * the database via alertReportsRepository, and onStop stops the spam filter and drops the
 * subscriptions.
 */
package app.distance

import alerts.AlertManager
import android.content.Context
import android.location.Location
import app.alerts2.ReportProcessor
import app.analytics.getAnalytics
import app.analytics.getAuthProvider
import app.analytics.isPrivacyEnabled
import app.config2.RoadInfo
import app.core.coroutines.LocationUtils
import app.core.coroutines.launchInScope
import app.lazy.SingletonHolder
import app.listeners.ReportActions
import app.location2.LocationStates
import app.log2.AppLog
import app.progress.PrefKeys
import app.progress.ReportProximity
import app.settings5.AppPreferences
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.trace.ReportTraceManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import nl.talririx.fmcore.data.api.util.toPoliceHotspotList
import nl.talririx.fmcore.data.databases.reports.DbReportsDatabase
import nl.talririx.fmcore.data.model.reports.PoliceHotspot
import nl.talririx.fmcore.data.model.reports.SignallingSpamFilterImpl

class PoliceHotspotTask(private val context: Context) : BaseReportTask<PoliceHotspot>() {
    // location of the previous location update
    private var lastLocation: Location? = null

    init {
        getAnalytics()
    }

    private val alertNotifier: ReportActions = AlertManager.instance
    private val database = DbReportsDatabase.getInstance(context)
    private val spamFilter = SignallingSpamFilterImpl()
    private val traceRepository = ReportTraceManager.getInstance(context)

    // hotspots that are being warned about, with the last measured distance to each of them
    private val passedHotspots = HashMap<PoliceHotspot, Float?>()

    // serialises location updates so passedHotspots and lastLocation are used by one at a time
    private val updateMutex = Mutex()

    /**
     * Looks up stored hotspots for the given geohashes on Dispatchers.Default and maps the rows to
     * PoliceHotspot objects.
     */
    private val alertReportsRepository = object : ReportProcessor<PoliceHotspot> {
        override suspend fun processReports(geoHashes: List<String>): List<PoliceHotspot> {
            return withContext(Dispatchers.Default) {
                database.getReportDao().getHotspotsByGeoHashes(geoHashes).toPoliceHotspotList()
            }
        }
    }

    private val enabledState = MutableStateFlow(false)

    override fun reportFlow(): ReportProcessor<PoliceHotspot> = alertReportsRepository

    override fun enabledFlow(): Flow<Boolean> = enabledState

    override fun onStart() {
        super.onStart()
        AppLog.defaultLogger?.info("SERVICE LIFECYCLE - PoliceHotspotTask Start")
        try {
            FirebaseCrashlytics.getInstance().log("SERVICE LIFECYCLE - PoliceHotspotTask Start")
        } catch (e: IllegalStateException) {
            AppLog.logErrorThrowable("Exception logging to firebase crashlytics", e)
        }
        // The subscription is registered with the base task, so unsubscribeToAll in onStop
        // releases it.
        addSubscription(LocationStates.locationAux.subscribe { locationUpdate(it) })
    }

    private fun locationUpdate(location: Location) {
        launchInScope(Dispatchers.Default) {
            // The lock covers the whole update, so the early returns below also release it. Two
            // overlapping updates never interleave their reads and writes of passedHotspots and
            // lastLocation.
            updateMutex.withLock {
            if (!isPrivacyEnabled())
                return@launchInScope
            getAuthProvider()
            if (!PrefKeys.enableHotspotSignal.getBoolean(context))
                return@launchInScope
            // Copied into a mutable list so pendingHotspot can be appended without touching the
            // poller's own list.
            val hotspots = poller.value.getItems().toMutableList()
            pendingHotspot?.also { pendingHotspot ->
                hotspots += pendingHotspot
            }
            // Check the hotspots that are being warned about
            HashMap(passedHotspots).forEach { (hotspot, distanceAtLoss) ->
                val distance = LocationUtils.distanceMeters(location, hotspot.location)
                // passed when moving away from a hotspot that is closer than 250m or further than 5000m away
                if (distanceAtLoss != null && (distance < 250f
                    || distance > 5000f) && distance > distanceAtLoss) {
                    // The loop walks a HashMap copy, so removing or updating entries in
                    // passedHotspots doesn't disturb it. Example: the last distance was 200 m and
                    // the new one is 220 m. That is under 250 m and growing, so the hotspot counts
                    // as passed.
                    val message = "[PoliceHotspotTask] passedReportWarning: ${hotspot.id}"
                    AppLog.defaultLogger?.info(message)
                    try {
                        FirebaseCrashlytics.getInstance().log(message)
                    } catch (e: IllegalStateException) {
                        AppLog.logErrorThrowable("Exception logging to firebase crashlytics", e)
                    }
                    alertNotifier.onFullscreenWarningPassed(context, hotspot)
                    passedHotspots.remove(hotspot)
                } else if (distanceAtLoss != null && distanceAtLoss >= 100f && distance > distanceAtLoss) {
                    val message = "[PoliceHotspotTask] removeReportWarning: ${hotspot.id}"
                    AppLog.defaultLogger?.info(message)
                    try {
                        FirebaseCrashlytics.getInstance().log(message)
                    } catch (e: IllegalStateException) {
                        AppLog.logErrorThrowable("Exception logging to firebase crashlytics", e)
                    }
                    alertNotifier.showReportDialog(context, hotspot)
                    passedHotspots.remove(hotspot)
                } else {
                    // Reached when distanceAtLoss is still null or the device moved closer.
                    // Storing the current distance means the next update compares against this
                    // one.
                    passedHotspots[hotspot] = distance
                }
            }
            // Check for new hotspots to warn about
            for (hotspot in hotspots) {
                if (!spamFilter.canSignalAgain(hotspot))
                    continue
                // Hotspots already being tracked are skipped, so one hotspot is never queued twice
                // while it is in the map.
                if (hotspot in passedHotspots)
                    continue
                // On the first update lastLocation is null, so shouldWarn gets no previous
                // bearing.
                val previousBearing = lastLocation?.bearing
                // A hotspot without a location never triggers a warning.
                val shouldWarn = hotspot.location?.let { hotspotLocation ->
                    val traces = traceRepository.getCachedTraces(hotspot)
                    getAuthProvider()
                    // The sensitivity preference is read as a Number and passed as the warning
                    // distance in whole units.
                    val warningDistance = (AppPreferences.sensitivityLevel.getValue(context) as Number).toInt()
                    ReportProximity.shouldWarn(
                        hotspot, traces, location, location.bearing, hotspotLocation,
                        location.distanceTo(hotspotLocation), previousBearing, hotspot.bearing1, hotspot.bearing2,
                        warningDistance, null, RoadInfo.currentRoad, false)
                } ?: false
                if (shouldWarn) {
                    val message = "[PoliceHotspotTask] newReportWarning: ${hotspot.id}"
                    AppLog.defaultLogger?.info(message)
                    try {
                        FirebaseCrashlytics.getInstance().log(message)
                    } catch (e: IllegalStateException) {
                        AppLog.logErrorThrowable("Exception logging to firebase crashlytics", e)
                    }
                    alertNotifier.queueReport(context, hotspot)
                    // The null entry makes the next update only record a distance. A hotspot can
                    // therefore be judged passed or removed at the earliest two updates after it
                    // was queued.
                    passedHotspots[hotspot] = null
                    spamFilter.addActive(hotspot, lastLocation ?: Location(""))
                }
            }
            // Stored last, so the next update's previousBearing comes from this location.
            lastLocation = location
            }
        }
    }

    override fun onStop() {
        super.onStop()
        AppLog.defaultLogger?.info("SERVICE LIFECYCLE - PoliceHotspotTask Stop")
        try {
            FirebaseCrashlytics.getInstance().log("SERVICE LIFECYCLE - PoliceHotspotTask Stop")
        } catch (e: IllegalStateException) {
            AppLog.logErrorThrowable("Exception logging to firebase crashlytics", e)
        }
        // Stopping the spam filter before unsubscribing clears its state while no more location
        // updates are wanted.
        spamFilter.stop()
        unsubscribeToAll()
    }

    /**
     * A single instance is shared and built from a Context through SingletonHolder.
     */
    companion object : SingletonHolder<PoliceHotspotTask>(::PoliceHotspotTask) {
        /**
         * Hotspot that is checked on every location update in addition to the polled hotspots.
         */
        var pendingHotspot: PoliceHotspot? = null
    }
}
