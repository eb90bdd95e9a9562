package app.distance

import android.Manifest
import android.app.Notification
import android.app.NotificationManager
import android.location.Location
import android.os.Looper
import app.config2.LocationCache
import android.location.LocationManager
import android.content.Context
import app.lazy.SingletonHolder
import app.location2.AppLocationService
import app.notification4.AppNotificationService
import nl.talririx.fmcore.data.model.reports.SpeedCam
import nl.talririx.services.base.TalririxBaseService
import org.junit.After
import org.junit.BeforeClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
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
import standin.reports.ReportsServer
import standin.reports.ReportsServerListener
import testing.ComposeScreen
import nl.talririx.fmx.activities.main.MainActivity
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.android.controller.ActivityController
import testing.KnownUser
import app.account2.AccountManager
import app.progress.DeviceIdProvider
import com.parse.ParseUser
import standin.parse.ParseServer

/**
 * Fixed speed cameras: the cameras the speed-camera update back end publishes are taken into the app's
 * camera database, and driving towards one the speed-camera task alerts it, with a notification naming the
 * camera's type.
 */
@RunWith(RobolectricTestRunner::class)
abstract class SpeedCamTaskTest {

    companion object {
        /** The camera the back end publishes before the app starts (its start-up update fetches it). */
        @BeforeClass
        @JvmStatic
        fun publish() = SpeedCamUpdateServer.add(SpeedCamUpdateServer.Camera(7, 52.1, 5.1, 40, "A2", "Utrecht", 90, "nl"))
    }

    @After
    fun tearDown() {
        // the main screen closed, so that its map's connectivity receiver is let go
        main?.pause()?.stop()?.destroy()
        ShadowChoreographer.setPaused(false)
        // the process's lifecycle learns that the app went to the background, as it does a moment after its last screen closes
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        ReportsServer.get().clear()
        LocalHttp.stop()
        LocationCache.lastLocation = null
    }

    protected val context = RuntimeEnvironment.getApplication()
    protected var main: ActivityController<MainActivity>? = null

    /** The camera the back end publishes, driven towards with the base service running: its notification, if any. */
    protected fun driveToThePublishedCamera(): Notification? {
        shadowOf(context).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.POST_NOTIFICATIONS)
        // the location service of this test's application and device (a fresh process's): its holder outlives a test
        SingletonHolder::class.java.getDeclaredField("singletonInstance").apply { isAccessible = true }.set(AppLocationService.holder,
            AppLocationService::class.java.getDeclaredConstructor(Context::class.java).apply { isAccessible = true }.newInstance(context))

        val service = Robolectric.buildService(TalririxBaseService::class.java).create()
        try {
            val gps = shadowOf(context.getSystemService(LocationManager::class.java))
            val alerts = AppNotificationService.getInstance(context)
            val notifications = shadowOf(context.getSystemService(NotificationManager::class.java))
            fun ofTheCamera() = notifications.allNotifications.firstOrNull { it.extras.getCharSequence("android.text")?.toString() == context.getString(R.string.speed_cam_type_70) }
            // driven until the camera's notification is posted (the alerted reports are the process's, an earlier test's among them)
            val deadline = System.currentTimeMillis() + 60_000
            var longitude = 5.097
            while (ofTheCamera() == null && System.currentTimeMillis() < deadline) {
                gps.simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
                    latitude = 52.1; this.longitude = longitude; bearing = 90f; speed = 20f; accuracy = 5f; time = System.currentTimeMillis()
                })
                if (longitude < 5.0995) longitude += 0.0001
                // the clock moves on with the fixes: a screen's next frame, which holds the main thread's messages, comes as it moves
                shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200))
                Thread.sleep(200)
            }
            assertTrue("speed camera not alerted", alerts.alertedReports.any { it.report is SpeedCam && it.report.id == "7" })
            return ofTheCamera()
        } finally {
            service.destroy()
        }
    }

    protected fun waitFor(condition: () -> Boolean): Boolean {
        val deadline = System.currentTimeMillis() + 60_000
        while (!condition()) {
            if (System.currentTimeMillis() > deadline) return false
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        return true
    }
}

/**
 * Each job in a process of its own, as the app's process starts: the alerted reports and the app's background state
 * are the process's, and a camera an earlier test alerted (and opened the main screen for) is not alerted again.
 */
class SpeedCamAlertJobTest : SpeedCamTaskTest() {
    @Test
    fun aPublishedSpeedCameraAheadIsAlerted() {
        val notification = driveToThePublishedCamera()
        assertNotNull("no notification of the camera's type", notification)
    }
}

class SpeedCamCorrectionJobTest : SpeedCamTaskTest() {
    /**
     * The driver, the app in the background, taps the camera's notification: the main screen's report sheet shows the
     * camera; its Yes confirms the camera at the reports back end, its No opens the correction, and the correction
     * picked (a speed camera with another speed) is sent to the correction back end, for the camera ("FP" + its id),
     * under the device's id and the signed-in user's.
     */
    @Test
    fun anAlertedCameraIsCorrectedFromItsNotification() {
        for (url in listOf(R.string.url_camera_correction_prod, R.string.url_camera_correction_acc, R.string.url_camera_correction_test)) {
            ReportsServerListener.startCorrections(context.getString(url))
        }
        for (url in listOf(R.string.url_reports_prod, R.string.url_reports_acc, R.string.url_reports_test)) {
            ReportsServerListener.startReports(context.getString(url))
        }
        host.AndroidKeyStoreProvider.install()
        val token = ParseServer.get().signUp("driver@example.com", "Secret-123")
        ParseUser.becomeInBackground(token).waitForCompletion()
        AccountManager.getInstance(context).updateUser(ParseUser.getCurrentUser())
        val main = Robolectric.buildActivity(MainActivity::class.java, KnownUser.launch(context)).setup().also { main = it }
        main.pause().stop()
        val notification = driveToThePublishedCamera()!!

        main.restart().newIntent(shadowOf(notification.contentIntent).savedIntent).resume()
        val screen = main.get()
        ComposeScreen.clickBeside(screen, context.getString(R.string.common_klopt_dit), 0)
        assertTrue("no confirmation", waitFor { ReportsServer.get().rated("FP7").confirmations == 1 })
        ComposeScreen.clickBeside(screen, context.getString(R.string.common_klopt_dit), 1)
        ComposeScreen.click(screen, context.getString(R.string.report_correction_speed_cam))
        ComposeScreen.click(screen, context.getString(R.string.report_correction_has_different_speed))
        // Send counts down from 10 s before it sends by itself; the driver taps it
        val send = context.getString(R.string.send) + " ("
        assertTrue(waitFor { runCatching { ComposeScreen.click(screen, ComposeScreen.texts(screen).first { it.startsWith(send) }) }.isSuccess })
        assertTrue("no correction sent", waitFor { ReportsServer.get().correctionsOf("FP7").isNotEmpty() })
        val correction = ReportsServer.get().correctionsOf("FP7").single()
        assertEquals("speedcam", correction.getString("type"))
        assertEquals("[\"differentspeed\"]", correction.getJSONArray("subtype").toString())
        assertEquals(DeviceIdProvider.getDeviceId(context), correction.getString("uid"))
        assertEquals(ParseUser.getCurrentUser().objectId, correction.getString("userid"))
    }
}
