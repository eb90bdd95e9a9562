package app.distance

import alerts.AlertManager
import android.content.Context
import android.location.Location
import app.config2.RoadInfo
import app.core.coroutines.LocationUtils
import app.location2.LocationStates
import app.log2.AppLog
import app.parking.ParkingCallback
import app.preferences.ext.dataStore
import app.progress.ReportProximity
import app.settings5.AppPreferences
import app.settings5.UrlParser
import nl.talririx.fmcore.data.databases.speedcam.SpeedCamRepository
import nl.talririx.fmcore.data.model.reports.SignallingSpamFilterImpl
import nl.talririx.fmcore.data.model.reports.SpeedCam
import nl.talririx.fmcore.data.model.reports.SpeedCamType
import tasks.BaseTask
import tripstats.TripStatisticsManager
import util.AlertSettings

/**
 * Warns for the fixed speed cameras ahead: on each location the cameras around the user come from
 * [SpeedCamRepository]; a camera the user approaches within the warning distance is queued on
 * [AlertManager] once, and may warn again after the user has left it behind.
 */
class SpeedCamTask(private val context: Context) : BaseTask() {

    private val spamFilter = SignallingSpamFilterImpl()
    private val notifiedCams = ArrayList<SpeedCam>()
    private var lastLocation: Location? = null

    override fun onStart() {
        val onLocation = ParkingCallback(this, 2)
        addSubscription(LocationStates.getLocationAux().subscribe { onLocation.invoke(it) })
    }

    override fun onStop() {
        AppLog.getLogger()?.info("SERVICE LIFECYCLE - SpeedCamTask Stop")
        notifiedCams.clear()
        spamFilter.stop()
        unsubscribeToAll()
    }

    /** The warning distance: speed times the camera warning seconds, between 150 and 2000 m; 0 when the setting is 0. */
    private fun warningDistance(location: Location): Float {
        val seconds = AppPreferences.signalSpeedCamSeconds.getValue(context)
        return if (seconds == 0) 0f else (location.speed * seconds).coerceAtLeast(150f).coerceAtMost(2000f)
    }

    private fun shouldWarn(location: Location, cam: SpeedCam, distance: Float): Boolean {
        val camLocation = cam.location ?: return false
        return ReportProximity.shouldWarn(
            cam,
            cam.traces,
            location,
            location.bearing,
            camLocation,
            distance,
            lastLocation?.bearing,
            cam.bearing1,
            cam.bearing2,
            AppPreferences.signalSpeedCamSeconds.getValue(context),
            null,
            RoadInfo.currentRoad,
            false,
        )
    }

    /** Handles one location update of the task. */
    class SpeedCamLocationCoroutine(private val task: SpeedCamTask, private val location: Location) {
        suspend operator fun invoke() {
            val context = task.context
            if (AlertSettings.speedCams(context, true)) {
                val disabledIds = UrlParser.splitTokens(AppPreferences.getStringPref(context, AppPreferences.disabledSpeedCamsPref))
                val radius = task.warningDistance(location)
                val cams = SpeedCamRepository.getSpeedCamsNearCurrentUserLocation(context).toList()
                for (cam in cams) {
                    if (cam.id in disabledIds || SpeedCam.isSpeedCamMutedCategory(context, cam)) continue
                    val camLocation = cam.location ?: continue
                    val distance = LocationUtils.distanceMeters(location, camLocation)
                    if (distance > radius || !task.spamFilter.canSignalAgain(cam) || task.notifiedCams.contains(cam)) continue
                    if (task.shouldWarn(location, cam, distance)) {
                        AppLog.getLogger()?.info("[SpeedCamTask] newReportWarning: ${cam.id}")
                        AlertManager.queueReport(context, cam)
                        task.notifiedCams.add(cam)
                        TripStatisticsManager.trackSpeedLimitReport(context, cam)
                        task.spamFilter.addActive(cam, task.lastLocation ?: Location(""))
                        // Passed traffic cameras are counted for the traffic-cams notification (TripNotificationManager).
                        if (cam.speedCamType == SpeedCamType.TRAFFIC_CAMERA) app.preferences.ext.AppPreferences(context.dataStore).trafficCamsPassed.run { save(get() + 1) }
                    }
                }
            }
            synchronized(task) {
                // A camera farther away than the warning distance may warn again.
                val distance = task.warningDistance(location)
                task.notifiedCams.removeAll { LocationUtils.distanceMeters(location, it.location) > distance }
            }
            task.lastLocation = location
        }
    }
}
