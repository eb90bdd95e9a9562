package nl.talririx.services.car

import android.Manifest
import android.content.Intent
import android.location.Location
import androidx.car.app.HandshakeInfo
import androidx.car.app.OnDoneCallback
import androidx.car.app.model.GridItem
import androidx.car.app.model.GridTemplate
import androidx.car.app.model.OnClickDelegate
import androidx.car.app.navigation.model.MapWithContentTemplate
import androidx.car.app.navigation.model.NavigationTemplate
import androidx.car.app.serialization.Bundleable
import androidx.car.app.testing.SessionController
import androidx.car.app.testing.TestCarContext
import androidx.car.app.testing.TestScreenManager
import androidx.car.app.versioning.CarAppApiLevels
import androidx.lifecycle.Lifecycle
import android.app.NotificationManager
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import androidx.car.app.Session
import androidx.car.app.connection.CarConnection
import androidx.car.app.model.ListTemplate
import androidx.car.app.model.MessageTemplate
import app.car.screens.ReportVerifyScreen
import app.car.screens.SpeedLimitScreen
import app.location2.AppLocationService
import nl.talririx.fmcore.managers.speedcam.SpeedCamUpdateManager
import nl.talririx.services.base.TalririxBaseService
import standin.speedcam.SpeedCamUpdateServer
import androidx.car.app.model.Row
import androidx.car.app.model.SearchTemplate
import app.car.screens.CarMapScreen
import app.car.screens.CarMenuScreen
import app.car.screens.CarMissingPermissionScreen
import app.car.screens.CarSearchScreen
import app.car.screens.RoutePreviewScreen
import app.car.screens.VolumeSettingsScreen
import app.maplibre.navigation.NavigationRouteRequestManager
import app.navigation4.RouteNavigator
import dalleza.DalleZaService
import nl.talririx.models.enums.NightModeTypes
import standin.directions.DirectionsServerListener
import standin.suggest.SuggestServer
import app.car.screens.ReportGridScreen
import app.config2.LocationCache
import app.config2.ReportCache
import nl.talririx.fmcore.models.enums.ReportType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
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
import testing.PaidPro
import android.os.IBinder
import android.util.Base64
import androidx.car.app.CarContext
import androidx.car.app.IAppHost
import androidx.car.app.ICarHost
import androidx.car.app.ISurfaceCallback
import androidx.car.app.model.Alert
import androidx.car.app.navigation.INavigationHost
import androidx.car.app.testing.TestAppManager
import app.audio.SoundManager
import com.google.android.gms.maps.model.LatLng
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit
import nl.talririx.services.car.util.ALERT_FOR_RATING_ID
import nl.talririx.services.car.util.ALERT_FOR_REPORT_ID
import org.json.JSONObject
import standin.roadinfo.RoadInfoServer
import androidx.car.app.notification.CarAppExtender
import app.car.screens.ParkingStopScreen
import app.settings5.PreferenceKeys
import nl.talririx.parking.ParkingTestBackEnd
import nl.talririx.services.parking.Parking4411Service
import app.account2.AccountManager
import app.car.screens.CarNoProScreen
import com.parse.ParseUser
import nl.talririx.features.onboarding.composables.OnboardingActivity
import nl.talririx.fmcore.data.databases.DestinationRepository
import nl.talririx.fmcore.data.enums.DestinationGroup
import nl.talririx.fmcore.models.data.destinations.Destination
import nl.talririx.fmx.activities.main.MainActivity
import nl.talririx.launcher.presentation.LauncherActivity
import org.junit.Assert.assertNull
import standin.parse.ParseServer
import kotlin.concurrent.thread
import android.provider.CalendarContract
import android.provider.ContactsContract
import nl.talririx.controllers.activities.settings.SettingsActivity
import nl.talririx.fmx.activities.main.MainMapJobsTest
import nl.talririx.fmx.activities.main.MainSheetRowsJobTest
import testing.ComposeScreen

/** Android Auto: the car host opens the app's car service; its session starts on the car map, whose actions open the car's screens. */
@RunWith(RobolectricTestRunner::class)
class AndroidAutoJobTest {
    private val app = RuntimeEnvironment.getApplication()
    private val carContext = TestCarContext.createCarContext(app)

