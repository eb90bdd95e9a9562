/*
 * Runs an Android Auto search while driving, end to end. Local suggest and directions servers are
 * started, Pro is restored, and the base and car app services are created. Simulated GPS fixes are
 * then fed until drive detection reports driving. A car session is created and resumed, the map's
 * search action is clicked, a query is submitted and its single result clicked, and the test waits
 * for a route. It then checks the toast and that the map screen is on top. The finally block and
 * tearDown undo the shared state: navigation, both services, the suggest server and the cached
 * location.
 */
package nl.talririx.services.car

import android.Manifest
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.os.SystemClock
import androidx.car.app.HandshakeInfo
import androidx.car.app.OnDoneCallback
import androidx.car.app.model.Row
import androidx.car.app.model.SearchTemplate
import androidx.car.app.navigation.model.NavigationTemplate
import androidx.car.app.serialization.Bundleable
import androidx.car.app.testing.SessionController
import androidx.car.app.testing.TestAppManager
import androidx.car.app.testing.TestCarContext
import androidx.car.app.testing.TestScreenManager
import androidx.car.app.versioning.CarAppApiLevels
import androidx.lifecycle.Lifecycle
import app.car.screens.CarMapScreen
import app.car.screens.CarSearchScreen
import app.config2.LocationCache
import app.config2.ReportCache
import app.maplibre.navigation.NavigationRouteRequestManager
import app.navigation4.RouteNavigator
import dalleza.DalleZaService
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
import org.robolectric.shadows.ShadowLooper
import rge.tech.usuarios.R
import standin.directions.DirectionsServerListener
import standin.suggest.SuggestServer
import testing.PaidPro

/**
 * Android Auto's search while driving. A class (a test process) of its own, as AndroidAutoRatingJobTest: the app's
 * location service and drive detection are the process's.
 */
@RunWith(RobolectricTestRunner::class)
class AndroidAutoDrivingJobTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Test car context over the Robolectric application; its test car services record pushed
     * screens and shown toasts.
     */
    private val carContext = TestCarContext.createCarContext(app)

    @After
    fun tearDown() {
        // LocationCache.lastLocation is static, so clearing it keeps this test's last fix out of
        // the next test.
        SuggestServer.reset()
        LocationCache.lastLocation = null
    }

    /** A driving Pro user's destination chosen in the car's search is navigated at once, without a preview. */
    @Test
    fun aDestinationChosenWhileDrivingIsNavigatedAtOnce() {
        // The suggest server listens at the URL the app reads from its resources, so the car
        // search queries this server.
        SuggestServer.start(app.getString(R.string.url_suggest))
        // Only one place is added, so the result list below has exactly one row, which single()
        // relies on.
        SuggestServer.add(SuggestServer.Place("Dam", "Dam", "1", "1012 JS", "Amsterdam", "nl", 52.3731, 4.8926))
        // The cast fails if RouteNavigator returns any other implementation.
        DirectionsServerListener.start((RouteNavigator.getInstance(app) as NavigationRouteRequestManager).getBaseUrl())
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        PaidPro.restore(app)
        val service = Robolectric.buildService(TalririxBaseService::class.java).create()
        val carService = Robolectric.buildService(BaseCarAppService::class.java).create()
        // The finally block destroys both services even when an assertion fails.
        try {
            // GPS fixes at 72 km/h, until the drive detection sees the driving
            val gps = shadowOf(app.getSystemService(LocationManager::class.java))
            // Each fix moves 0.0003 degrees west, in line with bearing 270. At latitude 52.38 that
            // is about 20 m (0.0003 × 111 km × cos 52.4°).
            var longitude = 4.9003
            PaidPro.waitFor {
                gps.simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
                    latitude = 52.3791; this.longitude = longitude; bearing = 270f; speed = 20f; accuracy = 5f; time = System.currentTimeMillis()
                    elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                })
                longitude -= 0.0003
                // The wait ends only when ReportCache reports active and a fix has reached
                // LocationCache.
                ReportCache.isActive && LocationCache.lastLocation != null
            }
            // the car host starts the app's car session
            carContext.updateHandshakeInfo(HandshakeInfo("com.google.android.projection.gearhead", CarAppApiLevels.getLatest()))
            // SessionController moves the session that the car service created up to RESUMED.
            SessionController(carService.get().onCreateSession(), carContext, Intent()).moveToState(Lifecycle.State.RESUMED)
            // The car context's own lifecycle is resumed separately from the session's.
            carContext.lifecycleOwner.registry.currentState = Lifecycle.State.RESUMED
            val screens = carContext.getCarService(TestScreenManager::class.java)
            // No-op callback: the clicks and search submission require one, and the test reads
            // their effects from the screens instead.
            val done = object : OnDoneCallback {
                override fun onSuccess(response: Bundleable?) {}
                override fun onFailure(response: Bundleable) {}
            }
            // The first pushed screen must be the map; the cast fails otherwise.
            val map = screens.screensPushed.first() as CarMapScreen
            (map.onGetTemplate() as NavigationTemplate).actionStrip!!.actions.single { it.icon?.icon?.resId == R.drawable.ic_search }.onClickDelegate!!.sendClick(done)
            // Idling lets the click push the search screen before top is read.
            ShadowLooper.idleMainLooper()
            val search = screens.top as CarSearchScreen
            (search.onGetTemplate() as SearchTemplate).searchCallbackDelegate.sendSearchSubmitted("dam", done)
            // Results arrive asynchronously from the suggest server, so the template is rebuilt
            // until its list has items.
            PaidPro.waitFor { (search.onGetTemplate() as SearchTemplate).itemList?.items.orEmpty().isNotEmpty() }
            ((search.onGetTemplate() as SearchTemplate).itemList!!.items.single() as Row).onClickDelegate!!.sendClick(done)
            ShadowLooper.idleMainLooper()

            // A route held by DalleZaService shows that navigation started without waiting for a
            // preview.
            PaidPro.waitFor { DalleZaService.getInstance(app).currentRoute() != null }
            assertEquals(app.getString(R.string.info_destination_route_is_calculating), carContext.getCarService(TestAppManager::class.java).toastsShown.last().toString())
            // The map being on top again means no preview screen was left in front of it.
            assertTrue(screens.top is CarMapScreen)
        } finally {
            // Stopping navigation leaves the navigator singleton with no route afterwards.
            RouteNavigator.getInstance(app).stopNavigation()
            service.destroy()
            carService.destroy()
        }
    }
}
