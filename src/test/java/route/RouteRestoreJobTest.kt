package route

import android.Manifest
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.os.SystemClock
import app.config2.LocationCache
import app.maplibre.navigation.NavigationRouteRequestManager
import app.navigation4.RouteNavigator
import dalleza.DalleZaService
import nl.talririx.fmcore.models.data.destinations.Destination
import nl.talririx.fmcore.models.enums.RouteRequestSource
import nl.talririx.services.base.TalririxBaseService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.LocalHttp
import standin.directions.DirectionsServerListener
import java.time.Duration

/**
 * Restore after a restart: a route the car saved as its navigation stopped is calculated again from the driver's
 * position and navigated when the app starts again (its route service, registered with the base service).
 */
@RunWith(RobolectricTestRunner::class)
class RouteRestoreJobTest {
    private val app = RuntimeEnvironment.getApplication()
    private val navigator = RouteNavigator.getInstance(app)

    @After
    fun tearDown() {
        navigator.stopNavigation()
        LocalHttp.stop()
        LocationCache.lastLocation = null
    }

    @Test
    fun aRouteTheCarSavedIsNavigatedAgainWhenTheAppStartsAgain() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        DirectionsServerListener.start((navigator as NavigationRouteRequestManager).getBaseUrl())
        val first = Robolectric.buildService(TalririxBaseService::class.java).create()
        val gps = shadowOf(app.getSystemService(LocationManager::class.java))
        assertTrue("no position", waitFor { gps.simulateLocation(fix(52.3791, 4.9003)); LocationCache.lastLocation != null })
        val routes = DalleZaService.getInstance(app)
        routes.startRouteTo(listOf(Destination().apply { destinationLatitude = DAM_LAT; destinationLongitude = DAM_LNG; locationName = "Dam" }), RouteRequestSource.ROUTE_CALCULATION)
        assertTrue("no route", waitFor { navigator.getCurrentRoute() != null })
        // The car host stops the navigation while the car's map renders (BaseCarAppService's navigation callback), and the app stops.
        routes.stopRoute(true)
        first.destroy()
        assertNull(navigator.getCurrentRoute())

        val again = Robolectric.buildService(TalririxBaseService::class.java).create()
        try {
            assertTrue("the saved route was not restored", waitFor { navigator.getCurrentRoute() != null })
            val end = navigator.getCurrentRoute()!!.route.endLocation!!
            assertEquals(DAM_LAT, end.latitude, 1e-5)
            assertEquals(DAM_LNG, end.longitude, 1e-5)
        } finally {
            again.destroy()
        }
    }

    private fun fix(latitude: Double, longitude: Double) = Location(LocationManager.GPS_PROVIDER).also {
        it.latitude = latitude
        it.longitude = longitude
        it.accuracy = 5f
        it.speed = 10f
        it.time = System.currentTimeMillis()
        it.elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
    }

    private fun waitFor(condition: () -> Boolean): Boolean {
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition()) {
            if (System.currentTimeMillis() > deadline) return false
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
        return true
    }

    private companion object {
        const val DAM_LAT = 52.3731
        const val DAM_LNG = 4.8926
    }
}