    @After
    fun tearDown() {
        ReportsServer.get().clear()
        SuggestServer.reset()
        SpeedCamUpdateServer.reset()
        LocationCache.lastLocation = null
        RoadInfoServer.reset()
        ParkingTestBackEnd.stop()
        // a route or a user of one test is not the next one's (the process's navigator and account)
        RouteNavigator.getInstance(app).stopNavigation()
        ParseUser.logOut()
        AccountManager.getInstance(app).updateUser(null)
        // the car host ends the car app's service
        carService?.destroy()
    }

    private var carService: org.robolectric.android.controller.ServiceController<BaseCarAppService>? = null

    /** The car host starts the app's car session of a user who let the app use the location; the map, the stack's first screen. */
    private fun startSession(located: Boolean = true): CarMapScreen {
        if (located) shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        carService = Robolectric.buildService(BaseCarAppService::class.java).create()
        val service = carService!!.get()
        // the car host's handshake
        carContext.updateHandshakeInfo(HandshakeInfo("com.google.android.projection.gearhead", CarAppApiLevels.getLatest()))
        sessionOf = service.onCreateSession()
        SessionController(sessionOf, carContext, Intent()).moveToState(Lifecycle.State.RESUMED)
        // the host shows the app: its screens are resumed
        carContext.lifecycleOwner.registry.currentState = Lifecycle.State.RESUMED
        // (the map's onCreate puts its screens above it: without Pro the Pro offer)
        return carContext.getCarService(TestScreenManager::class.java).screensPushed.first() as CarMapScreen
    }

    /** The car host's tap on an action or item. */
    private fun tap(delegate: OnClickDelegate?) {
        delegate!!.sendClick(object : OnDoneCallback {
            override fun onSuccess(response: Bundleable?) {}
            override fun onFailure(response: Bundleable) {}
        })
        ShadowLooper.idleMainLooper()
    }

    private lateinit var sessionOf: Session

    private val screens get() = carContext.getCarService(TestScreenManager::class.java)

    /** The map's action with the icon [icon]. */
    private fun action(map: CarMapScreen, icon: Int) =
        (map.onGetTemplate() as NavigationTemplate).actionStrip!!.actions.single { it.icon?.icon?.resId == icon }.onClickDelegate

    private val done = object : OnDoneCallback {
        override fun onSuccess(response: Bundleable?) {}
        override fun onFailure(response: Bundleable) {}
    }

