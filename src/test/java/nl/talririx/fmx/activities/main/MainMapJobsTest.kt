package nl.talririx.fmx.activities.main

import android.Manifest
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.ContactsContract
import android.view.View
import android.location.Address
import android.location.Location
import android.location.LocationManager
import android.os.Bundle
import android.speech.SpeechRecognizer
import android.os.Looper
import androidx.core.content.FileProvider
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import app.config2.LocationCache
import app.lazy.keys.IndexedGroupItem
import app.navigation4.RouteNavigator
import com.google.android.material.bottomsheet.BottomSheetBehavior
import host.ShadowPlaceGeocoder
import nl.talririx.fmcore.data.databases.DestinationRepository
import nl.talririx.launcher.presentation.LauncherActivity
import app.maplibre.navigation.NavigationRouteRequestManager
import nl.talririx.fmcore.data.enums.DestinationGroup
import nl.talririx.models.listitems.destination.DestinationSearchItem
import nl.talririx.services.base.TalririxBaseService
import android.view.ViewGroup
import app.databinding.DetailBinding
import app.ui.keyboard.EditFavoriteDestinationDialog
import org.robolectric.shadows.ShadowDialog
import org.junit.After
import org.maplibre.geojson.LineString
import org.maplibre.geojson.utils.PolylineUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowSpeechRecognizer
import org.robolectric.android.controller.ActivityController
import rge.tech.usuarios.R
import standin.LocalHttp
import standin.directions.DirectionsServerListener
import standin.suggest.SuggestServer
import testing.ComposeScreen
import testing.KnownUser
import testing.PaidPro
import ui.list.ListItem
import java.time.Duration
import java.util.Locale

/**
 * The main screen's jobs, from the known user's start: the resting screen's search (the suggest service's place and a
 * contact), a spoken search (the geocoder answering while the suggest service fails), a suggestion tapped for its route
 * overview from the directions server (two routes: the one paged to is highlighted; taken off the map by the overview's
 * close; one back press lowers it), and the sheet's tiles (at rest above the footer, whose tabs show their words): home takes a chosen place as the home address, its long press edits it, then it routes
 * there (the main screen's toast tells the chosen home address); the favourites tile opens the favourites; the shown tab's footer button lowers the raised sheet; the launcher's addHome action opens the search for
 * the home address; a geo link starts the main screen on the route overview to its point; the open search's hint gives way to the keyboard; a place chosen before the device's first fix waits for it, then
 * shows its routes. The sheet's route suggestion loads (an endless shimmer) until the base service's trip
 * prediction comes (RouteSuggestionJobTest, LiveMapJobTest), which these tests start no base service for: frames run only
 * as the clock advances.
 */
@RunWith(RobolectricTestRunner::class)
class MainMapJobsTest {

    private val app = RuntimeEnvironment.getApplication()
    private val screens = mutableListOf<ActivityController<MainActivity>>()

    @Before
    fun setUp() {
        host.AndroidKeyStoreProvider.install()
        // FileProvider keeps each authority's roots in a static cache, which outlives the previous test's files dir.
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        SuggestServer.start(app.getString(R.string.url_suggest))
        SuggestServer.add(SuggestServer.Place("Dam", "Dam", "1", "1012 JS", "Amsterdam", "nl", DAM_LAT, DAM_LNG))
    }

    @After
    fun tearDown() {
        // the screens closed, so that their endless animations end with them
        screens.forEach { it.pause().stop().destroy() }
        ShadowChoreographer.setPaused(false)
        // the frame still asked for runs now: dropped with the looper's queue, it would stall Compose's UI dispatcher (one per JVM) for the next test's screens
        idle(100)
        SuggestServer.reset()
        LocalHttp.stop()
        LocationCache.lastLocation = null
    }

