/*
 * Runs the base service against local report and road servers. Two speed-trap reports on the A2
 * are submitted, the Pro status is restored, and the test waits until the hotspot data service
 * records a run. Simulated GPS fixes then move east along latitude 52.1 towards the reports until
 * the notification service lists an alerted PoliceHotspot. The first test checks that hotspot's
 * road and report count, and the second checks that a 10 s warning time fires the alert no more
 * than 300 m from the hotspot.
 */
package calvino

import android.Manifest
import android.location.Location
import android.os.Looper
import android.util.Base64
import app.config2.LocationCache
import android.location.LocationManager
import app.notification4.AppNotificationService
import app.settings5.AppPreferences
import com.google.android.gms.maps.model.LatLng
import nl.talririx.fmcore.data.model.reports.PoliceHotspot
import nl.talririx.services.base.TalririxBaseService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import rge.tech.usuarios.R
import standin.LocalHttp
import standin.reports.ReportsServer
import standin.reports.ReportsServerListener
import standin.roadinfo.RoadInfoServer
import testing.PaidPro

/**
 * Police hotspots while driving (Pro): the base service fetches the hotspots (where users reported speed traps, counted
 * per road at the back end), and driving towards the one on the A2 alerts it.
 */
@RunWith(RobolectricTestRunner::class)
class PoliceHotspotJobTest {

    /**
     * The report and road servers, the local HTTP layer and the location cache outlive a test, so
     * each is emptied here for the next one.
     */
    @After
    fun tearDown() {
        ReportsServer.get().clear()
        RoadInfoServer.reset()
        LocalHttp.stop()
        LocationCache.lastLocation = null
    }

    @Test
    fun aHotspotAheadIsAlerted() {
        val context = RuntimeEnvironment.getApplication()
        shadowOf(context).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.POST_NOTIFICATIONS)
        // Both hotspot URLs and both road URLs are served, so the requests are answered whichever
        // URL of each pair the app uses.
        ReportsServerListener.startHotspots(context.getString(R.string.url_hotspot_data))
        ReportsServerListener.startHotspots(context.getString(R.string.url_hotspot_data_test))
        RoadInfoServer.start(context.getString(R.string.url_road_and_max_speed))
        RoadInfoServer.start(context.getString(R.string.url_road_and_max_speed_acceptance))
        // One east-west A2 segment along latitude 52.1, from longitude 5.08 to 5.12, covers both
        // report positions.
        RoadInfoServer.add(RoadInfoServer.Road("a2", "A2", 100, true, false, "Utrecht", LatLng(52.1, 5.08), LatLng(52.1, 5.12)))
        for (longitude in listOf(5.099, 5.101)) {
            // The two eastbound reports lie 0.002 degrees apart, about 137 m at this latitude. The
            // test expects them to form a single hotspot with a count of 2.
            val payload = """{"report":{"country_code":"NL","type_id":0,"latitude":52.1,"longitude":$longitude,"heading":90}}"""
            // Each payload is sent Base64-encoded without line breaks.
            ReportsServer.get().submit("", Base64.encodeToString(payload.toByteArray(), Base64.NO_WRAP))
        }

        // hotspots are for Pro users (the data service and the task ask the Pro status)
        PaidPro.restore(context)

