package nl.talririx.services.car

import android.Manifest
import android.app.NotificationManager
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.os.SystemClock
import android.util.Base64
import androidx.car.app.HandshakeInfo
import androidx.car.app.OnDoneCallback
import androidx.car.app.connection.CarConnection
import androidx.car.app.serialization.Bundleable
import androidx.car.app.testing.SessionController
import androidx.car.app.testing.TestCarContext
import androidx.car.app.versioning.CarAppApiLevels
import androidx.lifecycle.Lifecycle
import app.config2.LocationCache
import com.google.android.gms.maps.model.LatLng
import nl.talririx.services.base.TalririxBaseService
import nl.talririx.services.car.util.ALERT_FOR_RATING_ID
import nl.talririx.services.car.util.ALERT_FOR_REPORT_ID
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import rge.tech.usuarios.R
import standin.reports.ReportsServer
import standin.reports.ReportsServerListener
import standin.roadinfo.RoadInfoServer
import testing.PaidPro

/**
 * Android Auto's rating of a passed report. A class (a test process) of its own: the app's report data round, its
 * location service and its alert service are the process's, as a new start of the app has them; behind another
 * test of one process they hold that test's application and data (the round started there comes back 15 s later).
 */
@RunWith(RobolectricTestRunner::class)
class AndroidAutoRatingJobTest {
    private val app = RuntimeEnvironment.getApplication()
    private val carContext = TestCarContext.createCarContext(app)

    @After
    fun tearDown() {
        ReportsServer.get().clear()
        LocationCache.lastLocation = null
        RoadInfoServer.reset()
    }

    /**
     * A speed trap passed while the phone projects to the car: the car host shows the report's alert as the trap is
     * alerted, and once it is passed an alert that asks whether it is still there, whose "yes" reaches the reports back end.
     */
    @Test
    fun aSpeedTrapPassedOnTheCarIsRatedFromItsAlert() {
        for (url in listOf(R.string.url_reports_prod, R.string.url_reports_acc, R.string.url_reports_test)) {
            ReportsServerListener.startReports(app.getString(url))
        }
        ReportsServerListener.startData(app.getString(R.string.url_report_data_base))
        ReportsServerListener.startData(app.getString(R.string.url_report_data_base_test))
        RoadInfoServer.start(app.getString(R.string.url_road_and_max_speed))
        RoadInfoServer.start(app.getString(R.string.url_road_and_max_speed_acceptance))
        RoadInfoServer.add(RoadInfoServer.Road("a2", "A2", 100, true, false, "Utrecht", LatLng(52.1, 5.08), LatLng(52.1, 5.12)))
        val payload = """{"report":{"country_code":"NL","type_id":0,"latitude":52.1,"longitude":5.1,"heading":90}}"""
        val id = JSONObject(ReportsServer.get().submit("", Base64.encodeToString(payload.toByteArray(), Base64.NO_WRAP)).body).getString("id")
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        Robolectric.setupContentProvider(CarHostConnection::class.java, "androidx.car.app.connection")
        app.sendBroadcast(Intent(CarConnection.ACTION_CAR_CONNECTION_UPDATED))
        PaidPro.restore(app)
        // the car host starts the app's car session of a user who let the app use the location
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val carService = Robolectric.buildService(BaseCarAppService::class.java).create()
        carContext.updateHandshakeInfo(HandshakeInfo("com.google.android.projection.gearhead", CarAppApiLevels.getLatest()))
        SessionController(carService.get().onCreateSession(), carContext, Intent()).moveToState(Lifecycle.State.RESUMED)
        carContext.lifecycleOwner.registry.currentState = Lifecycle.State.RESUMED
        val host = CarHostAlerts().also { carContext.setCarHost(it) }
        val service = Robolectric.buildService(TalririxBaseService::class.java).create()
        try {
            val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
            var longitude = 5.097
            fun driveTo(last: Double, until: () -> Boolean) = PaidPro.waitFor {
                shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
                    latitude = 52.1; this.longitude = longitude; bearing = 90f; speed = 20f; accuracy = 5f; time = System.currentTimeMillis()
                    elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                })
                if (longitude < last) longitude += 0.0001
                until()
            }
            // towards the trap, until it is alerted (its notification, phone's or car's) and the car shows its alert
            driveTo(5.0995) {
                notifications.allNotifications.any { it.extras.getCharSequence("android.title")?.startsWith(app.getString(R.string.common_speed_trap)) == true } &&
                    host.alerts.any { it.id == ALERT_FOR_REPORT_ID }
            }
            // past it
            driveTo(5.1010) { host.alerts.any { it.id == ALERT_FOR_RATING_ID } }
            val rating = host.alerts.single { it.id == ALERT_FOR_RATING_ID }
            assertEquals(app.getString(R.string.common_are_they_still_there), rating.title.toString())
            // the driver's tap on the car's alert
            rating.actions.single { it.title.toString() == app.getString(R.string.action_yes) }.onClickDelegate!!.sendClick(object : OnDoneCallback {
                override fun onSuccess(response: Bundleable?) {}
                override fun onFailure(response: Bundleable) {}
            })
            ShadowLooper.idleMainLooper()

            PaidPro.waitFor { ReportsServer.get().rated(id)?.confirmations == 2 }
        } finally {
            service.destroy()
            carService.destroy()
        }
    }
}