    @Test
    fun carSessionOpensTheMap() {
        val screen = startSession()
        // the map's navigation template; without Pro (unpaid) its action strip offers Pro
        val template = screen.onGetTemplate() as NavigationTemplate
        assertEquals(carContext.getString(R.string.pro), template.actionStrip?.actions?.single()?.title.toString())
        // its tap offers Pro: a user not signed in opens the sign-in on the phone; once signed in there, Pro's prices
        tap(template.actionStrip!!.actions.single().onClickDelegate)
        val offer = screens.top as CarNoProScreen
        fun button(title: Int): OnClickDelegate? {
            PaidPro.waitFor { (offer.onGetTemplate() as MessageTemplate).actions.any { it.title.toString() == app.getString(title) } }
            return (offer.onGetTemplate() as MessageTemplate).actions.single().onClickDelegate
        }
        tap(button(R.string.aa_pro_button_not_logged_in))
        assertEquals(OnboardingActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        PaidPro.waitFor { (offer.onGetTemplate() as MessageTemplate).message.toString() == app.getString(R.string.aap_pro_confirmation) }
        // the user signs in on the phone
        ParseUser.becomeInBackground(ParseServer.get().signUp("driver@example.com", "Secret-123")).waitForCompletion()
        AccountManager.getInstance(app).updateUser(ParseUser.getCurrentUser())
        tap(button(R.string.aa_pro_button))
        val pricing = shadowOf(app).nextStartedActivity
        assertEquals(MainActivity::class.java.name, pricing.component!!.className)
        assertTrue(pricing.getBooleanExtra("extra_show_pro_pricing", false))
    }

    /** A Pro user's speed camera from the car: the grid's camera asks for the camera's speed limit; a limit tapped sends the camera report. */
    @Test
    fun aSpeedCameraFromTheCarsGridAsksItsLimit() {
        for (url in listOf(R.string.url_reports_prod, R.string.url_reports_acc, R.string.url_reports_test)) {
            ReportsServerListener.startReports(app.getString(url))
        }
        LocationCache.lastLocation = Location("gps").apply { latitude = 52.09; longitude = 5.12; bearing = 90f }
        host.AndroidKeyStoreProvider.install()
        PaidPro.restore(app)
        val map = startSession()
        fun report() = tap((map.onGetTemplate() as NavigationTemplate).actionStrip!!.actions.single { it.title?.toString() == app.getString(R.string.action_report) }.onClickDelegate)
        fun grid() = (screens.top.onGetTemplate() as MapWithContentTemplate).contentTemplate as GridTemplate
        fun item(title: Int) = grid().singleList!!.items.map { it as GridItem }.single { it.title.toString() == app.getString(title) }.onClickDelegate
        // the grid's close; its last page's max speed asks the limit, whose close sends nothing
        report()
        tap(grid().actionStrip!!.actions.single().onClickDelegate)
        assertTrue(screens.top is CarMapScreen)
        report()
        tap(item(R.string.action_next))
        tap(item(R.string.action_next))
        assertEquals("${app.getString(R.string.action_report)} 3/3", grid().title.toString())
        tap(item(ReportType.MAX_SPEED.stringRes))
        assertEquals(app.getString(ReportType.MAX_SPEED.stringRes), grid().title.toString())
        tap(grid().actionStrip!!.actions.single().onClickDelegate)
        assertTrue(screens.top is CarMapScreen)

        report()
        tap(item(ReportType.SPEED_CAM.stringRes))
        val limits = ((screens.top as SpeedLimitScreen).onGetTemplate() as MapWithContentTemplate).contentTemplate as GridTemplate
        tap((limits.singleList!!.items.first() as GridItem).onClickDelegate)

        assertTrue(screens.top is CarMapScreen)
        PaidPro.waitFor { ReportsServer.get().reportsIn("NL").isNotEmpty() }
        assertEquals(ReportType.SPEED_CAM.typeId, ReportsServer.get().reportsIn("NL").single().typeId)

        // at 180 km/h (above the highest limit by more than 30) the camera's limits are the highest ones
        LocationCache.lastLocation = Location("gps").apply { latitude = 52.09; longitude = 5.12; bearing = 90f; speed = 50f }
        report()
        tap(item(ReportType.SPEED_CAM.stringRes))
        val fastLimits = ((screens.top as SpeedLimitScreen).onGetTemplate() as MapWithContentTemplate).contentTemplate as GridTemplate
        assertTrue(fastLimits.singleList!!.items.isNotEmpty())
    }

    /**
     * A user who has not let the app use the location: the car map shows the missing-permission screen above it, whose
     * actions open the app on the phone and close the car app; once the user lets the app use the location, the map.
     */
    @Test
    fun withoutTheLocationTheCarAsksForIt() {
        startSession(located = false)
        val asks = (screens.top as CarMissingPermissionScreen).onGetTemplate() as MessageTemplate
        tap(asks.actions.single { it.title.toString() == app.getString(R.string.aa_open_on_phone) }.onClickDelegate)
        assertEquals(LauncherActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        tap(asks.actions.single { it.title.toString() == app.getString(R.string.aa_close_app) }.onClickDelegate)
        assertTrue(carContext.hasCalledFinishCarApp())

        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        PaidPro.waitFor { screens.top is CarMapScreen }
        assertEquals(app.getString(R.string.aa_permission_granted), carContext.getCarService(TestAppManager::class.java).toastsShown.last().toString())
    }

    /** A Pro user's search on the car: the destination the suggest back end finds is previewed with its route, and navigated. */
    @Test
    fun aSearchOnTheCarIsPreviewedAndNavigated() {
        SuggestServer.start(app.getString(R.string.url_suggest))
        SuggestServer.add(SuggestServer.Place("Dam", "Dam", "1", "1012 JS", "Amsterdam", "nl", 52.3731, 4.8926))
        DirectionsServerListener.start((RouteNavigator.getInstance(app) as NavigationRouteRequestManager).getBaseUrl())
        LocationCache.lastLocation = Location("gps").apply { latitude = 52.3791; longitude = 4.9003; bearing = 90f }
        // a process that has not driven yet (the flag the drive detection sets stays for the process: earlier tests drove),
        // so the chosen destination is previewed; once driven, its route is calculated at once
        ReportCache.isActive = false
        PaidPro.restore(app)
        val map = startSession()

        tap(action(map, R.drawable.ic_search))
        val search = screens.top as CarSearchScreen
        (search.onGetTemplate() as SearchTemplate).searchCallbackDelegate.sendSearchSubmitted("dam", done)
        PaidPro.waitFor { (search.onGetTemplate() as SearchTemplate).itemList?.items.orEmpty().isNotEmpty() }
        val dam = (search.onGetTemplate() as SearchTemplate).itemList!!.items.map { it as Row }.single()
        tap(dam.onClickDelegate)

        val preview = screens.top as RoutePreviewScreen
        PaidPro.waitFor { !((preview.onGetTemplate() as MapWithContentTemplate).contentTemplate as ListTemplate).isLoading }
        // back on the search (paused under the preview), a new search finds again: nothing, then the Dam, previewed again
        carContext.onBackPressedDispatcher.onBackPressed()
        ShadowLooper.idleMainLooper()
        assertTrue(screens.top === search)
        (search.onGetTemplate() as SearchTemplate).searchCallbackDelegate.sendSearchSubmitted("nowhere", done)
        PaidPro.waitFor { (search.onGetTemplate() as SearchTemplate).itemList?.items?.isEmpty() == true }
        (search.onGetTemplate() as SearchTemplate).searchCallbackDelegate.sendSearchSubmitted("dam", done)
        PaidPro.waitFor { (search.onGetTemplate() as SearchTemplate).itemList?.items.orEmpty().isNotEmpty() }
        tap(((search.onGetTemplate() as SearchTemplate).itemList!!.items.single() as Row).onClickDelegate)
        val again = screens.top as RoutePreviewScreen
        PaidPro.waitFor { !((again.onGetTemplate() as MapWithContentTemplate).contentTemplate as ListTemplate).isLoading }
        val route = ((again.onGetTemplate() as MapWithContentTemplate).contentTemplate as ListTemplate).singleList!!.items.first() as Row
        tap(route.actions.single { it.title.toString() == app.getString(R.string.start_route_btn_text) }.onClickDelegate)

        assertTrue(screens.top is CarMapScreen)
        assertNotNull(DalleZaService.getInstance(app).currentRoute())
    }

    /**
     * A Pro user's drive home from the car: the search's home row is previewed and navigated; while it is navigated, the
     * map's alternative-routes action previews the routes home again (the route paused), whose start navigates on, and the
     * menu's "stop route" ends the navigation.
     */
    @Test
    fun aRouteHomeOnTheCarIsPreviewedAgainAndStoppedFromTheMenu() {
        // home stored in an earlier run (the database is written off the main thread, as Room asks)
        thread {
            DestinationRepository(app).dao.insert(Destination().apply {
                locationName = "Home"; destinationLatitude = 52.3731; destinationLongitude = 4.8926; destinationGroupEnum = DestinationGroup.HOME.databaseEnum
            })
        }.join()
        DirectionsServerListener.start((RouteNavigator.getInstance(app) as NavigationRouteRequestManager).getBaseUrl())
        LocationCache.lastLocation = Location("gps").apply { latitude = 52.3791; longitude = 4.9003; bearing = 90f }
        ReportCache.isActive = false
        PaidPro.restore(app)
        val map = startSession()
        val navigator = DalleZaService.getInstance(app)
        fun start() {
            val preview = screens.top as RoutePreviewScreen
            PaidPro.waitFor { !((preview.onGetTemplate() as MapWithContentTemplate).contentTemplate as ListTemplate).isLoading }
            val route = ((preview.onGetTemplate() as MapWithContentTemplate).contentTemplate as ListTemplate).singleList!!.items.first() as Row
            tap(route.actions.single { it.title.toString() == app.getString(R.string.start_route_btn_text) }.onClickDelegate)
        }

        tap(action(map, R.drawable.ic_search))
        val search = screens.top as CarSearchScreen
        PaidPro.waitFor { !(search.onGetTemplate() as SearchTemplate).isLoading }
        tap((search.onGetTemplate() as SearchTemplate).itemList!!.items.map { it as Row }.single { it.title.toString() == app.getString(R.string.common_home) }.onClickDelegate)
        start()
        assertNotNull(navigator.currentRoute())

        tap(action(map, R.drawable.ic_aa_alternative_routes))
        PaidPro.waitFor { screens.top is RoutePreviewScreen && navigator.currentRoute() == null }
        start()
        assertTrue(screens.top is CarMapScreen)
        assertEquals(4.8926, navigator.currentRoute()!!.route.endLocation!!.longitude, 1e-4)

        tap(action(map, R.drawable.ic_android_auto_menu_button))
        val menu = (screens.top as CarMenuScreen).onGetTemplate() as ListTemplate
        tap(menu.sectionedLists.flatMap { it.itemList.items }.map { it as Row }.single { it.title.toString() == app.getString(R.string.stop_route_action) }.onClickDelegate)
        assertTrue(screens.top is CarMapScreen)
        PaidPro.waitFor { navigator.currentRoute() == null }
    }

    /**
     * The car search's rows that search again: the next event of the calendar linked in the settings searches its place,
     * and a contact whose address the suggest back end finds twice (so it has no location) searches its address.
     */
    @Test
    fun theCarSearchsCalendarAndContactRowsSearchTheirPlaces() {
        host.AndroidKeyStoreProvider.install()
        PaidPro.restore(app)
        shadowOf(app).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.READ_CONTACTS)
        Robolectric.setupContentProvider(MainSheetRowsJobTest.Calendars::class.java, CalendarContract.AUTHORITY)
        Robolectric.setupContentProvider(MainMapJobsTest.Contacts::class.java, ContactsContract.AUTHORITY)
        SuggestServer.start(app.getString(R.string.url_suggest))
        SuggestServer.add(SuggestServer.Place("Damrak", "Damrak", "1", "1012 LG", "Amsterdam", "nl", 52.3755, 4.8970))
        SuggestServer.add(SuggestServer.Place("Beurs", "Damrak", "1", "1012 LG", "Amsterdam", "nl", 52.3750, 4.8968))
        LocationCache.lastLocation = Location("gps").apply { latitude = 52.3791; longitude = 4.9003 }
        // the calendar linked in the settings (navigation, calendar)
        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        for (row in listOf(app.getString(R.string.common_navigation), app.getString(R.string.calendar), app.getString(R.string.select_calendars), "Work")) {
            PaidPro.waitFor { ComposeScreen.texts(settings).contains(row) }
            ComposeScreen.click(settings, row)
        }
        val map = startSession()

        tap(action(map, R.drawable.ic_search))
        val search = screens.top as CarSearchScreen
        // a row's title: the place's description (its name, its address)
        fun rows() = (search.onGetTemplate() as SearchTemplate).itemList?.items.orEmpty().map { it as Row }
        PaidPro.waitFor { rows().any { it.title.toString().endsWith(" Dentist") } }
        tap(rows().single { it.title.toString().endsWith(" Dentist") }.onClickDelegate)
        PaidPro.waitFor { rows().map { it.title.toString().substringBefore(",") }.toSet() == setOf("Damrak", "Beurs") }

        (search.onGetTemplate() as SearchTemplate).searchCallbackDelegate.sendSearchSubmitted("dam", done)
        PaidPro.waitFor { rows().any { it.title.toString() == "Dam" } }
        tap(rows().single { it.title.toString() == "Dam" }.onClickDelegate)
        PaidPro.waitFor { rows().map { it.title.toString().substringBefore(",") }.toSet() == setOf("Damrak", "Beurs") }
    }

    /**
     * The car host asks the app to navigate (a destination the driver spoke): a place's name is searched on the car,
     * coordinates are navigated at once.
     */
    @Test
    fun aNavigationTheCarHostAsksForIsSearchedOrNavigated() {
        SuggestServer.start(app.getString(R.string.url_suggest))
        SuggestServer.add(SuggestServer.Place("Dam", "Dam", "1", "1012 JS", "Amsterdam", "nl", 52.3731, 4.8926))
        DirectionsServerListener.start((RouteNavigator.getInstance(app) as NavigationRouteRequestManager).getBaseUrl())
        LocationCache.lastLocation = Location("gps").apply { latitude = 52.3791; longitude = 4.9003; bearing = 90f }
        PaidPro.restore(app)
        startSession()

        sessionOf.onNewIntent(Intent(CarContext.ACTION_NAVIGATE, Uri.parse("geo:0,0?q=dam+amsterdam")))
        val search = screens.top as CarSearchScreen
        PaidPro.waitFor { (search.onGetTemplate() as SearchTemplate).itemList?.items.orEmpty().isNotEmpty() }
        assertEquals("dam amsterdam", (search.onGetTemplate() as SearchTemplate).initialSearchText)
        assertEquals(1, (search.onGetTemplate() as SearchTemplate).itemList!!.items.size)

        sessionOf.onNewIntent(Intent(CarContext.ACTION_NAVIGATE, Uri.parse("geo:52.3731,4.8926?q=Dam")))
        PaidPro.waitFor { DalleZaService.getInstance(app).currentRoute() != null }
        assertEquals(52.3731, DalleZaService.getInstance(app).currentRoute()!!.route.endLocation!!.latitude, 1e-4)
    }

    /** The car map's sound action: a tap leaves the warnings on and the speech off, as the app's sounds then play them. */
    @Test
    fun theCarsSoundActionSilencesTheSpeech() {
        PaidPro.restore(app)
        val map = startSession()

        tap(action(map, R.drawable.ic_car_volume_up))

        assertEquals(app.getString(R.string.speech_command_silent), carContext.getCarService(TestAppManager::class.java).toastsShown.last().toString())
        assertTrue(SoundManager.getInstance(app).isSpeechCommandsSilent())
    }

    /** The car's menu: its night-mode row opens the choice, and "on" is the phone's dark theme too. */
    @Test
    fun theCarMenuSetsTheNightMode() {
        PaidPro.restore(app)
        val map = startSession()

        tap(action(map, R.drawable.ic_android_auto_menu_button))
        val menu = (screens.top as CarMenuScreen).onGetTemplate() as ListTemplate
        tap(menu.sectionedLists.flatMap { it.itemList.items }.map { it as Row }
            .single { it.title.toString() == app.getString(R.string.action_enable_nightmode) }.onClickDelegate)
        val choice = (screens.top as VolumeSettingsScreen).onGetTemplate() as ListTemplate
        choice.singleList!!.onSelectedDelegate!!.sendSelected(choice.singleList!!.items.indexOfFirst { (it as Row).title.toString() == app.getString(R.string.common_on) }, done)
        ShadowLooper.idleMainLooper()

        assertEquals(NightModeTypes.DARK_THEME, NightModeTypes.getCurrentNightmodeType(app))
    }

    /** A Pro user's report from the car: the map's Report action opens the report grid, and a type tapped there reaches the reports back end. */
    @Test
    fun aReportFromTheCarsGridReachesTheBackEnd() {
        for (url in listOf(R.string.url_reports_prod, R.string.url_reports_acc, R.string.url_reports_test)) {
            ReportsServerListener.startReports(app.getString(url))
        }
        LocationCache.lastLocation = Location("gps").apply { latitude = 52.09; longitude = 5.12; bearing = 90f }
        host.AndroidKeyStoreProvider.install()
        PaidPro.restore(app)
        val map = startSession()

        tap((map.onGetTemplate() as NavigationTemplate).actionStrip!!.actions.single { it.title?.toString() == app.getString(R.string.action_report) }.onClickDelegate)
        val grid = carContext.getCarService(TestScreenManager::class.java).top
        assertTrue(grid is ReportGridScreen)
        val trap = ((grid.onGetTemplate() as MapWithContentTemplate).contentTemplate as GridTemplate).singleList!!.items.map { it as GridItem }
            .single { it.title.toString() == app.getString(ReportType.SPEED_TRAP.stringRes) }
        tap(trap.onClickDelegate)
        // the submit closes the report screens: the car is back on its map
        assertTrue(carContext.getCarService(TestScreenManager::class.java).top is CarMapScreen)

        PaidPro.waitFor { ReportsServer.get().reportsIn("NL").isNotEmpty() }
        val stored = ReportsServer.get().reportsIn("NL").single()
        assertEquals(52.09, stored.latitude, 1e-4)
        assertEquals(ReportType.SPEED_TRAP.typeId, stored.typeId)
    }

    /**
     * A parking session runs as the phone connects to the car: the car shows the app's parking notice; the user opens
     * the car app and taps the notice, whose stop screen ends the session at the 4411 back end.
     */
    @Test
    fun aParkingSessionIsStoppedFromTheCarsNotice() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val server = ParkingTestBackEnd.serve(app)
        val started = server.handle("POST", "parking/sessions", emptyMap(), mapOf("customer" to ParkingTestBackEnd.CUSTOMER, "licenseplate" to "12ABC3",
            "location" to ParkingTestBackEnd.MACHINE, "country" to "NL"), emptyMap())
        val id = JSONObject(String(started.body)).getJSONObject("content").getInt("id")
        ParkingTestBackEnd.signInParker(app)
        val service = Robolectric.buildService(TalririxBaseService::class.java).create()
        try {
            ParkingTestBackEnd.await { Parking4411Service.getInstance(app).getActiveParkingSession() != null }
            Robolectric.setupContentProvider(CarHostConnection::class.java, "androidx.car.app.connection")
            app.sendBroadcast(Intent(CarConnection.ACTION_CAR_CONNECTION_UPDATED))
            // the onboarding's window waits for a frame (its layout's barrier holds the broadcast): the clock moves
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            val notice = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
                .single { it.extras.getCharSequence("android.title")?.toString() == app.getString(R.string.parking_still_active_aa_title) }
            startSession()
            // the notice's tap: the car host hands the running car app its intent
            sessionOf.onNewIntent(shadowOf(CarAppExtender(notice).contentIntent).savedIntent)
            // "no" keeps the session: the car is back on its map; the notice's next tap
            tap(((screens.top as ParkingStopScreen).onGetTemplate() as MessageTemplate).actions.single { it.title.toString() == app.getString(R.string.action_no) }.onClickDelegate)
            assertTrue(screens.top is CarMapScreen)
            sessionOf.onNewIntent(shadowOf(CarAppExtender(notice).contentIntent).savedIntent)
            val stop = (screens.top as ParkingStopScreen).onGetTemplate() as MessageTemplate
            tap(stop.actions.single { it.title.toString() == app.getString(R.string.parking_stop_session_yes_aa) }.onClickDelegate)

            // the stop screen closes once the back end has ended the session
            ParkingTestBackEnd.await { screens.top !is ParkingStopScreen }
            assertEquals("stopped", JSONObject(String(server.handle("GET", "sessions/$id", emptyMap(), emptyMap(), emptyMap()).body)).getJSONObject("content").getString("status"))
        } finally {
            service.destroy()
        }
    }
}