        val service = Robolectric.buildService(TalririxBaseService::class.java).create()
        try {
            val gps = shadowOf(context.getSystemService(LocationManager::class.java))
            val alerts = AppNotificationService.getInstance(context)
            // One 20 s deadline bounds both the fetch wait and the drive.
            val deadline = System.currentTimeMillis() + 20_000
            // the driver sets off once the hotspots are in (the task looks them up as the position enters an area)
            while (PoliceHotspotDataService.lastRunTimestampAlias.value < 0) {
                assertTrue("hotspots not fetched", System.currentTimeMillis() < deadline)
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(50)
            }
            var longitude = 5.097
            // If no alert arrives before the deadline the loop simply ends, and single() below
            // fails.
            while (alerts.alertedReports.none { it.report is PoliceHotspot } && System.currentTimeMillis() < deadline) {
                gps.simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
                    latitude = 52.1; this.longitude = longitude; bearing = 90f; speed = 20f; accuracy = 5f; time = System.currentTimeMillis()
                })
                // The fix advances 0.0001 degrees, about 6.8 m, per 200 ms step and stops at
                // 5.0995. From 5.097 that takes 25 steps and ends between the two reports.
                if (longitude < 5.0995) longitude += 0.0001
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(200)
            }
            // single() also fails if more than one hotspot was alerted.
            val hotspot = alerts.alertedReports.map { it.report }.filterIsInstance<PoliceHotspot>().single()
            assertEquals("A2", hotspot.road)
            assertEquals(2, hotspot.count)
        } finally {
            service.destroy()
        }
    }

    /** The user's hotspot warning time (10 s, a value the settings keep) sets the alert's distance: 300 m at 30 m/s. */
    @Test
    fun aHotspotIsAlertedAtTheUsersWarningTime() {
        val context = RuntimeEnvironment.getApplication()
        shadowOf(context).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.POST_NOTIFICATIONS)
        ReportsServerListener.startHotspots(context.getString(R.string.url_hotspot_data))
        ReportsServerListener.startHotspots(context.getString(R.string.url_hotspot_data_test))
        RoadInfoServer.start(context.getString(R.string.url_road_and_max_speed))
        RoadInfoServer.start(context.getString(R.string.url_road_and_max_speed_acceptance))
        RoadInfoServer.add(RoadInfoServer.Road("a2", "A2", 100, true, false, "Utrecht", LatLng(52.1, 5.08), LatLng(52.1, 5.12)))
        for (longitude in listOf(5.099, 5.101)) {
            val payload = """{"report":{"country_code":"NL","type_id":0,"latitude":52.1,"longitude":$longitude,"heading":90}}"""
            ReportsServer.get().submit("", Base64.encodeToString(payload.toByteArray(), Base64.NO_WRAP))
        }
        PaidPro.restore(context)
        // The warning time is stored before the service is created.
        AppPreferences.putIntPref(context, AppPreferences.signalHotspotsSeconds, 10)

        val service = Robolectric.buildService(TalririxBaseService::class.java).create()
        try {
            val gps = shadowOf(context.getSystemService(LocationManager::class.java))
            val alerts = AppNotificationService.getInstance(context)
            val deadline = System.currentTimeMillis() + 20_000
            while (PoliceHotspotDataService.lastRunTimestampAlias.value < 0) {
                assertTrue("hotspots not fetched", System.currentTimeMillis() < deadline)
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(50)
            }
            val hotspot = Location("").apply { latitude = 52.1; longitude = 5.1 }
            // The template starts at 5.094, which is 0.006 degrees or about 410 m west of the
            // hotspot point, well beyond the expected 300 m.
            val fix = Location(LocationManager.GPS_PROVIDER).apply { latitude = 52.1; longitude = 5.094; bearing = 90f; speed = 30f; accuracy = 5f }
            while (alerts.alertedReports.none { it.report is PoliceHotspot } && System.currentTimeMillis() < deadline) {
                // Each posted fix is a copy stamped with the current time, so the template's
                // longitude can keep moving between tries.
                gps.simulateLocation(Location(fix).apply { time = System.currentTimeMillis() })
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(200)
                // The position advances only while no alert exists, so once the alert fires the
                // template keeps the spot that triggered it, and the assertion measures that spot.
                if (alerts.alertedReports.none { it.report is PoliceHotspot } && fix.longitude < 5.0995) fix.longitude += 0.0001
            }
            // The message reports the distance at which the alert fired.
            assertTrue("alerted ${fix.distanceTo(hotspot)} m away", alerts.alertedReports.any { it.report is PoliceHotspot } && fix.distanceTo(hotspot) <= 300f)
        } finally {
            service.destroy()
        }
    }
}
