package nl.talririx.fmcore.service.lookahead

import android.Manifest
import android.location.Location
import android.os.Looper
import android.util.Base64
import app.config2.LocationCache
import android.location.LocationManager
import com.google.android.gms.maps.model.LatLng
import nl.talririx.services.base.TalririxBaseService
import org.json.JSONObject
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
import standin.reports.ReportsServer
import standin.reports.ReportsServerListener
import standin.roadinfo.RoadInfoServer

/**
 * Reports ahead while driving: the base service's look-ahead takes the road ahead from the look-ahead back end, and
 * a speed trap a user reported 2 km further along the A2 is among the reports ahead on it; one behind the driver is not.
 * A road closure whose path the driver heads along is kept ahead, though it began behind the driver.
 */
@RunWith(RobolectricTestRunner::class)
class EventsAheadJobTest {

    @After
    fun tearDown() {
        ReportsServer.get().clear()
        RoadInfoServer.reset()
        LocalHttp.stop()
        LocationCache.lastLocation = null
    }

    @Test
    fun aSpeedTrapFurtherAlongTheRoadIsAhead() {
        val context = RuntimeEnvironment.getApplication()
        shadowOf(context).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        ReportsServerListener.startData(context.getString(R.string.url_report_data_base))
        ReportsServerListener.startData(context.getString(R.string.url_report_data_base_test))
        RoadInfoServer.start(context.getString(R.string.url_road_and_max_speed))
        RoadInfoServer.start(context.getString(R.string.url_road_and_max_speed_acceptance))
        RoadInfoServer.startLookAhead(context.getString(R.string.look_ahead_prod))
        RoadInfoServer.add(RoadInfoServer.Road("a2", "A2", 100, true, false, "Utrecht",
            *(0..40).map { LatLng(52.1, 5.06 + it * 0.01) }.toTypedArray()))
        val ids = listOf(5.07, 5.125).map { longitude ->
            val payload = """{"report":{"country_code":"NL","type_id":0,"latitude":52.1,"longitude":$longitude,"heading":90}}"""
            JSONObject(ReportsServer.get().submit("", Base64.encodeToString(payload.toByteArray(), Base64.NO_WRAP)).body).getString("id")
        }
        // a road closure whose path the driver is heading along: it began behind the driver and goes on ahead
        val closure = ReportsServer.get().close("NL", *(8..14).map { LatLng(52.1, 5.0 + it * 0.01) }.toTypedArray())

        val service = Robolectric.buildService(TalririxBaseService::class.java).create()
        try {
            val gps = shadowOf(context.getSystemService(LocationManager::class.java))
            val deadline = System.currentTimeMillis() + 20_000
            var longitude = 5.095
            while (!EventsAheadService.reportsOnTFPLineAhead.value.map { it.id }.containsAll(listOf(ids[1], closure)) && System.currentTimeMillis() < deadline) {
                gps.simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
                    latitude = 52.1; this.longitude = longitude; bearing = 90f; speed = 25f; accuracy = 5f; time = System.currentTimeMillis()
                })
                longitude += 0.0002
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(200)
            }
            val ahead = EventsAheadService.reportsOnTFPLineAhead.value.map { it.id }
            assertTrue("not ahead: $ahead", ids[1] in ahead)
            assertTrue("behind, yet ahead: $ahead", ids[0] !in ahead)
            assertTrue("closure headed along, not ahead: $ahead", closure in ahead)
        } finally {
            service.destroy()
        }
    }
}
