/*
 * Drives the alert screen of a two-screen BLE device: it picks the screen for the current early
 * warning or alerted report, passes a speed value, a delay value and a progress bar value (0 to
 * 255) to the parent model, and turns button presses into ratings or new reports. Bus events only
 * store data and request a refresh; the parent then reads `screen`, which chooses the active
 * report and sets the flags that buttonPressed and the location handler read later. onStart
 * subscribes to the buses, didBecomeActive creates the coroutine scope and the location
 * subscription, and didBecomeInactive cancels both and resets the per-report state.
 */
package nl.talririx.features.bledevices.models.data.two.screen.states

import android.content.Context
import android.location.Location
import androidx.preference.PreferenceManager
import com.google.gson.Gson
import app.eventbus.EventBusLifecycleOwner
import app.core.coroutines.LocationUtils
import app.core.coroutines.getGpsPath2
import app.core.coroutines.getSpeedLimit
import app.core.coroutines.isNotEmptyOrNull
import app.core.coroutines.isNotNullOrEmpty
import app.core.coroutines.updateProgress
import app.location3.GeoUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.location2.LocationStates
import app.maplibre.navigation.NavigationRouteRequestManager
import nl.talririx.earlywarning.model.EarlyWarningNotification
import nl.talririx.earlywarning.model.EarlyWarningTypeEnum
import nl.talririx.features.bledevices.models.data.TalririxDeviceButtonEvent
import nl.talririx.features.bledevices.models.data.two.screen.base.TalririxTwoScreenModel
import nl.talririx.features.bledevices.models.data.two.screen.base.TalririxTwoScreenModelParent
import nl.talririx.features.bledevices.models.data.two.screen.enums.TalririxTwoScreen
import nl.talririx.features.bledevices.models.data.two.screen.getWarningScreen
import nl.talririx.features.bledevices.models.data.two.screen.getWarningScreenInfo
import nl.talririx.features.bledevices.models.enums.AlarmSounds
import nl.talririx.fmcore.data.model.reports.AvgSpeedCheck
import nl.talririx.fmcore.data.model.reports.BaseReport
import nl.talririx.fmcore.data.model.reports.BaseTrajectReport
import nl.talririx.fmcore.data.model.reports.SpeedCam
import nl.talririx.fmcore.data.model.reports.SpeedCamType
import nl.talririx.fmcore.data.model.reports.TrafficJam
import nl.talririx.fmcore.models.data.reports.EarlyWarningReport
import nl.talririx.fmcore.models.enums.ReportType
import nl.talririx.fmcore.models.eventbuses.AlertedReport
import nl.talririx.fmcore.models.eventbuses.AppNotificationBus
import nl.talririx.managers.ble.toRatingType
import app.notification4.AppNotificationService
import app.report.RateReportManager
import data.routes.fm.TalririxRoute
import app.settings5.PreferenceKeys
import app.config2.LocationCache
import app.config2.ReportState
import app.config2.RoadInfo
import app.notification2.EarlyWarningService
import kotlin.math.roundToInt

/**
 * Screen model whose only output is the `screen` getter plus calls on screenModelParent; all
 * mutable state below is read and written from the Main dispatcher, except the progress fields,
 * which handleLocationUpdate touches on Dispatchers.Default.
 */
