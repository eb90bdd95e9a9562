/*
 * Drives a simulated phone east along an A2 stretch toward a road-works report and expects the
 * notification service to alert it. Local reports and road-info servers answer the app's URLs, and
 * the report is submitted before the base service is created. The test then feeds GPS fixes while
 * pumping the main looper, and tearDown empties the servers and the cached location.
 */
package alrarex

import android.Manifest
import android.location.Location
import android.os.Looper
import android.util.Base64
import app.config2.LocationCache
import android.location.LocationManager
import app.notification4.AppNotificationService
import com.google.android.gms.maps.model.LatLng
import nl.talririx.fmcore.data.model.reports.Incident
import nl.talririx.fmcore.data.model.reports.IncidentType
import org.json.JSONObject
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

/**
 * Road works while driving: the base service fetches the country's road works (the road-works reports the back end
 * holds), and driving towards the road works on the A2 alerts them.
 */
@RunWith(RobolectricTestRunner::class)
class RoadWorksJobTest {

    @After
    fun tearDown() {
        ReportsServer.get().clear()
        RoadInfoServer.reset()
        LocalHttp.stop()
        LocationCache.lastLocation = null
    }

    @Test
    fun roadWorksAheadAreAlerted() {
        val context = RuntimeEnvironment.getApplication()
        shadowOf(context).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.POST_NOTIFICATIONS)
        // Both URL variants get a server, so the flow works whichever one the app resolves.
        ReportsServerListener.startRoadWorks(context.getString(R.string.url_reports_road_works_base))
        ReportsServerListener.startRoadWorks(context.getString(R.string.url_reports_road_works_base_test))
        RoadInfoServer.start(context.getString(R.string.url_road_and_max_speed))
        RoadInfoServer.start(context.getString(R.string.url_road_and_max_speed_acceptance))
        RoadInfoServer.add(RoadInfoServer.Road("a2", "A2", 100, true, false, "Utrecht", LatLng(52.1, 5.08), LatLng(52.1, 5.12)))
        // Type 4 at 52.1, 5.1, heading 90, sits midway on the A2 segment from 5.08 to 5.12 and
        // faces the direction the fixes travel.
        val payload = """{"report":{"country_code":"NL","type_id":4,"latitude":52.1,"longitude":5.1,"heading":90}}"""
        // The body goes in Base64 without line wraps; the returned id is what the alert loop and
        // the final check match on.
        val id = JSONObject(ReportsServer.get().submit("", Base64.encodeToString(payload.toByteArray(), Base64.NO_WRAP)).body).getString("id")

        val service = Robolectric.buildService(TalririxBaseService::class.java).create()
        try {
            val gps = shadowOf(context.getSystemService(LocationManager::class.java))
            val alerts = AppNotificationService.getInstance(context)
            val deadline = System.currentTimeMillis() + 20_000
            // the driver sets off once the road works are in (the task looks them up as the position enters an area)
            while (AlraRexCache.lastUpdated.value < 0) {
                assertTrue("road works not fetched", System.currentTimeMillis() < deadline)
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(50)
            }
            // Fixes start 0.003° of longitude, about 205 m at this latitude, west of the report.
            // They step 0.0001° every 200 ms until 5.0995, then repeat that spot about 34 m short
            // of it.
            var longitude = 5.097
            // This loop ends quietly at the 20 s deadline, so a missing alert fails below, where
            // single throws if no alerted Incident has the id.
            while (alerts.alertedReports.none { it.report.id == id } && System.currentTimeMillis() < deadline) {
                gps.simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
                    latitude = 52.1; this.longitude = longitude; bearing = 90f; speed = 20f; accuracy = 5f; time = System.currentTimeMillis()
                })
                if (longitude < 5.0995) longitude += 0.0001
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(200)
            }
            val roadWorks = alerts.alertedReports.map { it.report }.filterIsInstance<Incident>().single { it.id == id }
            assertEquals(IncidentType.ALRAREX, roadWorks.incidentType)
        } finally {
            service.destroy()
        }
    }
}
