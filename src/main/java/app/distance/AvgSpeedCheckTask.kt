/*
 * Decides which average-speed-check zone the driver is in and keeps a running average of speed
 * samples for it. While the task is started, each aux location fix reaches onLocationUpdate under
 * a lock on the task. That method re-checks the current report, scores every polled report, picks
 * one and calls the notifier to queue, show, dismiss or remove warnings. Separately, the init
 * block collects realtime locations between ON_START and ON_STOP and, under the same lock, records
 * speed only while leavingReport equals currentReport. Results are published through ReportState,
 * and reportsSource loads checks from the reports database by geohash.
 */
package app.distance

import android.content.Context
import android.location.Location
import androidx.lifecycle.Lifecycle
import com.google.android.gms.maps.model.LatLng
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.config2.ReportState
import app.config2.RoadInfo
import app.analytics.getAnalytics
import app.analytics.getConfigurationManager
import app.analytics.isPrivacyEnabled
import app.analytics.trackEvent
import app.location3.GeoUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext
import app.listeners.ReportActions
import app.location2.LocationStates
import app.log2.AppLog
import app.logtype.LogType
import nl.talririx.fmcore.data.api.util.toAvgSpeedCheckList
import nl.talririx.fmcore.data.databases.reports.DbReportsDatabase
import nl.talririx.fmcore.data.enums.UserCountries
import nl.talririx.fmcore.data.model.reports.AvgSpeedCheck
import nl.talririx.fmcore.models.eventbuses.AppNotificationBus
import app.lifecycle.observer.FlowObserver
import org.slf4j.Logger
import app.progress.ReportProximity
import app.progress.PrefKeys
import app.alerts2.ReportProcessor
import app.settings5.AppPreferences
import app.core.coroutines.RouteGeometry
import app.core.coroutines.LocationUtils
import app.core.coroutines.launchInScope
import java.util.ArrayList

class AvgSpeedCheckTask(private val context: Context) : BaseReportTask<AvgSpeedCheck>() {

    /**
     * Set to currentReport once the location lies within 30 m of that check's path, and speed
     * samples are taken only while the two match. It is cleared when a new report is chosen, and
     * also after it has been dismissed once currentReport became null.
     */
    private var leavingReport: AvgSpeedCheck? = null
    private var currentReport: AvgSpeedCheck? = null

    /**
     * Debounce flag for stopping the current report. Example: an active evaluation sets it to
     * true; a first inactive one only sets it to false; a second inactive one in a row clears
     * currentReport and sets it back to true.
     */
    private var stopPending = true
    private val reportsDatabase = DbReportsDatabase.getInstance(context)
    private val reportNotifier: ReportActions = getAnalytics()
    /**
     * Two-step lookup: report ids matching the geohashes first, then the full rows for those ids,
     * converted to AvgSpeedCheck.
     */
    private val reportsSource = object : ReportProcessor<AvgSpeedCheck> {
        override suspend fun processReports(geoHashes: List<String>): List<AvgSpeedCheck> {
            val avgSpeedCheckDao = reportsDatabase.getSpeedCamDao()

            val mobileAvgSpeedChecks = avgSpeedCheckDao.selectReportIdsByGeoHashes(geoHashes)

            val results = avgSpeedCheckDao.getAvgSpeedChecksByIds(mobileAvgSpeedChecks)

            return results.toAvgSpeedCheckList()
        }
    }
    private val stateFlow = MutableStateFlow(false)

    override fun enabledFlow(): Flow<Boolean> {
        return stateFlow
    }

    override fun reportFlow(): ReportProcessor<AvgSpeedCheck> {
        return reportsSource
    }

    /**
     * Every km/h reading since the current segment started. The average is a plain mean, so it is
     * not weighted by the time between fixes.
     */
    private val speedSamples = ArrayList<Float>()
    /**
     * True once scheduleReport has been sent for the current over-limit stretch, so the notifier
     * is called once per crossing and not on every sample.
     */
    private var speedWarningActive = false
    /**
     * -1 means no segment has been tracked yet; it is also used below to skip indexing segments.
     */
    private var activeSegmentIndex = -1

