package route

import android.Manifest
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.os.SystemClock
import android.view.View
import androidx.car.app.HandshakeInfo
import androidx.car.app.testing.SessionController
import androidx.car.app.testing.TestCarContext
import androidx.car.app.testing.navigation.TestNavigationManager
import androidx.car.app.versioning.CarAppApiLevels
import androidx.lifecycle.Lifecycle
import app.config2.LocationCache
import app.maplibre.navigation.NavigationRouteRequestManager
import app.navigation4.RouteNavigator
import app.progress.PrefKeys
import nl.talririx.fmx.activities.main.MainActivity
import nl.talririx.models.listitems.destination.DestinationSearchItem
import nl.talririx.services.base.TalririxBaseService
import nl.talririx.services.car.BaseCarAppService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import standin.LocalHttp
import rge.tech.usuarios.R
import standin.directions.DirectionsServerListener
import standin.suggest.SuggestServer
import testing.KnownUser
import testing.PaidPro
import java.time.Duration

/**
 * Restore after a restart: a route the car saved as its host stopped the navigation is calculated again from the
 * driver's position and navigated when the app starts again (its route service, registered with the base service).
 * A stop on the phone or the car's own stop button saves nothing (each passes save = false): a route the driver
 * stopped is not restored.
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
    fun aRouteStartedOnThePhoneThatTheCarHostEndsIsNavigatedAgainWhenTheAppStartsAgain() {
        host.AndroidKeyStoreProvider.install()
        // the screens keep the day's look at any hour: the automatic night mode (the sun at the phone's place) is off, as its
        // switch after sunset would make the open screens again while the test drives them
        PrefKeys.automaticNightmode.putBoolean(app, false)
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        SuggestServer.start(app.getString(R.string.url_suggest))
        SuggestServer.add(SuggestServer.Place("Dam", "Dam", "1", "1012 JS", "Amsterdam", "nl", DAM_LAT, DAM_LNG))
        DirectionsServerListener.start((navigator as NavigationRouteRequestManager).getBaseUrl())
        val first = Robolectric.buildService(TalririxBaseService::class.java).create()
        // a Pro user: the car shows its map (without Pro, the Pro offer above it)
        PaidPro.restore(app)
        val gps = shadowOf(app.getSystemService(LocationManager::class.java))
        assertTrue("no position", waitFor { gps.simulateLocation(fix(52.3791, 4.9003)); LocationCache.lastLocation != null })

        // The phone projects to the car: the car host opens the car app's session, whose map renders.
        val car = Robolectric.buildService(BaseCarAppService::class.java).create()
        val carContext = TestCarContext.createCarContext(app)
        carContext.updateHandshakeInfo(HandshakeInfo("com.google.android.projection.gearhead", CarAppApiLevels.getLatest()))
        SessionController(car.get().onCreateSession(), carContext, Intent()).moveToState(Lifecycle.State.RESUMED)
        carContext.lifecycleOwner.registry.currentState = Lifecycle.State.RESUMED

        // the known user searches the Dam on the main screen, taps its row and starts the route from the overview
        val main = Robolectric.buildActivity(MainActivity::class.java, KnownUser.launch(app)).setup()
        // the screen's first second (its first frames), before the user types: in the wait below they could outlast its deadline
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val sheet = main.get().binding.baseBottomSheetInclude
        sheet.searchRoutePlaceholder.root.performClick()
        sheet.headerSearchInclude.search.setText("dam")
        var index = -1
        assertTrue("no suggestion", waitFor { index = main.get().bottomSheetAdapter.items.indexOfFirst { it is DestinationSearchItem }; index >= 0 })
        sheet.bottomsheetContent.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        sheet.bottomsheetContent.layout(0, 0, 1080, 4000)
        sheet.bottomsheetContent.findViewHolderForAdapterPosition(index)!!.itemView.performClick()
        val start = main.get().binding.routeOverViewBottomSheetInclude.startRouteButton
        assertTrue("no route to start", waitFor { start.isEnabled })
        start.performClick()
        assertTrue("no route", waitFor { navigator.getCurrentRoute() != null })
        // the car app reports the navigation to the car host with the route's trip
        val carNavigation = carContext.getCarService(TestNavigationManager::class.java)
        assertTrue("no trip on the car", waitFor { carNavigation.tripsSent.isNotEmpty() })

        // The host ends the navigation the car app reported (the car disconnected): the library relays the host's stop to
        // the car app's callback, the route stops and is saved. The car app's service ends, then the app stops.
        carNavigation.onStopNavigation()
        assertTrue("navigation not stopped", waitFor { navigator.getCurrentRoute() == null })
        car.destroy()
        // without the car the display's mode changes and the main screen is made again: the started route left no
        // overview, so it draws no route on its map
        // (Robolectric's recreate waits for the new screen's first layout with idles that move no clock: its frames run
        // at once, after the frame already asked for; the screen runs no endless animation here)
        ShadowChoreographer.setPaused(false)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        main.recreate()
        ShadowChoreographer.setPaused(true)
        assertTrue("no map", waitFor { main.get().mapFragment.mapLibreMapFlow.value != null })
        assertEquals(0, main.get().mapFragment.mapController.routeFeatures().size)
        main.pause().stop().destroy()
        first.destroy()

        val again = Robolectric.buildService(TalririxBaseService::class.java).create()
        try {
            assertTrue("the saved route was not restored", waitFor { navigator.getCurrentRoute() != null })
            val end = navigator.getCurrentRoute()!!.route.endLocation!!
            assertEquals(DAM_LAT, end.latitude, 1e-5)
            assertEquals(DAM_LNG, end.longitude, 1e-5)
        } finally {
            again.destroy()
            SuggestServer.reset()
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
