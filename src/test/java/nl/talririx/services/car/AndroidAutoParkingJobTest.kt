package nl.talririx.services.car

import android.Manifest
import android.content.Intent
import android.graphics.Rect
import android.graphics.SurfaceTexture
import android.location.Location
import android.location.LocationManager
import android.view.Surface
import androidx.car.app.HandshakeInfo
import androidx.car.app.OnDoneCallback
import androidx.car.app.SurfaceContainer
import androidx.car.app.model.Alert
import androidx.car.app.model.GridItem
import androidx.car.app.model.GridTemplate
import androidx.car.app.serialization.Bundleable
import androidx.car.app.testing.SessionController
import androidx.car.app.testing.TestAppManager
import androidx.car.app.testing.TestCarContext
import androidx.car.app.testing.TestScreenManager
import androidx.car.app.versioning.CarAppApiLevels
import androidx.lifecycle.Lifecycle
import app.car.screens.CarMapScreen
import app.car.screens.LicensePlatesScreen
import app.car.screens.ParkingGridScreen
import app.config2.ReportCache
import app.settings5.PreferenceKeys
import navigation.NavigationState
import nl.talririx.parking.ParkingTestBackEnd
import nl.talririx.parking.ParkingTestBackEnd.await
import nl.talririx.parking.domain.launchtask.Parking4411LaunchTask
import nl.talririx.parking.domain.repository.ParkingRepository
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
import org.robolectric.shadows.ShadowLooper
import rge.tech.usuarios.R
import standin.parking.Parking4411Server
import testing.PaidPro

/**
 * Android Auto's parking button. A class (a test process) of its own: the app's parking start task is the process's,
 * made with the application of the test that starts first.
 */
@RunWith(RobolectricTestRunner::class)
class AndroidAutoParkingJobTest {
    private val app = RuntimeEnvironment.getApplication()
    private val carContext = TestCarContext.createCarContext(app)

    @After
    fun tearDown() = ParkingTestBackEnd.stop()

    private val done = object : OnDoneCallback {
        override fun onSuccess(response: Bundleable?) {}
        override fun onFailure(response: Bundleable) {}
    }

    /**
     * A parking user with two plates starts the app again (its parking start task stores the plates of the customer
     * stored before) and drives into a zone with two ticket machines: the car map's parking button opens the zone's
     * grid, the machine tapped there asks for the plate, and with the second plate the car goes back to its map, where
     * the alert starts the plate's session at the 4411 back end; the button of the running session stops it.
     */
    @Test
    fun theCarsParkingButtonStartsTheSecondPlatesSessionAndStopsIt() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val server = ParkingTestBackEnd.serve(app)
        ParkingTestBackEnd.zone.locations.add(Parking4411Server.Location("M2", "73028", "Oudegracht", 52.0905, 5.1195))
        for (plate in listOf("12ABC3", "34DEF5")) {
            server.handle("POST", "customer/customers/${ParkingTestBackEnd.CUSTOMER}/license-plates", emptyMap(), mapOf("licenseplate" to plate), emptyMap())
        }
        ParkingTestBackEnd.signInParker(app)
        // the app's next start: the customer read from its database, the start task stores the customer's plates
        await { ParkingRepository.getInstance(app).getCustomerNumber() != null }
        Parking4411LaunchTask.getInstance(app).onExecute()
        await { PreferenceKeys.parkingLicensePlates.get(app).isNotEmpty() }
        PaidPro.restore(app)

