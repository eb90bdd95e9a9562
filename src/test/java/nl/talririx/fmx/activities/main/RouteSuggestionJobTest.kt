package nl.talririx.fmx.activities.main

import android.Manifest
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.view.View
import app.compose.melsavik.MelsaVikState
import app.config2.LocationCache
import app.lazy.keys.ToggleItemKey
import app.maplibre.navigation.NavigationRouteRequestManager
import app.navigation4.RouteNavigator
import app.progress.PrefKeys
import dalleza.DalleZaService
import kotlinx.coroutines.runBlocking
import nl.talririx.managers.database.POIsDatabase
import nl.talririx.models.data.talnelio.TripByPOI
import nl.talririx.services.base.TalririxBaseService
import org.joda.time.DateTime
import org.joda.time.DateTimeUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.LocalHttp
import standin.directions.DirectionsServerListener
import testing.KnownUser
import trips.TripStore
import nl.talririx.fmcore.data.databases.DestinationRepository
import app.location2.LocationStates
import standin.suggest.SuggestServer
import rge.tech.usuarios.R
import app.lazy.keys.IndexedGroupItem
import nl.talririx.fmcore.data.enums.DestinationGroup
import nl.talririx.models.listitems.destination.DestinationSearchItem
import ui.list.ListItem
import java.time.Duration

/**
 * The main sheet's route suggestion from the trips the program records (TalneLioService, on each start and stop of the
 * base service the launcher starts): on the first drive it loads from the first fix, and no trip is known yet, so none
 * is predicted and the suggestion leaves the sheet. Four drives between home and the office later, the places are found
 * on the next start, and the start after it predicts the office: the sheet suggests the route the directions stand-in
 * computes, and its tap starts it.
 */
@RunWith(RobolectricTestRunner::class)
class RouteSuggestionJobTest {

    private val app = RuntimeEnvironment.getApplication()
    private val trips = TripStore.holder.getInstance(app)

    /** A drive at an hour no routine's window holds starts a routine of its own drives only, whatever came before. */
    @Test
    fun aDriveAtANewHourStartsARoutineOfItsOwn() {
        val eight = DateTime(2026, 3, 4, 8, 0)
        val routines = talnelio.TalneLioService.buildRoutines(listOf(TripByPOI(1, 2, eight, eight),
            TripByPOI(1, 3, eight.plusMinutes(10), eight.plusMinutes(10)), TripByPOI(2, 4, eight.plusHours(9), eight.plusHours(9))))
        assertEquals(1.0, routines.last().probability, 0.0)
    }

