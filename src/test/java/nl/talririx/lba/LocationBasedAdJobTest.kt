/*
 * Runs the location-based ad flow end to end under Robolectric. It publishes one ad on the LBA
 * server and creates the base service. It waits until the downloaded list is replayed on LBABus
 * and observed, then feeds GPS fixes until PassedLBAManager records a passed place. It then
 * destroys the service and checks the notification, the check request and the dialog the
 * notification's tap opens. LbaServer, LocalHttp and LocationCache are static, so tearDown resets
 * them.
 */
package nl.talririx.lba

import android.Manifest
import android.app.Notification
import android.app.NotificationManager
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.os.SystemClock
import app.config2.LocationCache
import app.dialog.LbaDialog
import app.settings5.PreferenceKeys
import nl.talririx.fmx.activities.main.MainActivity
import nl.talririx.lba.bus.LBABus
import nl.talririx.lba.manager.PassedLBAManager
import nl.talririx.services.base.TalririxBaseService
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import rge.tech.usuarios.R
import standin.LocalHttp
import standin.lba.LbaServer
import java.time.Duration

/**
 * Location-based ads: the ads back end's ads are downloaded as the app's background service starts; the driver
 * passes an ad's place, and when the trip ends (the service stops) the check back end picks that ad, whose
 * notification opens its dialog on the main screen.
 */
@RunWith(RobolectricTestRunner::class)
class LocationBasedAdJobTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Runs after each test so a later test in the same JVM sees no published ads, recorded checks
     * or last location from this one.
     */
    @After
    fun tearDown() {
        LbaServer.reset()
        LocalHttp.stop()
        LocationCache.lastLocation = null
    }

    @Test
    fun anAdsPlacePassedGivesItsNotificationAtTheTripsEndAndItsDialogOnTap() {
        // Granted before the service is created, since its location and notification work runs
        // against these permissions.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.POST_NOTIFICATIONS)
        // Data and check base URLs come from the app's resources, so the app's requests land on
        // this server.
        LbaServer.start(app.getString(R.string.url_base_lba_data), app.getString(R.string.url_base_lba_check))
        // GeoJSON order is [longitude, latitude]: the place is 52.09 N, 5.12 E with a 150 m
        // radius, and its feature id 70 (not the ad id 7) is what the check must send.
        LbaServer.publish(JSONObject("""{"id": 7, "version": "4.0", "title": "Garage Oost", "subtitle": "Winter tyres",
            "bg_notification_text": "Winter tyres at Garage Oost", "display_type": "text", "notification_type": "end_of_trip",
            "content": {"text": "Ten percent off this week", "btn_text": "Visit", "btn_url": "https://garage.example/"},
            "geojson": {"type": "FeatureCollection", "features": [{"type": "Feature",
                "geometry": {"type": "Point", "coordinates": [5.12, 52.09]}, "properties": {"id": 70, "radius": 150}}]}}"""))

        val service = Robolectric.buildService(TalririxBaseService::class.java).create()
        // The ads are downloaded and reach the task that checks each fix against them.
        assertTrue("no ads downloaded", waitFor { LBABus.INSTANCE.busLBAUpdated.eventFlow.replayCache.singleOrNull()?.size == 1 && LBABus.INSTANCE.busLBAUpdated.hasObservers() })
        // Lets queued main-thread work finish before the first fix arrives.
        idle()

        // The device's GPS passes the ad's place.
        val gps = shadowOf(app.getSystemService(LocationManager::class.java))
        // 52.0901 lies about 11 m north of the point (0.0001 degree of latitude), inside the
        // radius. The fix is resent on every poll because the task records passes off the main
        // thread and may miss an early fix.
        assertTrue("the ad's place was not passed", waitFor { gps.simulateLocation(fix(52.0901, 5.12)); passed().isNotEmpty() })
        // 52.1 lies about 1.1 km north, well outside the 150 m radius.
        gps.simulateLocation(fix(52.1, 5.12))
        // Stopping the service ends the trip, which is what the ad's end_of_trip type waits for.
        service.destroy()

        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        assertTrue("no ad notification", waitFor { notifications.allNotifications.any { it.extras.getCharSequence(Notification.EXTRA_TEXT) == "Winter tyres at Garage Oost" } })
        val notification = notifications.allNotifications.single { it.extras.getCharSequence(Notification.EXTRA_TEXT) == "Winter tyres at Garage Oost" }
        assertEquals(app.getString(R.string.common_advertisement), notification.extras.getCharSequence(Notification.EXTRA_TITLE))
        // single() also asserts that exactly one check request was made.
        val check = LbaServer.checks().single()
        assertEquals(PreferenceKeys.advertisingIdNew.getString(app), check.getString("appid"))
        assertEquals(70, check.getJSONArray("ids").getJSONObject(0).getInt("geometry_id"))

        // The notification's tap opens the main screen with the ad's dialog.
        notification.contentIntent.send()
        val tap = shadowOf(app).nextStartedActivity
        assertEquals(MainActivity::class.java.name, tap.component!!.className)
        // setup() runs create, start and resume with the tap's intent, which is what shows the
        // dialog.
        Robolectric.buildActivity(MainActivity::class.java, tap).setup()
        // The cast fails the test if the latest dialog is not an LbaDialog.
        val dialog = ShadowDialog.getLatestDialog() as LbaDialog
        assertNotNull(dialog.binding)
        assertEquals("Garage Oost", dialog.binding!!.lbaTitle.text.toString())
        assertEquals("Ten percent off this week", dialog.binding!!.lbaTextContentText.text.toString())
    }

    /** The places passed on this trip, which the task records off the main thread. */
    private fun passed(): Set<*> =
        PassedLBAManager::class.java.getDeclaredField("passedLBAsOnExit").apply { isAccessible = true }.get(null) as Set<*>

    /**
     * A GPS fix at 5 m accuracy and 14 m/s (about 50 km/h), stamped with the current wall and
     * elapsed-realtime clocks.
     */
    private fun fix(latitude: Double, longitude: Double) = Location(LocationManager.GPS_PROVIDER).also {
        it.latitude = latitude
        it.longitude = longitude
        it.accuracy = 5f
        it.speed = 14f
        it.time = System.currentTimeMillis()
        it.elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Returns false after 15 s of wall time rather than throwing, so each caller asserts with its
     * own message. Each round sleeps 20 ms of real time for background threads and advances the
     * main looper 100 ms of simulated time, so delayed posts fire.
     */
    private fun waitFor(condition: () -> Boolean): Boolean {
        val deadline = System.currentTimeMillis() + 15_000
        while (!condition()) {
            if (System.currentTimeMillis() > deadline) return false
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
        return true
    }
}
