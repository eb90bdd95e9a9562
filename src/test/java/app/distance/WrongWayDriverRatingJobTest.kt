package app.distance

import android.Manifest
import android.location.Location
import android.os.Looper
import android.util.Base64
import app.config2.LocationCache
import android.location.LocationManager
import app.notification4.AppNotificationService
import nl.talririx.fmcore.data.model.reports.Incident
import nl.talririx.fmx.activities.main.MainActivity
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
import org.robolectric.android.controller.ActivityController
import rge.tech.usuarios.R
import standin.LocalHttp
import standin.reports.ReportsServer
import standin.reports.ReportsServerListener
import testing.ComposeScreen
import testing.KnownUser
import java.time.Duration

/**
 * A wrong-way driver another user reported: driving with the main screen open towards it, the alert engine alerts it
 * and the main screen's top content asks the driver to rate it; the driver's Yes confirms it at the reports back end.
 */
@RunWith(RobolectricTestRunner::class)
class WrongWayDriverRatingJobTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * Kept in a field so tearDown can end the screen's lifecycle even when an assertion fails.
     */
    private var main: ActivityController<MainActivity>? = null

    @After
    fun tearDown() {
        main?.pause()?.stop()?.destroy()
        ReportsServer.get().clear()
        LocalHttp.stop()
        LocationCache.lastLocation = null
    }

    @Test
    fun aReportedWrongWayDriverIsRatedFromTheTopContent() {
        shadowOf(context).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.POST_NOTIFICATIONS)
        // Report data and ratings are served under every configured URL, so the test does not
        // depend on which one the build picks.
        for (url in listOf(R.string.url_report_data_base, R.string.url_report_data_base_test)) ReportsServerListener.startData(context.getString(url))
        for (url in listOf(R.string.url_reports_prod, R.string.url_reports_acc, R.string.url_reports_test)) {
            ReportsServerListener.startReports(context.getString(url))
        }
        val payload = """{"report":{"country_code":"NL","type_id":9,"latitude":52.1,"longitude":5.1,"heading":90}}"""
        // Submitted as Base64 of the JSON without line wraps; the returned id is matched against
        // the alerted reports below.
        val id = JSONObject(ReportsServer.get().submit("", Base64.encodeToString(payload.toByteArray(), Base64.NO_WRAP)).body).getString("id")
        host.AndroidKeyStoreProvider.install()
        // KnownUser.launch supplies the launch intent, and also keeps the controller in main for
        // tearDown.
        val screen = Robolectric.buildActivity(MainActivity::class.java, KnownUser.launch(context)).setup().also { main = it }.get()

        // The service is created only after the main screen exists, and is destroyed in finally so
        // a failing assertion doesn't leave it running.
        val service = Robolectric.buildService(TalririxBaseService::class.java).create()
        try {
            val gps = shadowOf(context.getSystemService(LocationManager::class.java))
            val alerts = AppNotificationService.getInstance(context)
            val deadline = System.currentTimeMillis() + 20_000
            var longitude = 5.097
            while (alerts.alertedReports.none { it.report.id == id } && System.currentTimeMillis() < deadline) {
                gps.simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
                    latitude = 52.1; this.longitude = longitude; bearing = 90f; speed = 20f; accuracy = 5f; time = System.currentTimeMillis()
                })
                // From 5.097 the fix moves 0.0001 per step until 5.0995, about 25 steps, and then
                // stays there, still west of the report at 5.1.
                if (longitude < 5.0995) longitude += 0.0001
                // idleFor moves the main looper's clock 200 ms per fix, so delayed messages run as
                // well, not only those already due.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
                Thread.sleep(200)
            }
            // The alerted report must be an Incident, not just any report with the submitted id.
            assertTrue("not alerted", alerts.alertedReports.any { it.report is Incident && it.report.id == id })
            // The failure message lists the screen's texts, to show what was displayed instead.
            assertTrue("not asked: " + ComposeScreen.texts(screen), waitFor { ComposeScreen.texts(screen).contains("rating view") })
            // the rating's buttons show only their icons, both described "check": the first is the Yes
            ComposeScreen.click(screen, "check")
            // Polled because the confirmation reaches the back end some time after the tap; gives
            // up after 10 s.
            assertTrue("no confirmation", waitFor { ReportsServer.get().rated(id).confirmations == 2 })
        } finally {
            service.destroy()
        }
    }

    /**
     * Polls every 50 ms with the main looper idled between tries, returning false after 10 s so
     * the caller's assert reports the failure.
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
