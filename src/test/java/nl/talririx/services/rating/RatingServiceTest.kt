package nl.talririx.services.rating

import android.location.Location
import android.os.Looper
import app.config2.LocationCache
import nl.talririx.fmcore.data.model.reports.SpeedTrap
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import rge.tech.usuarios.R
import standin.reports.ReportsServer
import standin.reports.ReportsServerListener

/**
 * Rating another user's report: the notification's "yes" action (RatingService's pending intent)
 * confirms the report at the reports back end.
 */
@RunWith(RobolectricTestRunner::class)
class RatingServiceTest {

    @After
    fun tearDown() {
        ReportsServer.get().clear()
        LocationCache.lastLocation = null
        LocationCache.locations.clear()
    }

    @Test
    fun theYesActionConfirmsTheReportAtTheBackEnd() {
        val context = RuntimeEnvironment.getApplication()
        for (url in listOf(R.string.url_reports_prod, R.string.url_reports_acc, R.string.url_reports_test)) {
            ReportsServerListener.startReports(context.getString(url))
        }
        val payload = """{"report":{"country_code":"NL","type_id":0,"latitude":52.1,"longitude":5.1}}"""
        val reply = ReportsServer.get().submit("", android.util.Base64.encodeToString(payload.toByteArray(), android.util.Base64.NO_WRAP))
        val stored = ReportsServer.get().reportsIn("NL").single { it.id == JSONObject(reply.body).getString("id") }
        val here = Location("gps").apply { latitude = 52.09; longitude = 5.1 }
        LocationCache.lastLocation = here
        LocationCache.locations.add(here)

        val report = SpeedTrap().apply { id = stored.id }
        val yes = RatingService.createPendingIntent(context, report, 1, 7, 0)
        Robolectric.buildService(RatingService::class.java, shadowOf(yes).savedIntent).create().startCommand(0, 1)

        val deadline = System.currentTimeMillis() + 10_000
        while (stored.confirmations == 1 && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        assertEquals(2, stored.confirmations)
        assertEquals(0, stored.denials)
    }
}
