package app.distance

import android.Manifest
import android.app.NotificationManager
import android.location.Location
import android.os.Looper
import android.util.Base64
import app.config2.LocationCache
import android.location.LocationManager
import app.notification4.AppNotificationService
import com.google.android.gms.maps.model.LatLng
import nl.talririx.services.base.TalririxBaseService
import org.json.JSONObject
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

/**
 * The alert engine while driving: the base service syncs the country's reports from the reports
 * back end, and with the position moving towards a reported speed trap the speed-trap task alerts
 * it: it becomes an alerted report and its notification asks whether the trap is still there.
 */
@RunWith(RobolectricTestRunner::class)
class SpeedTrapTaskTest {

    @After
    fun tearDown() {
        ReportsServer.get().clear()
        RoadInfoServer.reset()
        LocalHttp.stop()
        LocationCache.lastLocation = null
    }

    @Test
    fun aSpeedTrapAheadIsAlerted() {
        val context = RuntimeEnvironment.getApplication()
        shadowOf(context).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.POST_NOTIFICATIONS)
        // Report data is served under both the base and the test URL, so the test passes whichever
        // of the two the build uses.
        ReportsServerListener.startData(context.getString(R.string.url_report_data_base))
        ReportsServerListener.startData(context.getString(R.string.url_report_data_base_test))
        RoadInfoServer.start(context.getString(R.string.url_road_and_max_speed))
        RoadInfoServer.start(context.getString(R.string.url_road_and_max_speed_acceptance))
        // The road runs along latitude 52.1 from longitude 5.08 to 5.12, so both the trap at 5.1
        // and the drive starting at 5.097 lie on it.
        RoadInfoServer.add(RoadInfoServer.Road("a2", "A2", 100, true, false, "Utrecht", LatLng(52.1, 5.08), LatLng(52.1, 5.12)))
        val payload = """{"report":{"country_code":"NL","type_id":0,"latitude":52.1,"longitude":5.1,"heading":90}}"""
        // The report goes in as Base64 of its JSON without line wraps; the id in the response is
        // what the loop below looks for among the alerted reports.
        val id = JSONObject(ReportsServer.get().submit("", Base64.encodeToString(payload.toByteArray(), Base64.NO_WRAP)).body).getString("id")

        val service = Robolectric.buildService(TalririxBaseService::class.java).create()
        try {
            val gps = shadowOf(context.getSystemService(LocationManager::class.java))
            val alerts = AppNotificationService.getInstance(context)
            // The loop ends as soon as the report is alerted, or after 20 s; the assert below then
            // decides.
            val deadline = System.currentTimeMillis() + 20_000
            var longitude = 5.097
            while (alerts.alertedReports.none { it.report.id == id } && System.currentTimeMillis() < deadline) {
                gps.simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
                    latitude = 52.1; this.longitude = longitude; bearing = 90f; speed = 20f; accuracy = 5f; time = System.currentTimeMillis()
                })
                // Longitude grows by 0.0001 per fix until it reaches 5.0995, roughly 25 steps from
                // 5.097, and then repeats. The position stays short of the trap at 5.1, so with
                // bearing 90 the trap is always ahead.
                if (longitude < 5.0995) longitude += 0.0001
                // Idling the main looper runs the location callbacks and whatever the service
                // posted to the main thread for this fix.
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(200)
            }
            assertTrue("speed trap not alerted", alerts.alertedReports.any { it.report.id == id })

            val notifications = shadowOf(context.getSystemService(NotificationManager::class.java))
            assertTrue("no notification", waitFor { notifications.allNotifications.isNotEmpty() })
            // single fails if no notification, or more than one, carries three actions.
            val notification = notifications.allNotifications.single { it.actions?.size == 3 }
            assertEquals(context.getString(R.string.common_is_the_speed_trap_still_here), notification.extras.getCharSequence("android.text").toString())
        } finally {
            service.destroy()
        }
    }

    /**
     * Polls the condition every 50 ms, idling the main looper between tries. After 10 s it returns
     * false instead of throwing, so the caller's assert supplies the message.
     */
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