    @Test
    fun drivesTheProgramRecordsPredictTheOfficeWhoseSuggestionRoutesThere() {
        // the routines are windows of the time of day: the trips' clock stands at noon
        DateTimeUtils.setCurrentMillisFixed(DateTime(2026, 3, 4, 12, 0).millis)
        // the screens keep the day's look at any hour: the automatic night mode (the sun at the phone's place) is off, as its
        // switch after sunset would make the open screens again while the test drives them
        PrefKeys.automaticNightmode.putBoolean(app, false)
        host.AndroidKeyStoreProvider.install()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        DirectionsServerListener.start((RouteNavigator.getInstance(app) as NavigationRouteRequestManager).getBaseUrl())
        SuggestServer.start(app.getString(R.string.url_suggest))
        SuggestServer.add(SuggestServer.Place("Office", "Office", "1", "1012 JS", "Amsterdam", "nl", OFFICE.first, OFFICE.second))
        val launch = KnownUser.launch(app)
        try {
            val first = Robolectric.buildActivity(MainActivity::class.java, launch).setup()
            val listed = mutableListOf<ListItem>()
            first.get().getMainViewModel().bottomSheetItems.observeForever { listed += it }
            drive(1, HOME, OFFICE) {
                assertTrue("no loading suggestion", waitFor { listed.any { it is ToggleItemKey && it.subject is MelsaVikState.Loading } })
                assertTrue("the suggestion still loads", waitFor { first.get().bottomSheetAdapter.items.none { it is ToggleItemKey } })
                // the work tile takes the office the search finds as the work address
                tap(first.get()) { it is IndexedGroupItem && it.destinationGroup == DestinationGroup.WORK }
                first.get().binding.baseBottomSheetInclude.headerSearchInclude.search.setText("office")
                var office: ListItem? = null
                assertTrue("no office found", waitFor { office = first.get().getMainViewModel().searchResults.value.orEmpty().firstOrNull { it is DestinationSearchItem }; office != null })
                tap(first.get()) { it === office }
                assertTrue("no work address", waitFor { DestinationRepository(app).dao.getDestinationsByGroup(DestinationGroup.WORK.databaseEnum).any { it.name == "Office" } })
                first.get().binding.baseBottomSheetInclude.headerSearchInclude.cancel.performClick()
                first.pause().stop().destroy()
            }
            drive(2, OFFICE, HOME)
            drive(3, HOME, OFFICE)
            drive(4, OFFICE, HOME)
            // the next start at home finds the places (home and the office) in the four trips
            var service = Robolectric.buildService(TalririxBaseService::class.java).create()
            assertTrue("no places", waitFor { runBlocking { POIsDatabase.instance?.poiDao()?.getLatest()?.size == 2 } })
            service.destroy()
            service = Robolectric.buildService(TalririxBaseService::class.java).create()
            val activity = Robolectric.buildActivity(MainActivity::class.java, launch).setup().get()
            assertTrue("no suggested route", waitFor { activity.bottomSheetAdapter.items.any { it is ToggleItemKey && it.subject is MelsaVikState.RouteFound } })
            // the sheet rests collapsed: the row's tap starts the suggested route
            tap(activity) { it is ToggleItemKey && it.subject is MelsaVikState.RouteFound }
            val route = DalleZaService.getInstance(app).currentRoute()!!.route.gpsPath.last()
            assertEquals(OFFICE.first, route.latitude, 1e-3)
            assertEquals(OFFICE.second, route.longitude, 1e-3)
            service.destroy()
        } finally {
            DateTimeUtils.setCurrentMillisSystem()
            SuggestServer.reset()
            LocalHttp.stop()
        }
    }

    /** A drive as the program records it: the base service started at [from], fixes from the device's GPS to [to], stopped. */
    private fun drive(n: Int, from: Pair<Double, Double>, to: Pair<Double, Double>, started: () -> Unit = {}) {
        val service = Robolectric.buildService(TalririxBaseService::class.java).create()
        // the first drive's start waits for the device's first fix; the later ones start where the last one ended
        val begun = waitFor { if (n == 1) fix(from); trips.sequence == n }
        // (the state after the wait: the trip's number, the fixes, the trips' service and its bus)
        assertTrue("drive $n not started " + trips.sequence + " " + LocationCache.previousLocation + " " + LocationCache.lastLocation + " " + talnelio.TalneLioService.getInstance(app).isStarted + " " + LocationStates.getRealTimeLocation().hasObservers(), begun)
        started()
        assertTrue("drive $n not at its end", waitFor { fix(to); LocationCache.lastLocation?.latitude == to.first })
        // the interpolated position glides to the last fix (1.5 s of frames) before the drive stops: the next drive starts there
        repeat(20) { idle() }
        service.destroy()
        assertTrue("drive $n not recorded", waitFor { trips.trips.size == n })
    }

    /** Taps the main sheet's row that shows the item, laid out as a frame would. */
    private fun tap(activity: MainActivity, item: (ListItem) -> Boolean) {
        val list = activity.binding.baseBottomSheetInclude.bottomsheetContent
        var index = -1
        assertTrue("no such row", waitFor { index = activity.bottomSheetAdapter.items.indexOfFirst(item); index >= 0 })
        list.scrollToPosition(index)
        idle()
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        list.findViewHolderForAdapterPosition(index)!!.itemView.performClick()
        idle()
    }

    private fun fix(at: Pair<Double, Double>) = shadowOf(app.getSystemService(LocationManager::class.java))
        .simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = at.first; longitude = at.second; accuracy = 5f; time = System.currentTimeMillis()
        })

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

    private fun waitFor(condition: () -> Boolean): Boolean {
        val deadline = System.currentTimeMillis() + 60_000
        while (!condition()) {
            if (System.currentTimeMillis() > deadline) return false
            Thread.sleep(20)
            idle()
        }
        return true
    }

    private companion object {
        val HOME = 52.3791 to 4.9003
        val OFFICE = 52.3731 to 4.8926
    }
}