    init {
        // Collect speed samples for the average check while the task is started
        launchInScope(Dispatchers.Main) {
            FlowObserver(
                lifecycle,
                LocationStates.realTimeLocation.eventFlow,
                Lifecycle.Event.ON_START,
                Lifecycle.Event.ON_STOP
            ) { location: Location? ->
                if (location == null) return@FlowObserver

                // The lock taken inside is shared with the onStart subscription, so the sample
                // state and currentReport are never changed by both paths at once.
                withContext(Dispatchers.Default) {
                    val currentAvgSpeedCheck = currentReport

                    val currentSpeed = GeoUtils.speedKmh(location)

                    synchronized(this@AvgSpeedCheckTask) {

                        // If the report doesn't use avg speed measurement, reset all state
                        if (currentAvgSpeedCheck == null || !currentAvgSpeedCheck.averageSpeedIsRelevant || !isPrivacyEnabled()) {
                            // The count is only reset when samples existed, which avoids emitting
                            // a zero that is already current.
                            if (speedSamples.size > 0) {
                                speedSamples.clear()
                                ReportState.countState.value = 0
                            }
                            speedWarningActive = false
                            activeSegmentIndex = -1
                            return@withContext
                        }

                        // Not currently active check
                        if (leavingReport != currentAvgSpeedCheck) return@withContext

                        // Get most current segment
                        val mostCurrentSegment = currentAvgSpeedCheck.activeSegment

                        // Reset the average on segment transition
                        if (mostCurrentSegment != null && activeSegmentIndex != mostCurrentSegment.index) {
                            // Logging only happens on a real transition; with -1 there is no
                            // previous segment to look up.
                            if (activeSegmentIndex != -1) {
                                LOG?.info("[TRAJECT-CONTROLE][SEGMENT-RESTART] From " + currentAvgSpeedCheck + "-" + currentAvgSpeedCheck.segments?.get(activeSegmentIndex) + "To" + currentAvgSpeedCheck.activeSegment)
                            }

                            if (speedSamples.size > 0) {
                                speedSamples.clear()
                                ReportState.countState.value = 0
                            }
                            speedWarningActive = false
                            activeSegmentIndex = mostCurrentSegment.index
                        }

                        speedSamples.add(currentSpeed)

                        // Example: samples 100, 110 and 120 give 110.0.
                        var averageSpeed: Float = speedSamples.average().toFloat()

                        if (UserCountries.usesMiles(currentAvgSpeedCheck.country)) {
                            // Example: 110 km/h × 0.621371 = 68.35, which the toInt below
                            // truncates to 68.
                            averageSpeed *= 0.621371f
                        }

                        val formattedValue = averageSpeed.toInt()
                        ReportState.countState.value = formattedValue
                        ReportState.count = formattedValue

                        // The truncated value is compared, so with a maxSpeed of 100 an average of
                        // 100.9 counts as 100 and is not over the limit. Crossing above schedules
                        // a warning once; dropping back to or below the limit calls updateReport
                        // and re-arms the warning.
                        if (formattedValue > currentAvgSpeedCheck.maxSpeed) {
                            if (!speedWarningActive) {
                                reportNotifier.scheduleReport(context, currentAvgSpeedCheck)
                                speedWarningActive = true
                            }
                        } else if (speedWarningActive) {
                            reportNotifier.updateReport(context, currentAvgSpeedCheck)
                            speedWarningActive = false
                        }

                    }
                }
            }
        }
    }

