package nl.talririx.services.car

import android.Manifest
import android.app.NotificationManager
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.os.SystemClock
import androidx.car.app.HandshakeInfo
import androidx.car.app.OnDoneCallback
import androidx.car.app.connection.CarConnection
import androidx.car.app.model.MessageTemplate
import androidx.car.app.serialization.Bundleable
import androidx.car.app.testing.SessionController
import androidx.car.app.testing.TestCarContext
import androidx.car.app.testing.TestScreenManager
import androidx.car.app.versioning.CarAppApiLevels
import androidx.lifecycle.Lifecycle
import app.car.screens.CarMapScreen
import app.car.screens.ReportVerifyScreen
import app.config2.LocationCache
import nl.talririx.services.base.TalririxBaseService
import org.junit.After
import org.junit.BeforeClass
import org.junit.Assert.assertTrue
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
import standin.speedcam.SpeedCamUpdateServer
import testing.PaidPro

/**
 * Android Auto's verify screen of an alerted camera. A class (a test process) of its own, as
 * AndroidAutoRatingJobTest: the app's location service and alert service are the process's.
 */
@RunWith(RobolectricTestRunner::class)
class AndroidAutoVerifyJobTest {
    companion object {
        /** The camera alerted, published before the app starts: its start-up update takes them in. */
        @BeforeClass
        @JvmStatic
        fun publish() = SpeedCamUpdateServer.add(SpeedCamUpdateServer.Camera(7, 52.1, 5.1, 40, "A2", "Utrecht", 90, "nl"))
    }

    private val app = RuntimeEnvironment.getApplication()
    private val carContext = TestCarContext.createCarContext(app)

    @After
    fun tearDown() {
        ReportsServer.get().clear()
        LocationCache.lastLocation = null
    }

    /**
     * A speed camera alerted while the phone projects to the car: the car's notification asks whether it is still there; its
     * tap (the car host hands the app the notification's intent) opens the verify screen, and "yes" reaches the reports back end.
     */
    @Test
    fun aCameraAlertedOnTheCarIsVerified() {
        for (url in listOf(R.string.url_reports_prod, R.string.url_reports_acc, R.string.url_reports_test)) {
            ReportsServerListener.startReports(app.getString(url))
        }
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // the car host: the phone projects to the car
        Robolectric.setupContentProvider(CarHostConnection::class.java, "androidx.car.app.connection")
        app.sendBroadcast(Intent(CarConnection.ACTION_CAR_CONNECTION_UPDATED))
        PaidPro.restore(app)
        // the car host starts the app's car session of a user who let the app use the location
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val carService = Robolectric.buildService(BaseCarAppService::class.java).create()
        carContext.updateHandshakeInfo(HandshakeInfo("com.google.android.projection.gearhead", CarAppApiLevels.getLatest()))
        val session = carService.get().onCreateSession()
        SessionController(session, carContext, Intent()).moveToState(Lifecycle.State.RESUMED)
        carContext.lifecycleOwner.registry.currentState = Lifecycle.State.RESUMED
        val screens = carContext.getCarService(TestScreenManager::class.java)
        val service = Robolectric.buildService(TalririxBaseService::class.java).create()
        try {
            val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
            var longitude = 5.097
            PaidPro.waitFor {
                shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
                    latitude = 52.1; this.longitude = longitude; bearing = 90f; speed = 20f; accuracy = 5f; time = System.currentTimeMillis()
                    elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                })
                if (longitude < 5.0995) longitude += 0.0001
                notifications.allNotifications.any { it.extras.getCharSequence("android.title")?.toString() == app.getString(R.string.common_speedcam_still_there) }
            }
            val alert = notifications.allNotifications.first { it.extras.getCharSequence("android.title")?.toString() == app.getString(R.string.common_speedcam_still_there) }
            session.onNewIntent(shadowOf(alert.contentIntent).savedIntent)
            val verify = screens.top as ReportVerifyScreen
            (verify.onGetTemplate() as MessageTemplate).actions.single { it.title.toString() == app.getString(R.string.action_yes) }.onClickDelegate!!.sendClick(object : OnDoneCallback {
                override fun onSuccess(response: Bundleable?) {}
                override fun onFailure(response: Bundleable) {}
            })
            ShadowLooper.idleMainLooper()

            assertTrue(screens.top is CarMapScreen)
            PaidPro.waitFor { ReportsServer.get().rated("FP7")!!.confirmations == 1 }
        } finally {
            service.destroy()
            carService.destroy()
        }
    }
}

