package nl.talririx.services.rating

import android.Manifest
import android.app.NotificationManager
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.util.Base64
import app.config2.LocationCache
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
 * Rating another user's report: driving past a reported speed trap, its notification's "yes" action
 * confirms the report at the reports back end.
 */
@RunWith(RobolectricTestRunner::class)
class RatingServiceTest {

    @After
    fun tearDown() {
        ReportsServer.get().clear()
        RoadInfoServer.reset()
        LocalHttp.stop()
        LocationCache.lastLocation = null
        LocationCache.locations.clear()
    }

    @Test
    fun theYesActionConfirmsTheReportAtTheBackEnd() {
        val context = RuntimeEnvironment.getApplication()
        shadowOf(context).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.POST_NOTIFICATIONS)
        for (url in listOf(R.string.url_report_data_base, R.string.url_report_data_base_test)) ReportsServerListener.startData(context.getString(url))
        for (url in listOf(R.string.url_reports_prod, R.string.url_reports_acc, R.string.url_reports_test)) {
            ReportsServerListener.startReports(context.getString(url))
        }
        RoadInfoServer.start(context.getString(R.string.url_road_and_max_speed))
        RoadInfoServer.start(context.getString(R.string.url_road_and_max_speed_acceptance))
        // The report's point (52.1, 5.1) lies on the line between this road's two ends.
        RoadInfoServer.add(RoadInfoServer.Road("a2", "A2", 100, true, false, "Utrecht", LatLng(52.1, 5.08), LatLng(52.1, 5.12)))
        val payload = """{"report":{"country_code":"NL","type_id":0,"latitude":52.1,"longitude":5.1,"heading":90}}"""
        val id = JSONObject(ReportsServer.get().submit("", Base64.encodeToString(payload.toByteArray(), Base64.NO_WRAP)).body).getString("id")
        val stored = ReportsServer.get().reportsIn("NL").single { it.id == id }

        val service = Robolectric.buildService(TalririxBaseService::class.java).create()
        try {
            val gps = shadowOf(context.getSystemService(LocationManager::class.java))
            val alerts = AppNotificationService.getInstance(context)
            // Fixes head east (bearing 90, 20 m/s) from 5.097 in steps of 0.0001 until about
            // 5.0995, roughly 25 steps. After that the same fix repeats, short of the report at
            // 5.1, until the alert appears or 20 s pass.
            var longitude = 5.097
            assertTrue("speed trap not alerted", waitFor(20_000) {
                gps.simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
                    latitude = 52.1; this.longitude = longitude; bearing = 90f; speed = 20f; accuracy = 5f; time = System.currentTimeMillis()
                })
                if (longitude < 5.0995) longitude += 0.0001
                Thread.sleep(150)
                alerts.alertedReports.any { it.report.id == id }
            })
            val notifications = shadowOf(context.getSystemService(NotificationManager::class.java))
            // The rating notification is told apart by having exactly three actions.
            assertTrue("no notification", waitFor { notifications.allNotifications.any { it.actions?.size == 3 } })
            val yes = notifications.allNotifications.single { it.actions?.size == 3 }.actions.single { it.title == context.getString(R.string.action_yes) }
            yes.actionIntent.send()
            // Drains the started services up to RatingService's intent; first throws if the
            // sequence runs out without one.
            val rate = generateSequence { shadowOf(context).nextStartedService }.first { it.component?.className == RatingService::class.java.name }
            // Robolectric only records started services, so the test builds RatingService with
            // that intent and runs its command itself.
            Robolectric.buildService(RatingService::class.java, rate).create().startCommand(0, 1)

            assertTrue("not confirmed", waitFor { stored.confirmations == 2 })
            assertEquals(0, stored.denials)
        } finally {
            service.destroy()
        }
    }

    /**
     * Idles the main looper and sleeps 50 ms between checks. It returns false past the deadline
     * instead of throwing, so the caller's assertTrue supplies the message; a condition already
     * true returns at once.
     */
    private fun waitFor(millis: Long = 10_000, condition: () -> Boolean): Boolean {
        val deadline = System.currentTimeMillis() + millis
        while (!condition()) {
            if (System.currentTimeMillis() > deadline) return false
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        return true
    }
}