    /**
     * Runs in three phases: re-evaluate the current report with the two-step debounce, evaluate
     * every polled report and choose one, then drive notifier transitions from currentReport and
     * leavingReport. It is called from onStart under the task lock.
     */
    fun onLocationUpdate(location: Location, bearing: Float, roadNumber: String?) {
        // Check whether current avg speed check is still active
        currentReport?.let { avgSpeedCheck ->

            // Calculate distance
            val distanceToAvgSpeedCheck = LocationUtils.distanceMeters(location, avgSpeedCheck.location)

            getConfigurationManager()

            // Check whether report is still active
            if (!ReportProximity.evaluateReport(
                    context, avgSpeedCheck, location, bearing, distanceToAvgSpeedCheck,
                    roadNumber, AppPreferences.maxSpeedOffset.defaultValue
                ).isActive
            ) {
                // Only stop after two consecutive inactive evaluations
                if (stopPending) {
                    stopPending = false
                } else {
                    // Log the stop
                    LOG?.info("[TRAJECT-CONTROLE] [STOP] $currentReport")

                    // Clear the current avg speed data
                    avgSpeedCheck.activeSegment = null
                    // leavingReport is left set here, so the branch further down dismisses it and
                    // posts the at-location event.
                    currentReport = null
                    stopPending = true
                }

            } else {
                stopPending = true
            }
        }

        // Find all avg speed checks whose zone is active
        val avgSpeedChecks = poller.value.getItems()

        // Holds only the active checks, with their results, so that the current report's
        // isUserStillOutside can be looked up below.
        val activeAvgSpeedChecks = HashMap<AvgSpeedCheck, ReportProximity.ReportCheckResult>()
        for (avgSpeedCheck in avgSpeedChecks) {

            // Calculate distance
            val distanceToAvgSpeedCheck = LocationUtils.distanceMeters(location, avgSpeedCheck.location)

            getConfigurationManager()

            // Evaluate avg speed check
            val reportCheckResult = ReportProximity.evaluateReport(
                context, avgSpeedCheck, location, bearing, distanceToAvgSpeedCheck, roadNumber,
                AppPreferences.maxSpeedOffset.defaultValue
            )

            // Save avg speed check if active
            if (reportCheckResult.isActive) {
                activeAvgSpeedChecks[avgSpeedCheck] = reportCheckResult
            }

        }

        // Find the correct avg speed check
        var newAvgSpeedCheck: AvgSpeedCheck? = null
        // A single active check is taken without any ranking.
        if (activeAvgSpeedChecks.size == 1) {
            newAvgSpeedCheck = activeAvgSpeedChecks.keys.first()
        } else if (activeAvgSpeedChecks.size > 1) {

            // Check whether current one is the most relevant
            val currentReportCheckResult = activeAvgSpeedChecks[currentReport]
            // The current report is kept only if it is still active and the user is no longer
            // outside it. Otherwise a new one is ranked.
            if (currentReportCheckResult == null || currentReportCheckResult.isUserStillOutside) {

                // Prefer a report matching the current road type, else the closest one on the current road number
                val currentRoadType = RoadInfo.currentRoadType
                // HashMap iteration order is unspecified, so among several road-type matches,
                // whichever comes first wins. A road-type match also overrides any road-number
                // candidate picked up earlier in the loop.
                for (activeCheck in activeAvgSpeedChecks.keys) {
                    if (currentRoadType != null && currentRoadType.equals(activeCheck.roadType, ignoreCase = true)) {
                        newAvgSpeedCheck = activeCheck
                        break
                    } else if (roadNumber == activeCheck.road) {
                        newAvgSpeedCheck = if (newAvgSpeedCheck != null) {
                            // Pairwise reduction: each further road-number match is compared with
                            // the best so far by distance to its path.
                            ClosestReportFinder.findClosestReport(listOf(newAvgSpeedCheck, activeCheck), location)
                        } else {
                            activeCheck
                        }
                    }
                }

                // If not found, just use the closest
                if (newAvgSpeedCheck == null) {
                    // Falls back to the nearest active check by path distance. Checks without a
                    // gpsPath are skipped, so this can still be null.
                    newAvgSpeedCheck = ClosestReportFinder.findClosestReport(activeAvgSpeedChecks.keys, location)
                }

            } else {
                // Current one is the most relevant one
                newAvgSpeedCheck = currentReport
            }
        }

        // Switch to the newly found avg speed check
        if (newAvgSpeedCheck != null && newAvgSpeedCheck != currentReport) {
            // When switching, the old report's warning is removed and the sample state is reset
            // before the new one is queued. leavingReport is nulled so no samples are taken until
            // the path is reached again.
            val reportWarningMessage = "[AvgSpeedCheckTask] newReportWarning: " + newAvgSpeedCheck.id
            AppLog.getDefaultLogger()?.info(reportWarningMessage)
            try {
                FirebaseCrashlytics.getInstance().log(reportWarningMessage)
            } catch (e: IllegalStateException) {
                AppLog.error("Exception logging to firebase crashlytics", e)
            }

            if (currentReport != null && currentReport != newAvgSpeedCheck) {
                currentReport?.let { removeReportWarning(it) }
                if (speedSamples.size > 0) {
                    speedSamples.clear()
                    ReportState.countState.value = 0
                }
                speedWarningActive = false
                activeSegmentIndex = -1
            }
            // Queued first, then made current; ReportState.count is zeroed so no stale average
            // from the old report is shown.
            reportNotifier.queueReport(context, newAvgSpeedCheck)
            currentReport = newAvgSpeedCheck
            leavingReport = null
            ReportState.count = 0

            trackEvent(context, "avg_speed_check_start", emptyMap())
        }
        // Read before the branches so that a dialog left visible with no current report can be
        // removed.
        val visibleReportDialog = reportNotifier.getAvgSpeedCheck(context)
        val leaving = leavingReport
        // Three cases are handled. A report that was entered has ended: it is dismissed and posted
        // on the bus. No report remains but a dialog is visible: the warning is removed. A current
        // report not yet entered is now within 30 m of its path: it is marked as entered.
        if (currentReport == null && leaving != null) {
            val leavingReportWarningMessage = "[AvgSpeedCheckTask] leavingReportGPSPath: " + leaving.id
            AppLog.getDefaultLogger()?.info(leavingReportWarningMessage)
            try {
                FirebaseCrashlytics.getInstance().log(leavingReportWarningMessage)
            } catch (e: IllegalStateException) {
                AppLog.error("Exception logging to firebase crashlytics", e)
            }

            reportNotifier.dismissReport(context, leaving)
            leavingReport = null

            AppNotificationBus.getBusAtReportLocationEvent().post(leaving)
        } else if (currentReport == null && visibleReportDialog != null) {
            removeReportWarning(visibleReportDialog)
        } else if (currentReport != null && leavingReport == null && currentReport!!.isLocationInside(location, 30.0)) {
            val innerReportWarningMessage = "[AvgSpeedCheckTask] insideReportGPSPath: " + currentReport!!.id
            AppLog.getDefaultLogger()?.info(innerReportWarningMessage)
            try {
                FirebaseCrashlytics.getInstance().log(innerReportWarningMessage)
            } catch (e: IllegalStateException) {
                AppLog.error("Exception logging to firebase crashlytics", e)
            }

            // This assignment is what lets the speed collector in init start adding samples.
            leavingReport = currentReport
            reportNotifier.showTrafficJam(context, currentReport!!)
        }

        // Publish the current report
        ReportState.avgSpeedCheck = currentReport
    }