class AlertStateScreenModel(
    context: Context,
    screenModelParent: TalririxTwoScreenModelParent,
) : TalririxTwoScreenModel(context, screenModelParent) {
    /**
     * True when a report with a GPS path is shown while the user is not facing it; once no alerted
     * report is left, `screen` uses this to show that report's finish screen one time.
     */
    private var isUserInsideGpsPath = false
    override val name: String = "AlertState"

    private var locationSubscription: EventBusLifecycleOwner? = null

    /**
     * Recomputed from activeReport on every read, so it is non-null only while the active report
     * is a trajectory report.
     */
    private val activeTrajectReport: BaseTrajectReport? get() = activeReport as? BaseTrajectReport
    /**
     * Assigning a report that is not equal to the current one clears the progress anchors, so the
     * next location update starts the bar over; reassigning an equal report on each refresh keeps
     * the progress running.
     */
    private var activeReport: BaseReport? = null
        set(value) {
            if (value != field) {
                firstUserLocationInGpsPath = null
                firstUserLocation = null
                distanceToReportInMeters = -1
            }
            field = value
        }

    /**
     * Anchor for trajectory progress: the first location seen inside the report's path.
     */
    private var firstUserLocationInGpsPath: Location? = null
    /**
     * Anchor for approach progress: the first location seen while facing a report without a path.
     */
    private var firstUserLocation: Location? = null
    private var currentUserLocation: Location? = null

    private var alertedReports: List<AlertedReport> = listOf()

    private lateinit var coroutineScope: CoroutineScope

    private var isAllowedToRate = true

    private var resetAvgSpeedJob: Job? = null
    private var isAvgSpeedCheckDelayActive = false
    private var isQuestionMarkShown = false
    private var isDrivingTooFastInAvgSpeedCheck = false

    /**
     * Distance to the report at the first facing location; -1 means not yet measured and is the
     * divisor for later approach progress.
     */
    private var distanceToReportInMeters = -1
    /**
     * Reports rated since onStart. A fresh EarlyWarningReport is built on every read of `screen`,
     * so the lookups rely on report equality rather than identity.
     */
    private val ratedReports = hashSetOf<BaseReport>()

    /**
     * Shows the traffic-jam progress result when there is one, else the report's own delay.
     * Example: 0.4 remaining minutes truncates to 0 and is shown as 1; 12.7 becomes 12.
     */
    private fun calculateRemainingDelayInMinutes(trafficJam: TrafficJam): Int {
        val route = getActiveTalririxRoute()
        val progressResult = trafficJam.updateProgress(currentUserLocation, route)

        if (progressResult.hasResult) {
            return progressResult.remainingProgressMinutes.toInt().let {
                if (it <= 0) {
                    // Prevent showing lower than 1.
                    1
                } else {
                    it
                }
            }
        }
        return trafficJam.minutesDelay
    }

    private fun getActiveTalririxRoute(): TalririxRoute? {
        val instance = NavigationRouteRequestManager.FACTORY.getInstance(context)
        return instance.getCurrentRoute()
    }

    /**
     * The payload is not used; `screen` reads the current notification from EarlyWarningService
     * itself.
     */
    private fun handleEarlyWarningNotification(earlyWarningNotification: EarlyWarningNotification) {
        requestScreenRefresh()
    }

    private fun handleAlertedReports(alertedReports2: Collection<AlertedReport>) {
        setAlertedReports(alertedReports2.toList())
    }

    /**
     * Returns null without a cached location or without screen info for the report. Besides
     * choosing the screen it sets isAllowedToRate, isQuestionMarkShown, isUserInsideGpsPath and
     * the too-fast flag, which buttonPressed and later refreshes depend on.
     */
    private fun getScreenForReport(baseReport: BaseReport): TalririxTwoScreen? {
        val lastLocation = LocationCache.lastLocation ?: return null
        val info = baseReport.getWarningScreenInfo() ?: return null
        val isUserFacingWarning = isFacingReport(lastLocation, baseReport)

        // Leaving an average speed check clears the too-fast flag, so buttons are no longer
        // ignored.
        if (baseReport !is AvgSpeedCheck) {
            isDrivingTooFastInAvgSpeedCheck = false
        }

        // Reports with a GPS path
        if (baseReport.getGpsPath2().isNotEmptyOrNull()) {
            // For path reports a rating is only possible while approaching; once the user faces
            // away (inside or past the path) a button press requests a new report instead.
            isAllowedToRate = isUserFacingWarning  // User is driving towards, so rateable.

            isQuestionMarkShown = false
            isUserInsideGpsPath = !isUserFacingWarning

            // Handle average speed check logic
            if (baseReport is AvgSpeedCheck) {
                // Example with maxSpeed 100: an average of 104 shows the average speed screen and
                // cancels any pending reset; if it then drops to 98 while the flag is still set,
                // the screen stays until the 3 second reset clears the flag. An average of 0 or
                // less skips this block.
                ReportState.countStateAlias.value.let {
                    val averageSpeedInKm = it.toInt()

                    if (averageSpeedInKm > 0) {
                        if (averageSpeedInKm > baseReport.maxSpeed) {
                            // Is driving too fast
                            resetAvgSpeedJob?.cancel()
                            isAvgSpeedCheckDelayActive = false
                            isDrivingTooFastInAvgSpeedCheck = true

                            return info.avgSpeedScreen
                        } else if (isDrivingTooFastInAvgSpeedCheck) {
                            resetAvgSpeedScreenAfter3Seconds()
                            return info.avgSpeedScreen
                        }
                    }
                }
            }

            // Note: An AverageSpeedCheck can also have a speed limit. So don't change this ordering.
            val speedLimit = baseReport.getSpeedLimit()
            // The speed limit screen takes precedence whenever the report has a positive limit and
            // the info provides that screen.
            if (speedLimit > 0 && info.speedLimitScreen != null) {
                return info.speedLimitScreen  // Speed to drive. (Not speed too fast)
            } else{
                return info.warningScreen // Speed too fast. (Or other only warning)
            }
        } else {
            // Reports without a GPS path
            isUserInsideGpsPath = false
            resetAvgSpeedJob?.cancel()
            isAllowedToRate = true

            if (isUserFacingWarning) {
                isQuestionMarkShown = false
                val speedLimit = baseReport.getSpeedLimit()
                if (speedLimit > 0 && info.speedLimitScreen != null) {
                    return info.speedLimitScreen  // Speed to drive. (Not speed too fast)
                } else{
                    return info.warningScreen // Speed too fast. (Or other only warning)
                }

            } else {
                // A report behind the user with a question screen asks whether it is still there;
                // isQuestionMarkShown makes the buttons answer with the confirmation or dismiss
                // screen.
                if (info.questionScreen != null) { // Handle opposite lane logic
                    isQuestionMarkShown = true

                    return info.questionScreen
                } else {
                    isQuestionMarkShown = false
                    val speedLimit = baseReport.getSpeedLimit()
                    if (speedLimit > 0 && info.speedLimitScreen != null) {
                        return info.speedLimitScreen  // Speed to drive. (Not speed too fast)
                    } else{
                        return info.warningScreen // Speed too fast. (Or other only warning)
                    }
                }
            }
        }
    }

    /**
     * Takes the first active report in bus order, skipping traffic cameras.
     */
    private fun getFirstWarningReport(): AlertedReport? = alertedReports.firstOrNull { it.isActive && isAllowedOnFMTwo(it.report) }

    private fun isAllowedOnFMTwo(report: BaseReport): Boolean {
        if (report is SpeedCam) {
            return report.speedCamType != SpeedCamType.TRAFFIC_CAMERA
        }
        return true
    }

    // Whether the report lies within 90 degrees of the current bearing.
    private fun isFacingReport(location: Location, report: BaseReport?): Boolean {
        report ?: return false
        val reportLocation = report.location
        // A report without a location is compared as if it lay at bearing 0.
        val bearingToReport = if (reportLocation == null) 0f else location.bearingTo(reportLocation)
        return GeoUtils.angleDifference(location.bearing, bearingToReport) <= 90f
    }

    /**
     * The flag stops every refresh from starting another 3 second timer. It is cleared only when
     * the user is too fast again or the model becomes inactive, not when the job ends.
     */
    private fun resetAvgSpeedScreenAfter3Seconds() {
        // At most one reset job is started until this flag is cleared again.
        if (isAvgSpeedCheckDelayActive) {
            return
        }
        isAvgSpeedCheckDelayActive = true

        // Needs the scope created in didBecomeActive; the job is cancelled with the scope on
        // deactivation.
        resetAvgSpeedJob = coroutineScope.launch {
            delay(3000L)
            isDrivingTooFastInAvgSpeedCheck = false
            requestScreenRefresh()
        }
    }

    private fun setAlertedReports(alertedReports: List<AlertedReport>) {
        this.alertedReports = alertedReports
        requestScreenRefresh()
    }

    override fun didBecomeActive() {
        // A new scope per activation, because didBecomeInactive cancels the previous one.
        coroutineScope = CoroutineScope(Dispatchers.Main)

        // Dropping the old subscription first keeps repeated activations from stacking location
        // handlers.
        subscriptionManager.remove(locationSubscription)

        locationSubscription = LocationStates.getLocation25M().subscribe(this::handleLocationUpdate).also {
            subscriptionManager.add(it)
        }
    }

    /**
     * Updates the progress bar for the active report, then requests a refresh; the early
     * return@withContext statements only leave the background block, so the refresh below still
     * runs.
     */
    private fun handleLocationUpdate(location: Location) {

        currentUserLocation = location

        // Run the progress bar logic on a background dispatcher.
        coroutineScope.launch {
            withContext(Dispatchers.Default) {
                val isUserFacingWarning = isFacingReport(location, activeReport)

                val activeTrajectReport = activeTrajectReport
                // Inside a trajectory the bar grows with distance from the first in-path point.
                // Example: a 2000 m report with 500 m travelled gives 500 / 2000 * 255 = 63.75,
                // sent as 64. A missing road name is passed as an empty string.
                if (activeTrajectReport != null && activeTrajectReport.isLocationInside(location, RoadInfo.currentRoad ?: "")) {
                    // If not exists do the initiation and set the progressbar to 0
                    if (firstUserLocationInGpsPath == null) {
                        // The first in-path point only sets the anchor and resets the bar to 0.
                        firstUserLocationInGpsPath = location

                        screenModelParent.setProgressBarValue(0)

                        return@withContext
                    }
                    val distanceMeters = LocationUtils.distanceMeters(location, firstUserLocationInGpsPath)
                    val distanceTotalMeters = this@AlertStateScreenModel.activeTrajectReport?.totalLength?.roundToInt() ?: 0

                    val progressbarPercentage = distanceMeters.div(distanceTotalMeters).times(255)

                    screenModelParent.setProgressBarValue(progressbarPercentage.roundToInt())

                    return@withContext
                }

                if (isUserFacingWarning) {
                    if (firstUserLocation == null) {
                        // Approaching a report, the bar starts full and falls with the distance.
                        // Example: first 800 m away, now 200 m, gives 200 / 800 * 255 = 63.75,
                        // sent as 64.
                        distanceToReportInMeters = LocationUtils.distanceMeters(location, activeReport?.location).roundToInt()
                        firstUserLocation = location

                        screenModelParent.setProgressBarValue(255)
                    } else {
                        var distanceMeters = LocationUtils.distanceMeters(location, activeReport?.location)

                        val progressbarPercentage = distanceMeters.div(distanceToReportInMeters).times(255)

                        screenModelParent.setProgressBarValue(progressbarPercentage.roundToInt())
                    }

                    return@withContext
                } else {
                    // Neither inside a path nor facing the report: the bar is emptied.
                    screenModelParent.setProgressBarValue(0)
                }
            }

            requestScreenRefresh()
        }
    }

    /**
     * Returns null for the listed types and for UNKNOWN notifications with no title but a
     * description; any other notification with a mapped screen becomes rateable.
     */
    private fun getEarlyWarningScreen(notification: EarlyWarningNotification): TalririxTwoScreen? {
        when(notification.type) {
            // NOTE: Filtered notifications
            EarlyWarningTypeEnum.BRIDGE_CLOSED -> return null
            EarlyWarningTypeEnum.ADVICE -> return null
            EarlyWarningTypeEnum.RAILWAY_CROSSING -> return null
            EarlyWarningTypeEnum.UNSECURED_RAILWAY_CROSSING -> return null
            EarlyWarningTypeEnum.BE_RAILWAY_CROSSING -> return null
            EarlyWarningTypeEnum.BE_UNSECURED_RAILWAY_CROSSING -> return null
            EarlyWarningTypeEnum.ACTION_CAR -> return null
            EarlyWarningTypeEnum.SERVICE_CAR -> return null
            EarlyWarningTypeEnum.TEXT_CAR -> return null
            EarlyWarningTypeEnum.TRAFFIC_CONTROLLER -> return null

            else -> {
                val isFilteredNotification = notification.type == EarlyWarningTypeEnum.UNKNOWN &&
                        notification.title.isNullOrEmpty() &&
                        notification.description.isNotNullOrEmpty()
                if (isFilteredNotification) {
                    return null
                }

            }
        }

        notification.getWarningScreen()?.let {
            isAllowedToRate = true

            return it
        }

        return null
    }

    /**
     * Precedence: an unrated early warning, then the first active alerted report, then one finish
     * screen for a path report the user was inside, else null.
     */
    override val screen: TalririxTwoScreen? get() {
        // Early warning data
        val earlyWarningNotification = EarlyWarningService.getInstance(context).notification

        if (earlyWarningNotification != null) {
            val earlyWarningReport = EarlyWarningReport(earlyWarningNotification)

            // Once rated, an early warning is skipped and the alerted reports are shown instead.
            if (!ratedReports.contains(earlyWarningReport)) {
                getEarlyWarningScreen(earlyWarningNotification)?.let {
                    activeReport = earlyWarningReport
                    return it
                }
            }
        }

        // Warning data
        val warningNotification = getFirstWarningReport()
        val warningReport = warningNotification?.report

        if (warningNotification != null) {
            activeReport = warningReport

            // Traffic jam
            val intervalInMinutes = if (warningReport is TrafficJam) {
                calculateRemainingDelayInMinutes(warningReport)

                // AvgSpeedCheck
            } else if (warningNotification.report is AvgSpeedCheck) {
                val value = ReportState.countStateAlias.value
                val averageSpeedInKm = value.toInt()

                if (averageSpeedInKm>0) value else null
            } else {
                null
            }

            // A speed limit of 0 or less is sent as null.
            screenModelParent.setSpeeds(warningNotification.report.getSpeedLimit().takeIf { it > 0 }, intervalInMinutes)

            return getScreenForReport(warningNotification.report)
        }

        // Handle null state
        activeReport?.let {
            // Clearing activeReport makes the finish screen show only once; the next read returns
            // null.
            if (isUserInsideGpsPath) {
                val screen = it.getWarningScreenInfo()?.finishScreen
                activeReport = null
                screenModelParent.requestTemporaryScreen(screen, 4000L)

                return screen
            }
        }

        return null
    }

    override fun buttonPressed(buttonEvent: TalririxDeviceButtonEvent) {
        // Buttons are ignored while the too-fast average speed screen is shown.
        if (isDrivingTooFastInAvgSpeedCheck) {
            return
        }

        // Not rateable or already rated: request reporting of the type configured for this button
        if (!isAllowedToRate || ratedReports.contains(activeReport)) {
            // The preference holds a ReportType as JSON; when unset, the key's default is encoded
            // with Gson and decoded back. The blue button uses the left button setting.
            val key = if (buttonEvent.isBlueButton()) PreferenceKeys.fmTwoLeftButton else PreferenceKeys.fmTwoRightButton
            val reportingType = Gson().fromJson(
                PreferenceManager.getDefaultSharedPreferences(context).getString(key.key, Gson().toJson(key.defaultValue)),
                ReportType::class.java
            )

            screenModelParent.requestReportingOfType(reportingType)
            return
        }

        val baseReport = activeReport ?: return
        // Marked as rated before any check, so a second press on the same report goes to the
        // reporting branch above.
        ratedReports.add(baseReport)

        // Only reports without a GPS path are deactivated here; path reports stay in the alert
        // list until the path logic ends them.
        if (baseReport.getGpsPath2().isNullOrEmpty()) {
            AppNotificationService.getInstance(context).deactivateReport(baseReport)
        }

        val recentlyRateManager = RateReportManager.getInstance(context)
        // A rating is sent only for a rateable report not rated recently and only with a cached
        // location; the sound and feedback screen follow in every case.
        val canBeRated = baseReport.isReportRateable() && !recentlyRateManager.isRecentlyRated(baseReport)

        if (canBeRated) {
            LocationCache.lastLocation?.let { location ->
                recentlyRateManager.rateReport(baseReport, buttonEvent.isBlueButton(), buttonEvent.deviceType.toRatingType(), location, false, null)
            }
        }

        screenModelParent.playAlarmSound(AlarmSounds.CLUSTER_H)  // Give some 'rate' reaction.

        // With a question shown, blue confirms and the other button dismisses; otherwise both show
        // the thanks screen for 2 seconds.
        if (buttonEvent.isBlueButton()) { // 1. Blue button
            if (isQuestionMarkShown) {
                val screen = activeReport?.let { it.getWarningScreenInfo() }?.confirmationScreen
                screenModelParent.requestTemporaryScreen(screen, 2000L)

                return
            }

            screenModelParent.requestTemporaryScreen(TalririxTwoScreen.THANKS, 2000L)
        } else { // 2. Other button
            if (isQuestionMarkShown) {
                val screen = activeReport?.let { it.getWarningScreenInfo() }?.dismissScreen
                screenModelParent.requestTemporaryScreen(screen, 2000L)

                return
            }

            screenModelParent.requestTemporaryScreen(TalririxTwoScreen.THANKS, 2000L)
        }
    }

    override fun didBecomeInactive() {
        // Reset the progress bar when lost focus to ensure a clean state
        screenModelParent.setSpeeds(null, null)
        screenModelParent.setProgressBarValue(0)

        subscriptionManager.remove(locationSubscription)
        activeReport = null
        locationSubscription = null

        isQuestionMarkShown = false

        // The scope is lateinit and exists only after didBecomeActive.
        if (this::coroutineScope.isInitialized) {
            coroutineScope.cancel()
        }

        isAvgSpeedCheckDelayActive = false
        firstUserLocation = null
        currentUserLocation = null
        distanceToReportInMeters = -1
    }

    override fun onStart() {
        super.onStart()
        // Bus subscriptions live from onStart until the subscription manager releases them,
        // independent of activation.
        subscriptionManager.add(
            AppNotificationBus.getBusAlertedReports().subscribe(this::handleAlertedReports)
        )
        subscriptionManager.add(
            AppNotificationBus.getBusEarlyWarningNotification().subscribe(this::handleEarlyWarningNotification)
        )
    }

    override fun onStop() {
        super.onStop()

        // Forgetting rated reports on stop lets the same reports be shown and rated again after a
        // restart.
        ratedReports.clear()
    }
}