/** The car host's connection state, as Android Auto's host serves it to the car library: the phone projects. */
class CarHostConnection : ContentProvider() {
    override fun onCreate() = true
    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, order: String?): Cursor =
        MatrixCursor(arrayOf(CarConnection.CAR_CONNECTION_STATE)).apply { addRow(arrayOf(CarConnection.CONNECTION_TYPE_PROJECTION)) }
    override fun getType(uri: Uri): String? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
}

/** The car host's app and navigation services, as Android Auto's host serves them; it keeps the alerts shown on the car's screen. */
class CarHostAlerts : ICarHost.Stub() {
    val alerts = CopyOnWriteArrayList<Alert>()
    private val appHost = object : IAppHost.Stub() {
        override fun invalidate() {}
        override fun showToast(text: CharSequence?, duration: Int) {}
        override fun setSurfaceCallback(callback: ISurfaceCallback?) {}
        override fun sendLocation(location: Location?) {}
        override fun showAlert(alert: Bundleable) { alerts.add(alert.get() as Alert) }
        override fun dismissAlert(id: Int) {}
        override fun openMicrophone(request: Bundleable?): Bundleable? = null
    }
    private val navigationHost = object : INavigationHost.Stub() {
        override fun navigationStarted() {}
        override fun navigationEnded() {}
        override fun updateTrip(trip: Bundleable?) {}
    }
    override fun startCarApp(intent: Intent?) {}
    override fun getHost(type: String): IBinder = if (type == CarContext.APP_SERVICE) appHost.asBinder() else navigationHost.asBinder()
    override fun finish() {}
}
