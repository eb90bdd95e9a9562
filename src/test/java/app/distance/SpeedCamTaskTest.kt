package app.distance

import android.Manifest
import android.app.NotificationManager
import android.location.Location
import android.os.Looper
import app.config2.LocationCache
import app.location2.AppLocationService
import app.notification4.AppNotificationService
import nl.talririx.fmcore.data.model.reports.SpeedCam
import nl.talririx.fmcore.managers.speedcam.SpeedCamUpdateManager
import nl.talririx.services.base.TalririxBaseService
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import rge.tech.usuarios.R
import standin.LocalHttp
import standin.speedcam.SpeedCamUpdateServer

/**
 * Fixed speed cameras: the cameras the speed-camera update back end publishes are taken into the app's
 * camera database, and driving towards one the speed-camera task alerts it, with a notification naming the
 * camera's type.
 */
@RunWith(RobolectricTestRunner::class)
class SpeedCamTaskTest {

    @After
    fun tearDown() {
        SpeedCamUpdateServer.reset()
        LocalHttp.stop()
        LocationCache.lastLocation = null
    }

    @Test
    fun aPublishedSpeedCameraAheadIsAlerted() {
        val context = RuntimeEnvironment.getApplication()
        shadowOf(context).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.POST_NOTIFICATIONS)
        SpeedCamUpdateServer.start(context.getString(R.string.url_speedcam_update))
        SpeedCamUpdateServer.start(context.getString(R.string.url_speedcam_update_dev))
        SpeedCamUpdateServer.add(SpeedCamUpdateServer.Camera(7, 52.1, 5.1, 40, "A2", "Utrecht", 90, "nl"))
        // The update the launch task starts, now that the back end is up.
        SpeedCamUpdateManager.getInstance(context).startUpdatingSpeedCamsInBackground()

        val service = Robolectric.buildService(TalririxBaseService::class.java).create()
        try {
            val locations = AppLocationService.holder.getInstance(context)
            val alerts = AppNotificationService.getInstance(context)
            val deadline = System.currentTimeMillis() + 20_000
            var longitude = 5.097
            while (alerts.alertedReports.none { it.report is SpeedCam && it.report.id == "7" } && System.currentTimeMillis() < deadline) {
                locations.processLocation(Location("gps").apply {
                    latitude = 52.1; this.longitude = longitude; bearing = 90f; speed = 20f; accuracy = 5f; time = System.currentTimeMillis()
                })
                if (longitude < 5.0995) longitude += 0.0001
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(200)
            }
            assertTrue("speed camera not alerted", alerts.alertedReports.any { it.report is SpeedCam && it.report.id == "7" })
            val notifications = shadowOf(context.getSystemService(NotificationManager::class.java))
            assertTrue("no notification of the camera's type", waitFor {
                notifications.allNotifications.any { it.extras.getCharSequence("android.text")?.toString() == context.getString(R.string.speed_cam_type_70) }
            })
        } finally {
            service.destroy()
        }
    }

    private fun waitFor(condition: () -> Boolean): Boolean {
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition()) {
            if (System.currentTimeMillis() > deadline) return false
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        return true
    }
}
