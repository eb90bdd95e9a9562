package app.distance

import android.location.Location
import android.os.Looper
import android.util.Base64
import app.data.sync.ReportsDataManager
import app.geohash.GeoHashService
import app.location2.LocationStates
import app.notification4.AppNotificationService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import nl.talririx.fmx.models.data.country.Country
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import rge.tech.usuarios.R
import standin.reports.ReportsServer
import standin.reports.ReportsServerListener

/**
 * The alert engine while driving: with the country's reports synced and the position moving towards
 * a reported speed trap, the speed-trap task alerts it.
 */
@RunWith(RobolectricTestRunner::class)
class SpeedTrapTaskTest {

    @After
    fun tearDown() {
        ReportsServer.get().clear()
    }

    @Test
    fun aSpeedTrapAheadIsAlerted() {
        val context = RuntimeEnvironment.getApplication()
        ReportsServerListener.startData(context.getString(R.string.url_report_data_base))
        ReportsServerListener.startData(context.getString(R.string.url_report_data_base_test))
        val payload = """{"report":{"country_code":"NL","type_id":0,"latitude":52.1,"longitude":5.1,"heading":90}}"""
        val id = JSONObject(ReportsServer.get().submit("", Base64.encodeToString(payload.toByteArray(), Base64.NO_WRAP)).body).getString("id")
        assertTrue(runBlocking(Dispatchers.IO) { ReportsDataManager.getInstance(context).fetchRoads(Country.Netherlands.index) })

        GeoHashService.factory.getInstance(context).start()
        val task = SpeedTrapTask.getInstance(context)
        GlobalScope.launch(Dispatchers.Main) { task.start() }
        shadowOf(Looper.getMainLooper()).idle()

        val alerts = AppNotificationService.getInstance(context)
        val deadline = System.currentTimeMillis() + 10_000
        var longitude = 5.098
        while (alerts.alertedReports.none { it.report.id == id } && System.currentTimeMillis() < deadline) {
            val here = Location("gps").apply { latitude = 52.1; this.longitude = longitude; bearing = 90f; speed = 20f; accuracy = 5f; time = System.currentTimeMillis() }
            LocationStates.getLocation25M().send(here)
            LocationStates.getLocationAux().send(here)
            longitude += 0.0002
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(200)
        }
        assertTrue(alerts.alertedReports.any { it.report.id == id })
    }
}
