package nl.talririx.fmx.activities.main

import android.Manifest
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import androidx.core.content.FileProvider
import com.google.android.gms.maps.model.LatLng
import app.config2.LocationCache
import app.config2.RoadInfo
import app.location2.AppLocationService
import app.main.ui.BottomSheetItemClickListener
import app.navigation4.RouteNavigator
import app.maplibre.navigation.NavigationRouteRequestManager
import nl.talririx.fmcore.data.enums.DestinationGroup
import nl.talririx.models.listitems.destination.DestinationSearchItem
import nl.talririx.services.base.TalririxBaseService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import rge.tech.usuarios.R
import standin.LocalHttp
import standin.directions.DirectionsServerListener
import standin.roadinfo.RoadInfoServer
import standin.suggest.SuggestServer
import testing.ComposeScreen
import java.time.Duration

/**
 * The main screen's jobs: the live map's position and speed from the location service, a destination
 * typed into the search and suggested by the suggest service, a suggestion tapped for its route
 * overview from the directions server, a suggestion chosen as the home address, and the speed limit of the
 * road driven on from the road-info back end.
 */
@RunWith(RobolectricTestRunner::class)
class MainMapJobsTest {

    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // FileProvider keeps each authority's roots in a static cache, which outlives the previous test's files dir.
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        SuggestServer.start(app.getString(R.string.url_suggest))
        SuggestServer.add(SuggestServer.Place("Dam", "Dam", "1", "1012 JS", "Amsterdam", "nl", DAM_LAT, DAM_LNG))
    }

    @After
    fun tearDown() {
        SuggestServer.reset()
        RoadInfoServer.reset()
        LocalHttp.stop()
        LocationCache.lastLocation = null
    }

    @Test
    fun aFixFromTheLocationServiceGivesTheMapItsPositionAndSpeed() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val service = Robolectric.buildService(TalririxBaseService::class.java).create()
        try {
            idle(100)
            // The base service started the location service; a fix from its provider:
            val locationService = AppLocationService.holder.getInstance(app)
            assertTrue(locationService.isStarted)
            val fix = location(52.3791, 4.9003).apply { provider = LocationManager.GPS_PROVIDER; speed = 10f; bearing = 250f }
            locationService.processLocation(fix)

            assertTrue("no speed from the fix", waitFor { activity.getMainViewModel().speedFlow.value == 36 })
            assertEquals(fix.latitude, LocationCache.lastLocation!!.latitude, 1e-6)
        } finally {
            service.destroy()
        }
    }

    @Test
    fun drivingOnARoadShowsItsSpeedLimitFromTheRoadInfoBackEnd() {
        RoadInfoServer.start(app.getString(R.string.url_road_and_max_speed))
        RoadInfoServer.start(app.getString(R.string.url_road_and_max_speed_acceptance))
        RoadInfoServer.add(RoadInfoServer.Road("n201", "N201", 80, false, false, "Hilversum", LatLng(52.2, 5.1), LatLng(52.2, 5.2)))
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val service = Robolectric.buildService(TalririxBaseService::class.java).create()
        try {
            val locationService = AppLocationService.holder.getInstance(app)
            var longitude = 5.15
            assertTrue("no speed limit shown", waitFor {
                longitude += 0.0002
                locationService.processLocation(location(52.2, longitude).apply { bearing = 90f; speed = 20f })
                "80" in ComposeScreen.texts(activity)
            })
            assertEquals("N201", RoadInfo.currentRoad)
        } finally {
            service.destroy()
        }
    }

    @Test
    fun typedTextIsAnsweredWithTheSuggestServicesPlaces() {
        val activity = mainActivityAt(52.3791, 4.9003)
        assertEquals("Dam", search(activity, "dam").destination.name)
    }

    @Test
    fun aTappedSuggestionShowsTheRoutesToIt() {
        DirectionsServerListener.start((RouteNavigator.getInstance(app) as NavigationRouteRequestManager).getBaseUrl())
        val activity = mainActivityAt(52.3791, 4.9003)
        BottomSheetItemClickListener(activity).accept(search(activity, "dam"))

        val viewModel = activity.getMainViewModel()
        assertTrue("no routes", waitFor { viewModel.routesStateLiveData.value?.status == MainViewModel.RouteResult.ROUTES_AVAILABLE })
        val end = viewModel.routeOptions.first().route.gpsPath.last()
        assertEquals(DAM_LAT, end.latitude, 1e-5)
        assertEquals(DAM_LNG, end.longitude, 1e-5)
    }

    @Test
    fun aSuggestionChosenForHomeIsStoredAsTheHomeAddress() {
        val activity = mainActivityAt(52.3791, 4.9003)
        val viewModel = activity.getMainViewModel()
        viewModel.showGroupSearch(DestinationGroup.HOME)
        BottomSheetItemClickListener(activity).accept(search(activity, "dam"))

        // The address is stored in the background; the favourites are read again until it is there.
        assertTrue("home not stored", waitFor { viewModel.refreshFavoriteDestinations(); viewModel.homeDestination?.name == "Dam" })
    }

    private fun mainActivityAt(latitude: Double, longitude: Double): MainActivity {
        LocationCache.lastLocation = location(latitude, longitude)
        return Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    /** Types text into the main sheet's search field and answers the first result. */
    private fun search(activity: MainActivity, text: String): DestinationSearchItem {
        activity.binding.baseBottomSheetInclude.headerSearchInclude.search.setText(text)
        var result: DestinationSearchItem? = null
        assertTrue("no suggestion for $text", waitFor {
            result = activity.getMainViewModel().searchResults.value.orEmpty().filterIsInstance<DestinationSearchItem>().firstOrNull()
            result != null
        })
        return result!!
    }

    private fun idle(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    private fun waitFor(condition: () -> Boolean): Boolean {
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition()) {
            if (System.currentTimeMillis() > deadline) return false
            Thread.sleep(20)
            idle(100)
        }
        return true
    }

    private companion object {
        const val DAM_LAT = 52.3731
        const val DAM_LNG = 4.8926

        fun location(latitude: Double, longitude: Double) = Location("test").apply {
            this.latitude = latitude
            this.longitude = longitude
            accuracy = 5f
            time = System.currentTimeMillis()
        }
    }
}
