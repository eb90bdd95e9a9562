package app.navigation

import android.app.PendingIntent
import android.location.Location
import android.os.Looper
import app.maplibre.navigation.NavigationRouteRequestManager
import app.navigation4.RouteNavigator
import app.route.RouteListener
import data.routes.fm.TalririxRoute
import java.util.ArrayList
import kotlinx.coroutines.runBlocking
import nl.talririx.fmcore.models.data.requests.CalculateRouteRequest
import nl.talririx.fmcore.models.enums.CalculateRouteResponse
import nl.talririx.fmcore.models.enums.RerouteType
import nl.talririx.fmcore.models.enums.RouteRequestSource
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.maplibre.android.location.engine.LocationEngine
import org.maplibre.android.location.engine.LocationEngineCallback
import org.maplibre.android.location.engine.LocationEngineRequest
import org.maplibre.android.location.engine.LocationEngineResult
import org.maplibre.navigation.android.navigation.v5.routeprogress.ProgressChangeListener
import org.maplibre.navigation.android.navigation.v5.routeprogress.RouteProgress
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.LocalHttp

/**
 * A route asked for through the app's route request comes from the directions server stand-in;
 * updating the navigator with it starts turn-by-turn navigation, whose progress follows the
 * locations along the route, and a location beyond the off-route threshold makes the navigator
 * recalculate from there; a location at the destination ends the navigation.
 */
@RunWith(RobolectricTestRunner::class)
class RouteNavigationTest {

    private val context = RuntimeEnvironment.getApplication()
    private val navigator: RouteNavigator = RouteNavigator.getInstance(context)
    private val engine = PushLocationEngine()

    @After
    fun tearDown() {
        navigator.stopNavigation()
        LocalHttp.stop()
    }

    @Test
    fun requestedRouteFromTheDirectionsServerStartsNavigationWithProgressAlongIt() {
        val route = requestRoute(AMSTERDAM_CENTRAAL, DAM)
        assertTrue(route.route.distanceInMeters > 0)

        startNavigation(route)
        assertSame(route, navigator.getCurrentRoute())

        var progress: RouteProgress? = null
        (navigator as NavigationRouteRequestManager).activeNavigation()
            .addProgressChangeListener(ProgressChangeListener { _, p -> progress = p })
        engine.push(pointAlong(AMSTERDAM_CENTRAAL, DAM, 0.5))

        assertNotNull("no progress for a location on the route", progress)
        assertEquals(route.route.distanceInMeters / 2.0, progress!!.distanceRemaining(), route.route.distanceInMeters * 0.05)
    }

    @Test
    fun locationBeyondTheOffRouteThresholdRecalculatesFromThere() {
        val route = requestRoute(AMSTERDAM_CENTRAAL, DAM)
        startNavigation(route)

        val near = pointAlong(AMSTERDAM_CENTRAAL, DAM, 0.3)
        app.config2.LocationCache.lastLocation = near
        engine.push(near)
        idle()
        assertSame("a location on the route changed the route", route, navigator.getCurrentRoute())

        val away = location(52.3800, 4.8800)
        app.config2.LocationCache.lastLocation = away
        engine.push(away)

        assertTrue("no new route after leaving the route", waitFor { navigator.getCurrentRoute() != route })
        val rerouted = navigator.getCurrentRoute()!!
        assertNotEquals(route.route.id, rerouted.route.id)
        assertEquals(away.latitude, rerouted.route.startLocation!!.latitude, 1e-6)
    }

    @Test
    fun aLocationAtTheDestinationEndsNavigation() {
        startNavigation(requestRoute(AMSTERDAM_CENTRAAL, DAM))
        app.config2.LocationCache.lastLocation = DAM
        engine.push(DAM)

        assertTrue("navigation still runs at the destination", waitFor { navigator.getCurrentRoute() == null })
    }

    private fun requestRoute(from: Location, to: Location): TalririxRoute {
        var routes: ArrayList<TalririxRoute>? = null
        var response: CalculateRouteResponse? = null
        navigator.calculateRoute(
            CalculateRouteRequest(from.latitude, from.longitude, to.latitude, to.longitude, RouteRequestSource.ROUTE_CALCULATION, "", "Dam"),
            object : RouteListener {
                override fun onRouteCalculated(calculateRouteResponse: CalculateRouteResponse, list: ArrayList<TalririxRoute>?) {
                    response = calculateRouteResponse
                    routes = list
                }

                override fun onRouteError(route: TalririxRoute?) {}
            },
            RerouteType.NONE,
        )
        assertTrue("no answer to the route request", waitFor { response != null })
        assertEquals(CalculateRouteResponse.SUCCESS, response)
        return routes!!.first().also { runBlocking { it.job.join() } }
    }

    private fun startNavigation(route: TalririxRoute) {
        (navigator as NavigationRouteRequestManager).activeNavigation().setLocationEngine(engine)
        navigator.updateRoute(route, false)
        idle()
    }

    private fun pointAlong(from: Location, to: Location, fraction: Double) =
        location(from.latitude + (to.latitude - from.latitude) * fraction, from.longitude + (to.longitude - from.longitude) * fraction)

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun waitFor(condition: () -> Boolean): Boolean {
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition()) {
            if (System.currentTimeMillis() > deadline) return false
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
        }
        return true
    }

    /** A location engine the test moves by hand. */
    private class PushLocationEngine : LocationEngine {
        private val callbacks = ArrayList<LocationEngineCallback<LocationEngineResult>>()

        fun push(location: Location) {
            callbacks.toList().forEach { it.onSuccess(LocationEngineResult.create(location)) }
        }

        override fun getLastLocation(callback: LocationEngineCallback<LocationEngineResult>) {}
        override fun requestLocationUpdates(request: LocationEngineRequest, callback: LocationEngineCallback<LocationEngineResult>, looper: Looper?) {
            callbacks += callback
        }
        override fun requestLocationUpdates(request: LocationEngineRequest, pendingIntent: PendingIntent?) {}
        override fun removeLocationUpdates(callback: LocationEngineCallback<LocationEngineResult>) {
            callbacks -= callback
        }
        override fun removeLocationUpdates(pendingIntent: PendingIntent?) {}
    }

    private companion object {
        val AMSTERDAM_CENTRAAL = location(52.3791, 4.9003)
        val DAM = location(52.3731, 4.8926)

        fun location(latitude: Double, longitude: Double) = Location("test").apply {
            this.latitude = latitude
            this.longitude = longitude
            accuracy = 5f
            time = System.currentTimeMillis()
        }
    }
}