    @Test
    @Config(qualifiers = "w360dp-h780dp-port-xhdpi")
    fun theRestingMapOpensTheSearchWhichAnswersTheSuggestServicesPlaceAndAContact() {
        PaidPro.restore(app)
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS)
        Robolectric.setupContentProvider(Contacts::class.java, ContactsContract.AUTHORITY)
        for (i in 1..8) SuggestServer.add(SuggestServer.Place("Damstraat $i", "Damstraat", "$i", "1012 JS", "Amsterdam", "nl", DAM_LAT + i * 0.001, DAM_LNG))
        LocationCache.lastLocation = location(52.3791, 4.9003)
        val activity = knownUsersMainActivity()
        val sheet = activity.binding.baseBottomSheetInclude
        assertEquals(View.VISIBLE, activity.binding.footerInclude.root.visibility)
        assertEquals(View.GONE, sheet.headerSearchInclude.root.visibility)
        // the placeholder, and the search field once the results show, read inside the window above the footer, at their own height
        fun View.top() = IntArray(2).also { getLocationInWindow(it) }[1]
        fun View.readsAboveFooter() {
            measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
            assertTrue("${resources.getResourceEntryName(id)} at ${top()}, $height of $measuredHeight px high, footer at ${activity.binding.footerInclude.root.top()}",
                top() >= 0 && height == measuredHeight && top() + height <= activity.binding.footerInclude.root.top())
        }
        sheet.searchRoutePlaceholder.root.readsAboveFooter()