    /**
     * Logs to the default logger and Crashlytics, then calls showReportDialog for the check. It is
     * used when replacing a report and when a dialog is left visible with no current report.
     */
    fun removeReportWarning(currentAvgSpeedCheck: AvgSpeedCheck) {
        val logMessage = "[AvgSpeedCheckTask] removeReportWarning: " + currentAvgSpeedCheck.id
        AppLog.getDefaultLogger()?.info(logMessage)
        try {
            FirebaseCrashlytics.getInstance().log(logMessage)
        } catch (e: IllegalStateException) {
            AppLog.error("Exception logging to firebase crashlytics", e)
        }

        reportNotifier.showReportDialog(context, currentAvgSpeedCheck)
    }

    public override fun onStart() {
        super.onStart()

        // Registered on every start and dropped by unsubscribeToAll in onStop, so repeated
        // start/stop cycles do not stack subscriptions.
        addSubscription(LocationStates.getLocationAux().subscribe { location ->

            launchInScope(Dispatchers.Default) {
                synchronized(this@AvgSpeedCheckTask) {

                    // Only evaluate when trajectory controls are active
                    if (location != null && location.hasBearing() && (!isPrivacyEnabled() || PrefKeys.signalTraject.isEnabled(context))) {
                        onLocationUpdate(location, location.bearing, RoadInfo.currentRoad)

                        // Update the active segment of the currentReport
                        currentReport?.updateActiveSegment(location)
                    }
                }
            }

        })
    }

