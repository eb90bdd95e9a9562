/*
 * Decides which speed traps to announce as the user moves, driven by location updates. Each update
 * runs on the Default dispatcher and collects polled traps within a speed-based radius, plus the
 * shared extraTraps list. Each trap that the spam filter allows and that is not yet in
 * notifiedTraps goes through shouldWarn. A trap that passes is recorded, logged, queued as an
 * alert and counted in trip statistics. The update then prunes notifiedTraps by distance and
 * stores the location as lastLocation, which the next update reads for the previous bearing.
 * Access to notifiedTraps is synchronized on the instance.
 */
package app.distance

import alerts.AlertManager
import android.content.Context
import android.location.Location
import app.alerts2.ReportProcessor
import app.analytics.getAuthProvider
import app.analytics.getConfigurationManager
import app.analytics.isPrivacyEnabled
import app.config2.RoadInfo
import app.core.coroutines.LocationUtils
import app.core.coroutines.launchInScope
import app.data.sync.ReportsDataManager
import app.lazy.SingletonHolder
import app.location2.LocationStates
import app.log2.AppLog
import app.progress.PrefKeys
import app.progress.ReportProximity
import app.progress.RoadNames
import app.settings5.AppPreferences
import app.settings5.PreferenceKeys
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.trace.ReportTraceManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import nl.talririx.fmcore.data.api.util.toSpeedTrapList
import nl.talririx.fmcore.data.databases.reports.DbReportsDatabase
import nl.talririx.fmcore.data.enums.UserCountries
import nl.talririx.fmcore.data.model.reports.SignallingSpamFilterImpl
import nl.talririx.fmcore.data.model.reports.SpeedTrap
import nl.talririx.fmcore.models.data.traces.ReportTrace
import org.slf4j.Logger
import tripstats.TripStatisticsManager

/**
 * A [BaseReportTask] implementation responsible for processing speed traps.
 *
 * It uses a [SignallingSpamFilterImpl] to keep track of signalled speed traps
 * and block them from being signalled again.
 */
