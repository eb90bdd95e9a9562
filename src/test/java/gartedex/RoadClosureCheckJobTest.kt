package gartedex

import android.Manifest
import android.app.NotificationManager
import android.location.Location
import android.os.Looper
import app.config2.LocationCache
import android.location.LocationManager
import app.notification4.AppNotificationService
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.PolyUtil
import nl.talririx.fmcore.data.model.reports.Incident
import nl.talririx.fmcore.data.model.reports.IncidentType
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

/**
 * The road-closure check while driving: a closure the back end holds is alerted as the driver heads along it (its
 * notification opens it on the main screen); the driver goes through the closed road to its end and on, so the check
 * rates the closure down at the back end by itself, with the driver's path through it.
 */
@RunWith(RobolectricTestRunner::class)
class RoadClosureCheckJobTest {

    @After
    fun tearDown() {
        ReportsServer.get().clear()
        LocalHttp.stop()
        LocationCache.lastLocation = null
    }

    @Test
    fun aClosedRoadDrivenThroughIsRatedDown() {
        val context = RuntimeEnvironment.getApplication()
        shadowOf(context).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.POST_NOTIFICATIONS)
        for (url in listOf(R.string.url_report_data_base, R.string.url_report_data_base_test)) ReportsServerListener.startData(context.getString(url))
        for (url in listOf(R.string.url_reports_prod, R.string.url_reports_acc, R.string.url_reports_test)) {
            ReportsServerListener.startReports(context.getString(url))
        }
        val closed = listOf(LatLng(52.1, 5.1), LatLng(52.1, 5.102), LatLng(52.1, 5.104))
        val id = ReportsServer.get().close("NL", *closed.toTypedArray())

        val service = Robolectric.buildService(TalririxBaseService::class.java).create()
        try {
            val gps = shadowOf(context.getSystemService(LocationManager::class.java))
            val alerts = AppNotificationService.getInstance(context)
            val closure = ReportsServer.get().rated(id)
            val deadline = System.currentTimeMillis() + 30_000
            val notifications = shadowOf(context.getSystemService(NotificationManager::class.java))
            val shown = HashSet<IncidentType>()
            var alerted: Incident? = null
            var longitude = 5.097
            while (closure.lastRating == null && System.currentTimeMillis() < deadline) {
                gps.simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
                    latitude = 52.1; this.longitude = longitude; bearing = 90f; speed = 15f; accuracy = 5f; time = System.currentTimeMillis()
                })
                // the driver waits for the closure's alert before driving onto it
                alerted = alerted ?: alerts.alertedReports.map { it.report }.filterIsInstance<Incident>().firstOrNull { it.id == id }
                if (longitude < 5.0995 || alerted != null) longitude += 0.0002
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(200)
                // the alert's notification while the closure is alerted: its tap selects the closure on the main screen
                notifications.allNotifications.mapNotNullTo(shown) { n ->
                    (n.contentIntent?.let { shadowOf(it).savedIntent.getParcelableExtra("selectReport") as? Incident })?.takeIf { it.id == id }?.incidentType
                }
            }
            assertEquals(IncidentType.ROAD_CLOSURE, alerted?.incidentType)
            val rating = closure.lastRating
            assertTrue("not rated down", rating != null && closure.denials == 1)
            assertTrue(rating!!.getJSONObject("report").getBoolean("automatic"))
            val path = rating.getJSONObject("user").getJSONArray("gps_path")
            val driven = (0 until path.length()).map { LatLng(path.getJSONArray(it).getDouble(1), path.getJSONArray(it).getDouble(0)) }
            assertTrue("path not through the closure: $driven", driven.count { PolyUtil.isLocationOnPath(it, closed, false, 7.5) } > 1)
            assertEquals(setOf(IncidentType.ROAD_CLOSURE), shown)
        } finally {
            service.destroy()
        }
    }
}