        // the car host starts the car session and hands the map its surface
        val carService = Robolectric.buildService(BaseCarAppService::class.java).create()
        carContext.updateHandshakeInfo(HandshakeInfo("com.google.android.projection.gearhead", CarAppApiLevels.getLatest()))
        SessionController(carService.get().onCreateSession(), carContext, Intent()).moveToState(Lifecycle.State.RESUMED)
        carContext.lifecycleOwner.registry.currentState = Lifecycle.State.RESUMED
        val host = CarHostAlerts().also { carContext.setCarHost(it) }
        val surface = carContext.getCarService(TestAppManager::class.java).surfaceCallback!!
        surface.onSurfaceAvailable(SurfaceContainer(Surface(SurfaceTexture(0)), 800, 480, 160))
        surface.onVisibleAreaChanged(Rect(0, 0, 800, 480))
        val screens = carContext.getCarService(TestScreenManager::class.java)
        val renderer = carService.get().carMapRenderer
        val service = Robolectric.buildService(TalririxBaseService::class.java).create()
        try {
            // fixes in the zone from the device's GPS, until the map's frames can draw its parking button
            val gps = shadowOf(app.getSystemService(LocationManager::class.java))
            var step = 0
            fun inTheZone(until: () -> Boolean) = await {
                step++
                gps.simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
                    latitude = 52.0925 + (step % 2) * 0.0004; longitude = 5.1215; accuracy = 5f; time = System.currentTimeMillis()
                })
                until()
            }
            // the host's tap on the button, drawn at the visible area's lower right (left of the nearby reports when shown)
            fun tapTheParkingButton() {
                ParkingTestBackEnd.settle()
                val density = carContext.resources.displayMetrics.density
                val reports = if (NavigationState.isActive || ReportCache.driveState.isDrivingOrHasDriven) 72 * density else 0f
                surface.onClick(800 - 50 * density - reports + 25, 480 - 126 * density + 25)
            }
            fun alert(title: Int): Alert { await { host.alerts.any { it.title.toString() == app.getString(title) } }; return host.alerts.last { it.title.toString() == app.getString(title) } }
            fun tapAction(alert: Alert, title: Int) {
                alert.actions.single { it.title.toString() == app.getString(title) }.onClickDelegate!!.sendClick(done)
                ShadowLooper.idleMainLooper()
            }
            inTheZone { renderer.parkingZone != null && renderer.hasLicensePlates && renderer.hasPaymentMethod && renderer.mapHolder.isMapReady }

            tapTheParkingButton()
            await { screens.top is ParkingGridScreen }
            val machines = ((screens.top.onGetTemplate() as GridTemplate).singleList!!.items.map { it as GridItem })
            assertEquals(setOf(ParkingTestBackEnd.MACHINE, "73028"), machines.map { it.title.toString() }.toSet())
            machines.single { it.title.toString() == "73028" }.onClickDelegate!!.sendClick(done)
            ShadowLooper.idleMainLooper()
            val plates = ((screens.top as LicensePlatesScreen).onGetTemplate() as GridTemplate).singleList!!.items.map { it as GridItem }
            assertEquals(2, plates.size)
            plates[1].onClickDelegate!!.sendClick(done)
            ShadowLooper.idleMainLooper()
            val start = alert(R.string.question_park_here)
            // the chosen plate takes the car back to its map, where the alert asks
            assertTrue("top is ${screens.top.javaClass.simpleName}", screens.top is CarMapScreen)
            // while the alert asks, the car map shows the machine's place; closed, the map is back on the driver
            fun cameraLatitude() = renderer.mapHolder.mapLibre!!.cameraPosition.target!!.latitude
            assertEquals(52.0905, cameraLatitude(), 1e-4)
            tapAction(start, R.string.action_start_parking)

            fun running() = JSONObject(String(server.handle("GET", "sessions", mapOf("status" to "running"), emptyMap(), ParkingTestBackEnd.signedIn()).body)).getJSONArray("content")
            await { running().length() == 1 }
            val details = running().getJSONObject(0).getJSONObject("details")
            assertEquals("34DEF5", details.getString("license_plate"))
            assertEquals("73028", details.getString("location_code"))
            val id = running().getJSONObject(0).getInt("id")

            // the host closes the alert, and the driver taps the map's button of the running session
            start.callbackDelegate!!.sendDismiss(done)
            ShadowLooper.idleMainLooper()
            assertEquals(52.0927, cameraLatitude(), 3e-4)
            inTheZone { renderer.parkingSession != null }
            tapTheParkingButton()
            tapAction(alert(R.string.parking_stop_session_aa), R.string.parking_4411_stop_parking)

            await { JSONObject(String(server.handle("GET", "sessions/$id", emptyMap(), emptyMap(), emptyMap()).body)).getJSONObject("content").getString("status") == "stopped" }
        } finally {
            service.destroy()
            carService.destroy()
        }
    }
}