class SpeedTrapTask(
    private val context: Context
) : BaseReportTask<SpeedTrap>() {

    companion object {
        fun getInstance(context: android.content.Context) = instanceFactory.getInstance(context)
        /**
         * Traps here are checked on every update in addition to the nearby ones, with no radius
         * filter; a trap present in both lists still alerts once because of the notifiedTraps
         * check.
         */
        var extraTraps: List<SpeedTrap>? = null
        val instanceFactory = SpeedTrapTaskHolder(::SpeedTrapTask)
    }

    class SpeedTrapTaskHolder(
        creator: (Context) -> SpeedTrapTask
    ) : SingletonHolder<SpeedTrapTask>(creator)

    private val notifier: AlertManager

    init {
        getConfigurationManager()
        notifier = AlertManager
    }

    private val spamFilter = SignallingSpamFilterImpl()
    private val reportsDatabase = DbReportsDatabase.getInstance(context)
    private val traceRepository = ReportTraceManager.getInstance(context)
    private val pendingTraps = ArrayList<SpeedTrap>()
    /**
     * Traps already alerted. A trap leaves this list only when the user moves beyond the pruning
     * distance, after which it may alert again if the spam filter allows.
     */
    private val notifiedTraps = ArrayList<SpeedTrap>()

    /**
     * Null until the first update finishes; shouldWarn reads its bearing as the previous bearing.
     */
    private var lastLocation: Location? = null

    /**
     * Loads speed traps from the local reports database for the given geohashes.
     */
    private val reportProcessor = object : ReportProcessor<SpeedTrap> {
        override suspend fun processReports(geoHashes: List<String>): List<SpeedTrap> {
            return reportsDatabase.speedTrapDao().getByGeoHashes(geoHashes).toSpeedTrapList()
        }
    }

    /**
     * Maps each sync value to enabled when it is zero or more, so -1 gives false and 0 gives true.
     */
    private val distanceFlow = ReportsDataManager.syncFlow
        .map { speedingDistance -> speedingDistance >= 0 }

    override fun reportFlow(): ReportProcessor<SpeedTrap> {
        return reportProcessor
    }

    override fun enabledFlow(): Flow<Boolean> {
        return distanceFlow
    }

    fun shouldWarn(
        userLocation: Location,
        speedTrap: SpeedTrap,
        approaching: Boolean,
        distanceToReport: Float
    ): Boolean {
        // A speed trap without a location is never warned for
        val location = speedTrap.location ?: return false
        val traces: List<ReportTrace> = traceRepository.getCachedTraces(speedTrap)

        // The Dutch road checks below apply only when no traces are cached for the trap; with
        // traces, the decision goes straight to ReportProximity.
        if (traces.isEmpty()) {
            getConfigurationManager()
            if (UserCountries.isNetherlands(speedTrap.country)) {
                val currentSpeed = RoadInfo.lastSpeed
                // With a known speed and no hectometer, a Dutch trap is warned for only within 50
                // m: at 60 m this returns false.
                if (currentSpeed != null && speedTrap.hectometer == null) {
                    if (distanceToReport > 50) {
                        return false
                    }
                }

                // With a hectometer, both road names must share at least one entry. For example,
                // if the current road splits into two names and the trap's road equals one of
                // them, the check passes.
                if (speedTrap.hectometer != null) {
                    val currentRoad = RoadInfo.currentRoad
                    val currentMapRoad = speedTrap.road
                    if (currentRoad != null) {
                        if (currentMapRoad == null) {
                            return false
                        } else {
                            val roadNumbers1 =
                                if (RoadNames.isMultiRoad(currentRoad)) RoadNames.splitRoadNames(
                                    currentRoad
                                ) else arrayOf(
                                    currentRoad
                                )
                            val roadNumbers2 =
                                if (RoadNames.isMultiRoad(currentMapRoad)) RoadNames.splitRoadNames(
                                    currentMapRoad
                                ) else arrayOf(
                                    currentMapRoad
                                )

                            var hasMatch = false
                            // If either split yields null, no warning is given.
                            if (roadNumbers1 != null && roadNumbers2 != null) {
                                // Check if lists have any matching numbers
                                for (i in roadNumbers1.indices) {
                                    if (roadNumbers2.contains(roadNumbers1[i])) {
                                        hasMatch = true
                                        break
                                    }
                                }
                                if (!hasMatch) {
                                    return false
                                }
                            } else {
                                return false
                            }
                        }
                    } else {
                        // The user is on no known road while the trap has one, so no warning; if
                        // both are null, the check falls through.
                        if (currentMapRoad != null) {
                            return false
                        }
                    }
                }
            }
        }

        val previousLocation = this.lastLocation
        val previousBearing = previousLocation?.bearing
        val currentBearing = userLocation.bearing
        val reportBearing1 = speedTrap.bearing1
        val reportBearing2 = speedTrap.bearing2
        getAuthProvider()
        // Reads the preference's default value, not the user's stored value.
        val signalSeconds: Int = AppPreferences.speedTrapSeconds.defaultValue!!
        val currentRoadNumber = RoadInfo.currentRoad

        return ReportProximity.shouldWarn(
            speedTrap,
            traces,
            userLocation,
            currentBearing,
            location,
            distanceToReport,
            previousBearing,
            reportBearing1,
            reportBearing2,
            signalSeconds,
            null,
            currentRoadNumber,
            approaching
        )
    }

    private fun onLocationUpdate(location: Location) {
        launchInScope(Dispatchers.Default) {
            // Skips the update entirely when privacy is enabled and the speed-trap signal
            // preference is off.
            if (isPrivacyEnabled() && !PrefKeys.signalFlitser.isEnabled(context)) return@launchInScope

            // Collect nearby speed traps that we want to check for signalling
            getAuthProvider()
            val setting: Int = AppPreferences.speedTrapSeconds.defaultValue!!
            val userSpeed = location.speed
            // Location speed is in m/s. With 10 seconds: 20 m/s gives 200 m, 5 m/s gives 50 m,
            // raised to 150 m, and 300 m/s is capped at 2000 m. A setting of 0 gives radius 0, so
            // only traps at distance 0 qualify.
            val radius = if (setting == 0) 0f else (userSpeed * setting).coerceAtLeast(
                150f
            )
                .coerceAtMost(2000f)

            val reports = poller.value.getItems()

            val nearby = ArrayList<SpeedTrap>()
            for (report in reports) {
                val reportLocation = report.location
                if (reportLocation != null && LocationUtils.distanceMeters(location, reportLocation) <= radius) {
                    nearby.add(report)
                }
            }

            // Combine the nearby items with the extra traps
            val checkForSignalling = nearby.toMutableList()
            extraTraps?.let { checkForSignalling.addAll(it) }

            // Check every collected item for signalling
            checkForSignalling.forEach { report ->
                val distance = LocationUtils.distanceMeters(location, report.location)
                val canSignalAgain = spamFilter.canSignalAgain(report)
                // Quick membership check before the costlier shouldWarn.
                if (canSignalAgain && !synchronized(this@SpeedTrapTask) { notifiedTraps.contains(report) }) {
                    val approaching = false
                    // The check and the add happen in one lock, so two overlapping updates cannot
                    // both alert for the same trap.
                    if (shouldWarn(location, report, approaching, distance) &&
                        synchronized(this@SpeedTrapTask) { !notifiedTraps.contains(report) && notifiedTraps.add(report) }
                    ) {
                        val message = "[SpeedTrapTask] newReportWarning: ${report.id}"
                        val logger: Logger? = AppLog.getLogger()
                        if (logger != null) {
                            logger.info(message)
                        }
                        // Crashlytics throws IllegalStateException when Firebase is not
                        // initialised. Catching it keeps the alert path going.
                        try {
                            FirebaseCrashlytics.getInstance().log(message)
                        } catch (e: IllegalStateException) {
                            AppLog.logException("Exception logging to firebase crashlytics", e)
                        }
                        notifier.queueReport(context, report)
                        TripStatisticsManager.trackSpeedLimitReport(context, report)
                        // Before the first update completes there is no previous location, so an
                        // empty Location is passed to the filter.
                        val filterLastLocation = this@SpeedTrapTask.lastLocation ?: Location("")
                        spamFilter.addActive(report, filterLastLocation)
                    }
                }
            }

            // The pruning distance comes from the user's stored road-works seconds setting, with
            // the same 150–2000 m clamp. A setting of 0 gives distance 0, which removes every
            // notified trap that is not exactly at the user.
            synchronized(this@SpeedTrapTask) {
                val ctx = context
                val delta = location.speed
                getAuthProvider()
                val seconds = AppPreferences.wegwerkenSignalleringSeconden.getValue(ctx)
                val distance = if (seconds != 0) {
                    val v = delta * seconds
                    v.coerceAtLeast(150f).coerceAtMost(2000f)
                } else {
                    0f
                }
                notifiedTraps.removeAll { notified ->
                    val notifiedLocation = notified.location
                    val fromUserLocation = LocationUtils.distanceMeters(location, notifiedLocation)
                    fromUserLocation > distance
                }
            }
            // Written after all checks, so shouldWarn during this update still sees the previous
            // location.
            lastLocation = location
        }
    }

    override fun onStart() {
        super.onStart()
        // Registered through addSubscription so that unsubscribeToAll in onStop ends location
        // delivery.
        addSubscription(LocationStates.getLocationAux().subscribe(::onLocationUpdate))
    }

    override fun onStop() {
        super.onStop()
        val message = "SERVICE LIFECYCLE - SpeedTrapTask Stop"
        val logger: Logger? = AppLog.getLogger()
        if (logger != null) {
            logger.info(message)
        }
        try {
            FirebaseCrashlytics.getInstance().log(message)
        } catch (e: IllegalStateException) {
            AppLog.logException("Exception logging to firebase crashlytics", e)
        }
        // notifiedTraps and lastLocation are not reset here and carry over to the next start.
        pendingTraps.clear()
        spamFilter.stop()
        unsubscribeToAll()
    }
}