    public override fun onStop() {
        super.onStop()

        val logMessage = "SERVICE LIFECYCLE - AvgSpeedCheckTask Stop"
        AppLog.getDefaultLogger()?.info(logMessage)
        try {
            FirebaseCrashlytics.getInstance().log(logMessage)
        } catch (e: IllegalStateException) {
            AppLog.error("Exception logging to firebase crashlytics", e)
        }

        // Ends the location subscription. The init block's flow collection stops separately on
        // ON_STOP.
        unsubscribeToAll()
    }

    /**
     * Measures distance to each check's GPS path, not to its location point.
     */
    object ClosestReportFinder {
        /**
         * Finds the closest avg speed check to the given coordinate
         *
         * @param avgSpeedChecks  List of avg speed checks
         * @param currentLocation Coordinate
         * @return Avg speed check
         */
        fun findClosestReport(
            avgSpeedChecks: Collection<AvgSpeedCheck?>,
            currentLocation: Location
        ): AvgSpeedCheck? {
            val currentLatLng = GeoUtils.toGoogleLatLng(currentLocation)
            var bestReport: AvgSpeedCheck? = null
            // Starting at MAX_VALUE lets the first check with a path win. The strict comparison
            // keeps the earlier check on ties, and an empty collection, or one where no check has
            // a path, returns null.
            var bestDistance = Double.MAX_VALUE
            for (avgSpeedCheck in avgSpeedChecks) {
                // Skip checks without a GPS path
                val gpsPath: List<LatLng> = avgSpeedCheck!!.gpsPath ?: continue

                val distance: Double = RouteGeometry.minDistanceToPath(gpsPath, currentLatLng)
                if (distance < bestDistance) {
                    bestDistance = distance
                    bestReport = avgSpeedCheck
                }
            }
            return bestReport
        }
    }

    companion object {
        /**
         * Assigned once in the companion init; it is nullable because the AppLog getters it is
         * taken from may return null.
         */
        private val LOG: Logger?

        init {
            getConfigurationManager()
            // The subject is the constant DEFAULT, so LOG is always the default logger.
            LOG = when (LogType.DEFAULT) {
                LogType.DEFAULT -> AppLog.defaultLogger
                LogType.NAVIGATION -> AppLog.navigationLogger
                LogType.CITS -> AppLog.citsLogger
                LogType.WDW -> AppLog.wdwLogger
                LogType.DATA_USAGE -> AppLog.dataUsageLogger
                LogType.NOTIFICATION -> AppLog.notificationLogger
                LogType.TALRIRIX_DEVICE -> AppLog.deviceLogger
                LogType.LOCATION_UPDATES -> AppLog.locationUpdatesLogger
                LogType.PARKING -> AppLog.parkingLogger
                LogType.WHATS_NEW -> AppLog.whatsNewLogger
                LogType.MEMORY -> AppLog.memoryLogger
                LogType.AUTOSTART -> AppLog.autostartLogger
                LogType.REPORTS_AHEAD -> AppLog.reportsAheadLogger
            }
        }
    }
}