        sheet.searchRoutePlaceholder.root.performClick()
        idle(100)
        assertEquals(View.VISIBLE, sheet.headerSearchInclude.root.visibility)
        sheet.headerSearchInclude.search.setText("dam")
        assertTrue("no suggestion and contact", waitFor {
            val found = activity.getMainViewModel().searchResults.value.orEmpty().filterIsInstance<DestinationSearchItem>().map { it.destination }
            found.any { it.name == "Dam" && it.isContactDestination && it.details == "Damrak 1, Amsterdam" } &&
                found.any { it.name == "Dam" && !it.isContactDestination }
        })
        idle(500)
        sheet.headerSearchInclude.search.readsAboveFooter()
    }

    @Test
    fun aTappedSuggestionShowsTheRoutesToItWhichTheOverviewsCloseTakesOffTheMap() {
        DirectionsServerListener.start((RouteNavigator.getInstance(app) as NavigationRouteRequestManager).getBaseUrl())
        LocationCache.lastLocation = location(52.3791, 4.9003)
        val activity = knownUsersMainActivity()
        activity.binding.baseBottomSheetInclude.searchRoutePlaceholder.root.performClick()
        val dam = search(activity, "dam")
        tap(activity) { it === dam }

        val viewModel = activity.getMainViewModel()
        assertTrue("no routes", waitFor { viewModel.routesStateLiveData.value?.status == MainViewModel.RouteResult.ROUTES_AVAILABLE })
        val end = viewModel.routeOptions.first().route.gpsPath.last()
        assertEquals(DAM_LAT, end.latitude, 1e-5)
        assertEquals(DAM_LNG, end.longitude, 1e-5)
        // two routes (alternatives asked): the pager shows both; the one paged to is the map's highlighted line
        val pager = activity.binding.routeOverViewBottomSheetInclude.routesViewPager
        assertTrue("not two routes", waitFor { pager.adapter?.itemCount == 2 })
        pager.currentItem = 1
        idle(100)
        val lines = activity.mapFragment.mapController.routeFeatures()
        assertEquals(2, lines.size)
        val highlighted = (lines.single { it.getBooleanProperty("primary") }.geometry() as LineString).coordinates()
        assertEquals(PolylineUtils.decode(viewModel.routeOptions[1].route.nativeRoute!!.geometry()!!, 6), highlighted)
        // the overview's close button takes the lines off it
        val map = activity.mapFragment.mapController
        activity.binding.routeOverViewBottomSheetInclude.closeButton.performClick()
        assertTrue("route lines left on the map", waitFor { map.routeFeatures().isEmpty() })
    }

    @Test
    @Config(qualifiers = "w360dp-h780dp-port-xhdpi")
    fun aPlaceChosenBeforeTheFirstFixWaitsForItAndThenShowsTheRoutesThere() {
        DirectionsServerListener.start((RouteNavigator.getInstance(app) as NavigationRouteRequestManager).getBaseUrl())
        // no fix yet: the suggest service needs one, the geocoder answers
        ShadowPlaceGeocoder.add(Address(Locale.ROOT).apply { featureName = "Dam"; setAddressLine(0, "Dam 1, Amsterdam"); latitude = DAM_LAT; longitude = DAM_LNG })
        // the base service listens to the device's GPS
        val service = Robolectric.buildService(TalririxBaseService::class.java).create()
        try {
            val activity = knownUsersMainActivity()
            activity.binding.baseBottomSheetInclude.searchRoutePlaceholder.root.performClick()
            val dam = search(activity, "dam")
            tap(activity) { it === dam }
            // the known user's fuel type sheet lies over it: closed, the overview tells it waits for the position, above the footer
            ComposeScreen.click(activity, "close button")
            idle(1000)
            val waiting = activity.binding.routeOverViewBottomSheetInclude.loadingText
            fun View.top() = IntArray(2).also { getLocationInWindow(it) }[1]
            assertEquals(app.getString(R.string.loading_gps), waiting.text.toString())
            assertTrue("waiting text at ${waiting.top()}, ${waiting.height} px high, footer at ${activity.binding.footerInclude.root.top()}",
                waiting.isShown && waiting.top() >= 0 && waiting.height > 0 && waiting.top() + waiting.height <= activity.binding.footerInclude.root.top())
            // the device's first fix
            val gps = shadowOf(app.getSystemService(LocationManager::class.java))
            val fix = location(52.3791, 4.9003).apply { provider = LocationManager.GPS_PROVIDER }
            val viewModel = activity.getMainViewModel()
            assertTrue("no routes: " + viewModel.routesStateLiveData.value?.status, waitFor { gps.simulateLocation(fix); viewModel.routesStateLiveData.value?.status == MainViewModel.RouteResult.ROUTES_AVAILABLE })
            val end = viewModel.routeOptions.first().route.gpsPath.last()
            assertEquals(DAM_LAT, end.latitude, 1e-5)
            assertEquals(DAM_LNG, end.longitude, 1e-5)
        } finally {
            service.destroy()
        }
    }

    @Test
    fun oneBackPressClosesTheShownRouteOverview() {
        DirectionsServerListener.start((RouteNavigator.getInstance(app) as NavigationRouteRequestManager).getBaseUrl())
        LocationCache.lastLocation = location(52.3791, 4.9003)
        val activity = knownUsersMainActivity()
        activity.binding.baseBottomSheetInclude.searchRoutePlaceholder.root.performClick()
        val dam = search(activity, "dam")
        tap(activity) { it === dam }
        assertTrue("no routes", waitFor { activity.getMainViewModel().routesStateLiveData.value?.status == MainViewModel.RouteResult.ROUTES_AVAILABLE })
        // the known user's fuel type sheet lies over it: closed first, then one press lowers the open overview to its peek
        ComposeScreen.click(activity, "close button")
        val overview = activity.binding.routeOverViewBottomSheetInclude.root
        fun top() = IntArray(2).also { overview.getLocationInWindow(it) }[1]
        assertTrue("overview not open", waitFor { activity.routeOverviewBottomSheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED })
        val open = top()
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue("overview still " + activity.routeOverviewBottomSheetBehavior.state, waitFor { activity.routeOverviewBottomSheetBehavior.state == BottomSheetBehavior.STATE_COLLAPSED })
        assertTrue("the overview stays at ${top()}", top() > open)
    }

    @Test
    @Config(qualifiers = "w360dp-h780dp-port-xhdpi")
    fun theHomeTileTakesAChosenPlaceAsTheHomeAddressWhichItsLongPressEditsAndTheFavouritesListAndTheTileRouteTo() {
        DirectionsServerListener.start((RouteNavigator.getInstance(app) as NavigationRouteRequestManager).getBaseUrl())
        SuggestServer.add(SuggestServer.Place("Rokin", "Rokin", "1", "1012 KK", "Amsterdam", "nl", ROKIN_LAT, 4.8930))
        LocationCache.lastLocation = location(52.3791, 4.9003)
        val activity = knownUsersMainActivity()
        val viewModel = activity.getMainViewModel()
        // the resting sheet's home and work rows read above the footer, whose tabs show their words
        fun View.top() = IntArray(2).also { getLocationInWindow(it) }[1]
        for (group in listOf(DestinationGroup.HOME, DestinationGroup.WORK)) {
            var title: View? = null
            assertTrue("no $group row", waitFor { title = activity.binding.baseBottomSheetInclude.bottomsheetContent.findViewHolderForAdapterPosition(activity.bottomSheetAdapter.items.indexOfFirst { it is IndexedGroupItem && it.destinationGroup == group })?.itemView?.findViewById(R.id.title); title != null })
            assertTrue("$group row under the footer", title!!.top() + title!!.height <= activity.binding.footerInclude.root.top())
        }
        val footer = activity.binding.footerInclude
        assertEquals(listOf("Dashboard", "Map"), listOf(footer.dashboardTabButtonText, footer.mapTabButtonText).filter { it.isShown && it.width > 0 }.map { it.text.toString() })
        // no home yet: the tile opens the search for one
        tap(activity) { it is IndexedGroupItem && it.destinationGroup == DestinationGroup.HOME }
        val dam = search(activity, "dam")
        tap(activity) { it === dam }
        // the main screen's toast tells it
        val told = app.getString(R.string.special_address_added, app.getString(R.string.home_address))
        assertTrue("no toast: " + ComposeScreen.texts(activity), waitFor { told in ComposeScreen.texts(activity) })
        assertTrue("home not stored", waitFor { DestinationRepository(app).dao.getDestinationsByGroup(DestinationGroup.HOME.databaseEnum).any { it.name == "Dam" } })

        // the search cancelled, the user leaves the app and comes back: the favourites tile opens the favourites, Dam
        activity.binding.baseBottomSheetInclude.headerSearchInclude.cancel.performClick()
        screens.last().pause().stop().restart().start().resume()
        assertTrue("home not read", waitFor { viewModel.homeDestination?.name == "Dam" })

        // the home tile's long press opens the edit dialog, whose edit button searches a new home address: the Rokin
        tap(activity, long = true) { it is IndexedGroupItem && it.destinationGroup == DestinationGroup.HOME }
        fun View.edit(): EditFavoriteDestinationDialog? = this as? EditFavoriteDestinationDialog ?: (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).edit() } }
        (ShadowDialog.getLatestDialog().window!!.decorView.edit()!!.binding as DetailBinding).primaryButton.performClick()
        idle(100)
        val rokin = search(activity, "rokin")
        tap(activity) { it === rokin }
        assertTrue("home not changed: " + DestinationRepository(app).dao.getDestinationsByGroup(DestinationGroup.HOME.databaseEnum).map { it.name }, waitFor { DestinationRepository(app).dao.getDestinationsByGroup(DestinationGroup.HOME.databaseEnum).map { it.name } == listOf("Rokin") })
        activity.binding.baseBottomSheetInclude.headerSearchInclude.cancel.performClick()
        screens.last().pause().stop().restart().start().resume()
        assertTrue("new home not read", waitFor { viewModel.homeDestination?.name == "Rokin" })
        tap(activity) { it is IndexedGroupItem && it.destinationGroup == DestinationGroup.FAVORITES }
        assertTrue("favourites not opened", waitFor { activity.favoriteDestinationBottomSheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED })
        assertTrue("no Rokin in the favourites", activity.mainPagerAdapter.items.any { (it as DestinationSearchItem).destination.name == "Rokin" })
        // its close button takes the favourites sheet off the screen
        activity.binding.favoriteDestinationsBottomSheetInclude.closeButton.performClick()
        assertTrue("favourites still shown", waitFor { activity.binding.favoriteDestinationsBottomSheetInclude.root.top() >= activity.window.decorView.height })

        // the home tile routes there
        tap(activity) { it is IndexedGroupItem && it.destinationGroup == DestinationGroup.HOME }
        assertTrue("no routes", waitFor { viewModel.routesStateLiveData.value?.status == MainViewModel.RouteResult.ROUTES_AVAILABLE })
        assertEquals(ROKIN_LAT, viewModel.routeOptions.first().route.gpsPath.last().latitude, 1e-5)
    }

    @Test
    @Config(qualifiers = "w360dp-h780dp-port-xhdpi")
    fun theLaunchersAddHomeActionOpensTheSearchWhoseChosenPlaceIsStoredAsHome() {
        LocationCache.lastLocation = location(52.3791, 4.9003)
        KnownUser.launch(app)
        // the action resolved through the manifest to the launcher, which starts the main screen with it
        val action = Intent("addHome").addCategory(Intent.CATEGORY_DEFAULT)
        val target = app.packageManager.resolveActivity(action, 0)!!.activityInfo
        action.setClassName(target.packageName, target.name)
        val main = shadowOf(Robolectric.buildActivity(LauncherActivity::class.java, action).setup().get()).nextStartedActivity
        val activity = Robolectric.buildActivity(MainActivity::class.java, main).setup().also { screens += it }.get().also { idle(100) }
        val sheet = activity.binding.baseBottomSheetInclude
        assertEquals(listOf(true, false), listOf(sheet.headerSearchInclude.root.isShown, sheet.searchRoutePlaceholder.root.isShown))
        // the search field reads inside the window, above the footer
        fun View.top() = IntArray(2).also { getLocationInWindow(it) }[1]
        val field = sheet.headerSearchInclude.search
        assertTrue("search field at ${field.top()}+${field.height}, footer at ${activity.binding.footerInclude.root.top()}", field.height > 0 && field.top() >= 0 && field.top() + field.height <= activity.binding.footerInclude.root.top())

        val dam = search(activity, "dam")
        tap(activity) { it === dam }
        assertTrue("home not stored", waitFor { DestinationRepository(app).dao.getDestinationsByGroup(DestinationGroup.HOME.databaseEnum).any { it.name == "Dam" } })
    }

    @Test
    @Config(qualifiers = "w360dp-h780dp-port-xhdpi")
    fun aGeoLinkStartsTheMainScreenOnTheRouteOverviewToItsPoint() {
        DirectionsServerListener.start((RouteNavigator.getInstance(app) as NavigationRouteRequestManager).getBaseUrl())
        LocationCache.lastLocation = location(52.3791, 4.9003)
        KnownUser.launch(app)
        // the link resolved through the manifest to the launcher, which starts the main screen with the route to its point
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("geo:$DAM_LAT,$DAM_LNG")).addCategory(Intent.CATEGORY_BROWSABLE)
        val target = app.packageManager.resolveActivity(link, 0)!!.activityInfo
        link.setClassName(target.packageName, target.name)
        val launcher = shadowOf(Robolectric.buildActivity(LauncherActivity::class.java, link).setup().get())
        var main: Intent? = null
        assertTrue("no main screen started", waitFor { main = main ?: launcher.nextStartedActivity; main?.action == "routeOverview" })
        val activity = Robolectric.buildActivity(MainActivity::class.java, main).setup().also { screens += it }.get()
        val viewModel = activity.getMainViewModel()
        assertTrue("no routes", waitFor { viewModel.routesStateLiveData.value?.status == MainViewModel.RouteResult.ROUTES_AVAILABLE })
        assertEquals(DAM_LNG, viewModel.routeOptions.first().route.gpsPath.last().longitude, 1e-5)
        // the known user's fuel type sheet closed, the overview's destination, its routes and its start button read inside the window, above the footer
        ComposeScreen.click(activity, "close button")
        val overview = activity.binding.routeOverViewBottomSheetInclude
        fun View.top() = IntArray(2).also { getLocationInWindow(it) }[1]
        val footer = activity.binding.footerInclude.root.top()
        val start = overview.startRouteButton
        val shown = waitFor {
            overview.destinationName.isShown && overview.destinationName.top() >= 0 && overview.destinationName.top() + overview.destinationName.height <= footer &&
                overview.routesViewPager.adapter?.itemCount == 2 && overview.routesViewPager.top() < footer &&
                start.isShown && start.height > 0 && start.top() >= 0 && start.top() + start.height <= footer }
        assertTrue("destination at ${overview.destinationName.top()}, routes at ${overview.routesViewPager.top()}, start at ${start.top()}, ${start.height} px high, footer at $footer, window ${activity.binding.root.height}", shown)
    }

    @Test
    fun theShownTabsFooterButtonLowersTheRaisedSheetToItsRest() {
        LocationCache.lastLocation = location(52.3791, 4.9003)
        val activity = knownUsersMainActivity()
        // the search raises the main sheet; the map's tab, the one shown, lowers it again
        activity.binding.baseBottomSheetInclude.searchRoutePlaceholder.root.performClick()
        assertTrue("sheet not raised", waitFor { activity.mainBottomSheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED })
        assertTrue(activity.binding.footerInclude.mapTabButton.isShown)
        activity.binding.footerInclude.mapTabButton.performClick()
        assertTrue("sheet still raised: " + activity.mainBottomSheetBehavior.state, waitFor { activity.mainBottomSheetBehavior.state == activity.defaultCollapsedState })
    }

    @Test
    fun theOpenSearchsHintIsBlankWhileTheKeyboardShows() {
        val activity = knownUsersMainActivity()
        val sheet = activity.binding.baseBottomSheetInclude
        sheet.searchRoutePlaceholder.root.performClick()
        idle(100)
        val search = sheet.headerSearchInclude.search
        assertEquals(activity.getString(R.string.search_here), search.hint.toString())
        // the window's insets as the keyboard shows (600 px high) and hides again
        fun keyboard(shown: Boolean) = ViewCompat.dispatchApplyWindowInsets(activity.binding.root, WindowInsetsCompat.Builder()
            .setInsets(WindowInsetsCompat.Type.ime(), Insets.of(0, 0, 0, if (shown) 600 else 0)).setVisible(WindowInsetsCompat.Type.ime(), shown).build())
        keyboard(true)
        assertEquals("", search.hint.toString())
        keyboard(false)
        assertEquals("Search here", search.hint.toString())
    }

    @Test
    fun aSpokenPlaceIsSearchedAndTheGeocoderAnswersWhileTheSuggestServiceFails() {
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        LocalHttp.stop()
        ShadowPlaceGeocoder.add(Address(Locale.ROOT).apply { featureName = "Dam"; setAddressLine(0, "Dam 1, Amsterdam"); latitude = DAM_LAT; longitude = DAM_LNG })
        LocationCache.lastLocation = location(52.3791, 4.9003)
        val activity = knownUsersMainActivity()
        val header = activity.binding.baseBottomSheetInclude.headerSearchInclude
        activity.binding.baseBottomSheetInclude.searchRoutePlaceholder.root.performClick()
        idle(100)

        // the microphone listens; the recogniser hears "Dam"
        header.searchAction.performClick()
        idle(100)
        Shadow.extract<ShadowSpeechRecognizer>(ShadowSpeechRecognizer.getLatestSpeechRecognizer())
            .triggerOnResults(Bundle().apply { putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, arrayListOf("Dam")) })
        assertEquals("Dam", header.search.text.toString())
        assertTrue("no geocoded place", waitFor {
            activity.getMainViewModel().searchResults.value.orEmpty().filterIsInstance<DestinationSearchItem>()
                .any { it.destination.destinationLatitude == DAM_LAT && it.destination.destinationLongitude == DAM_LNG }
        })
    }

    /** The main sheet's list laid out as a frame would (frames run only as the clock advances). */
    private fun layOut(activity: MainActivity) = activity.binding.baseBottomSheetInclude.bottomsheetContent.apply {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 4000)
    }

    /** The known user's start: the launcher's intent to the main screen, the map resting with its footer. */
    private fun knownUsersMainActivity(): MainActivity =
        Robolectric.buildActivity(MainActivity::class.java, KnownUser.launch(app)).setup().also { screens += it }.get().also { idle(100) }

    /** The device's contacts with a postal address: one, "Dam" at Damrak 1 in Amsterdam. */
    class Contacts : ContentProvider() {
        override fun onCreate() = true
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sortOrder: String?): Cursor =
            MatrixCursor(projection).apply {
                // as the platform's provider, a column the table lacks fails the query
                require(projection.orEmpty().all { it in setOf("_id", "display_name", "data4", "data7") }) { "Invalid column" }
                // display_name LIKE ?: the name as typed, in any case
                if (args?.firstOrNull()?.equals("Dam", ignoreCase = true) == true) addRow(arrayOf<Any?>(1L, "Dam", "Damrak 1", "Amsterdam"))
            }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    }

    /** Taps the main sheet's row that shows the item. */
    private fun tap(activity: MainActivity, long: Boolean = false, item: (ListItem) -> Boolean) {
        val list = activity.binding.baseBottomSheetInclude.bottomsheetContent
        var index = -1
        assertTrue("no such row", waitFor { index = activity.bottomSheetAdapter.items.indexOfFirst(item); index >= 0 })
        list.scrollToPosition(index)
        idle(100)
        layOut(activity)
        list.findViewHolderForAdapterPosition(index)!!.itemView.let { if (long) it.performLongClick() else it.performClick() }
        idle(100)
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
        const val ROKIN_LAT = 52.3700

        fun location(latitude: Double, longitude: Double) = Location("test").apply {
            this.latitude = latitude
            this.longitude = longitude
            accuracy = 5f
            time = System.currentTimeMillis()
        }
    }
}
