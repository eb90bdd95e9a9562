package nl.talririx.triphistory

import android.Manifest
import android.app.Activity
import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.os.SystemClock
import app.config2.ReportCache
import nl.talririx.services.base.TalririxBaseService
import android.net.Uri
import android.os.Looper
import android.view.View
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.view.ViewGroup
import android.widget.GridView
import android.widget.TextView
import app.maplibre.navigation.NavigationRouteRequestManager
import app.navigation4.RouteNavigator
import java.util.TimeZone
import org.joda.time.DateTimeZone
import org.robolectric.shadows.ShadowDialog
import standin.directions.DirectionsServerListener
import app.account2.AccountManager
import app.contextfactory.ContextFactory
import app.contextfactory.TalveRaManager
import app.lazy.SingletonHolder
import app.trip.TripServices
import app.crypto.EncryptUtil
import app.analytics.getDeviceId
import app.galvivio.ManualTripDialog
import app.config2.LocationCache
import standin.suggest.SuggestServer
import app.location2.LocationStates
import app.settings5.PreferenceKeys
import app.syderel.SydeRelViewModel
import app.talvera.support.TalveRaHelper
import app.talvera.repository.VehicleProfileRepository
import app.torvivia.TripRepository
import com.google.gson.Gson
import com.parse.ParseUser
import dagger.hilt.android.EntryPointAccessors
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import nl.talririx.features.talvera.activation.TalveRaActivateActivity
import nl.talririx.features.talvera.main.AddTripDetailsActivity
import nl.talririx.features.talvera.main.TalveRaMainActivity
import nl.talririx.launcher.presentation.LauncherActivity
import nl.talririx.features.talvera.onboarding.TalveRaOnBoardingActivity
import nl.talririx.fmx.activities.main.MainActivity
import nl.talririx.pro.presentation.TelveMexActivity
import nl.talririx.fmcore.data.model.reports.SpeedTrap
import nl.talririx.fmcore.models.enums.DriveState
import nl.talririx.fmcore.models.eventbuses.AppNotificationBus
import nl.talririx.triphistory.data.model.request.ManualTripRequest
import nl.talririx.triphistory.di.TripHistoryEntryPoints
import nl.talririx.triphistory.domain.model.FMTrip
import nl.talririx.triphistory.domain.model.TripHistoryException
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
import standin.parse.ParseServer
import standin.rdw.RdwServer
import standin.trips.TripsServer
import standin.trips.TripsServerListener
import testing.ComposeScreen
import testing.PaidPro
import java.io.File
import java.util.Calendar

/**
 * Trip logging (jobs 38-42) through the app's DI container, its trip-logging activity and view models,
 * its trip manager and its receivers, against the trip back-end stand-in on this machine.
 */
@RunWith(RobolectricTestRunner::class)
class TripLoggingFlowTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private lateinit var repository: TripRepository

    private fun request(start: String, end: String, allowOverlap: Boolean = false) = ManualTripRequest(
        type = null,
        startTime = start,
        endTime = end,
        distanceKm = 38,
        privateDetourDistanceKm = 0.0,
        startCoordinate = ManualTripRequest.Coordinate(52.0907, 5.1214),
        endCoordinate = ManualTripRequest.Coordinate(52.3676, 4.9041),
        allowOverlap = allowOverlap,
    )

    private fun waitFor(what: () -> Any? = { null }, condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100)) // frames run as the clock advances
        }
        assertTrue(what().toString(), condition())
    }

    /** The client the trip back end files this device's trips under (the session header the app sends). */
    private fun client() = getDeviceId(context)

    private fun location(lat: Double, lon: Double) = Location("gps").apply {
        latitude = lat
        longitude = lon
        speed = 25f
    }

    private fun <T : Any> renew(holder: SingletonHolder<T>, instance: T) =
        SingletonHolder::class.java.getDeclaredField("singletonInstance").run { isAccessible = true; set(holder, instance) }

    @Before
    fun setUp() {
        host.AndroidKeyStoreProvider.install()
        // a fresh process: the trip manager and the background services of this application, not of an earlier test's
        renew(TalveRaManager, ContextFactory(context))
        renew(TripServices.FACTORY, TripServices(context))
        nl.talririx.triphistory.data.db.VehicleProfileDatabase.INSTANCE = null // the vehicle profile of this application's files
        renew(VehicleProfileRepository, VehicleProfileRepository(context))
        TripsServer.get().reset()
        // nothing paid yet (the store stand-in is one for the test JVM: an earlier test's Pro Plus stays in it)
        standin.billing.PlayStoreStandIn.reset()
        TripsServerListener.start(context.getString(R.string.url_talririx_fleet), EncryptUtil.deriveKey(context, null).encoded)
        repository = EntryPointAccessors.fromApplication(context, TripHistoryEntryPoints::class.java).talveRaRepository()
    }

    @After
    fun tearDown() {
        ParseUser.logOut()
        TripsServerListener.stop()
    }

    /**
     * Job 38: a drive on the device's GPS, past two speed traps, becomes a stored trip; Exit on the app's notification ends
     * the session, and the trip's end-of-trip notification is posted, whose action classifies it (job 42).
     */
    @Test
    fun driveBecomesAStoredTrip() {
        // A signed-in user's start task asks Firebase for the push token, which throws here (no Firebase API key on
        // this host; reported to the lead) and, still running after this test, would end the test JVM through Crashlytics'
        // handler: such exceptions are dropped for the rest of the run.
        val previous = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { thread, e ->
            if (e.stackTrace.none { it.className.startsWith("com.google.firebase.iid") }) previous?.uncaughtException(thread, e)
        }
        val token = ParseServer.get().signUp("driver@example.nl", "secret-123")
        ParseUser.becomeInBackground(token).let { task -> waitFor { task.isCompleted } }
        AccountManager.getInstance(context).updateUser(ParseUser.getCurrentUser())
        // the Pro Plus subscription trip logging is sold with, paid by the test's own call
        PaidPro.restore(context, "plus")
        // accepting the privacy policy activates trip logging
        TalveRaHelper.updateTalveRaData(context, true)
        shadowOf(context as Application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.POST_NOTIFICATIONS)
        // past the boot's first five minutes: the end-of-trip notification then needs the trip's own last event
        org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofMinutes(6))
        val service = Robolectric.buildService(TalririxBaseService::class.java).create().startCommand(0, 1)
        val main = shadowOf(Looper.getMainLooper())

        // northwards at 90 km/h until the drive detection says driving
        val gps = shadowOf(context.getSystemService(LocationManager::class.java))
        var lat = 52.0907
        fun drive() = gps.simulateLocation(location(lat, 5.1214).apply {
            accuracy = 5f; time = System.currentTimeMillis(); elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
        }).also { lat += 0.0005 }
        waitFor({ "${ReportCache.driveState} at $lat, 150 m: ${TalveRaManager.minimumDistanceReached}" }) { drive(); ReportCache.driveState == DriveState.DRIVING && TalveRaManager.minimumDistanceReached }
        // the two speed traps passed (nothing in the tree posts a passed trap to the trips' events: README)
        for (trap in listOf(lat, lat + 0.001)) {
            AppNotificationBus.getBusAtReportLocationEvent().post(SpeedTrap().apply {
                id = "trap-$trap"
                location = location(trap, 5.1214)
                road = "A27"
            }).also { main.idle() }
        }
        waitFor { TripsServer.get().events(client()).size >= 2 }
        val exit = shadowOf(service.get()).lastForegroundNotification.actions.single { it.title.toString() == context.getString(R.string.action_exit) }
        exit.actionIntent.send()
        main.idle()
        assertTrue(shadowOf(service.get()).isStoppedBySelf)
        service.destroy()

        val notifications = shadowOf(context.getSystemService(NotificationManager::class.java))
        waitFor { notifications.getNotification(8310) != null }
        val trip = TripsServer.get().trips(client()).single()
        assertEquals(trip.getString("id"), runBlocking { repository.tripSource.load() }?.id)
        assertEquals(0.111, trip.getDouble("distanceKm"), 0.001)
        // job 42: a tap on the notification opens the trip's details, where business is saved; its private action classifies the trip
        val private = notifications.getNotification(8310).actions.first { it.title.toString() == context.getString(R.string.triptarget_private) }.actionIntent
        generateSequence { shadowOf(context as Application).nextStartedActivity }.count() // what the drive started before
        notifications.getNotification(8310).contentIntent.send()
        Robolectric.buildActivity(LauncherActivity::class.java, shadowOf(context as Application).nextStartedActivity).setup()
        var opened: Intent? = null
        waitFor { opened = shadowOf(context as Application).nextStartedActivity ?: opened; opened?.component?.className == AddTripDetailsActivity::class.java.name }
        val details = Robolectric.buildActivity(AddTripDetailsActivity::class.java, opened).setup().get()
        details.findViewById<View>(R.id.businessButton).performClick()
        details.findViewById<View>(R.id.actionButton).performClick()
        waitFor { TripsServer.get().trips(client()).single().optString("type") == FMTrip.Type.BUSINESS.name }
        private.send()
        waitFor { notifications.getNotification(8310) == null }
        assertEquals(FMTrip.Type.PRIVATE.name, TripsServer.get().trips(client()).single().getString("type"))
    }

    /** Job 38's start: the trip-logging link offers Pro Plus unpaid; paid, the user activates trip logging on its screens. */
    @Test
    fun tripLoggingIsActivatedOnItsScreens() {
        ParseUser.becomeInBackground(ParseServer.get().signUp("plus@example.nl", "secret-123")).let { task -> waitFor { task.isCompleted } }
        AccountManager.getInstance(context).updateUser(ParseUser.getCurrentUser())
        assertEquals(TelveMexActivity::class.java.name, open().component?.className)

        PaidPro.restore(context, "plus")
        val activate = Robolectric.buildActivity(TalveRaActivateActivity::class.java, open()).setup().get()
        activate.findViewById<View>(R.id.activateNowButton).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        activate.findViewById<View>(R.id.acceptCheckBox).performClick()
        activate.findViewById<View>(R.id.continueButton).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        // the activated screen's continue (the accept screen's button of that id may still be in the window)
        (activate.findViewById<View>(R.id.skipButton).parent as View).findViewById<View>(R.id.continueButton).performClick()
        assertTrue(PreferenceKeys.talveRaActivated.getBoolean(context))

        // the onboarding: plate, vehicle, odometer, overview, to the trip list
        val started = shadowOf(activate).nextStartedActivity
        assertEquals(TalveRaOnBoardingActivity::class.java.name, started.component?.className)
        val onboarding = Robolectric.buildActivity(TalveRaOnBoardingActivity::class.java, started).setup().get()
        fun step(id: Int, text: String? = null) {
            shadowOf(Looper.getMainLooper()).idle()
            if (text != null) onboarding.findViewById<android.widget.EditText>(id).setText(text)
            onboarding.findViewById<View>(R.id.continueButton).performClick()
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        }
        waitFor { VehicleProfileRepository.getInstance(context).vehicleProfiles.value != null }
        // the Dutch plate's patterns are hidden in the tree (LicensePlateUtil), so the plate step is skipped here
        step(R.id.editText)
        onboarding.findViewById<android.widget.EditText>(R.id.vehicleBrandEditText).setText("Volvo")
        step(R.id.vehicleTypeEditText, "V60")
        step(R.id.invisibleEditText, "12345")
        step(0)

        assertEquals(TalveRaMainActivity::class.java.name, shadowOf(onboarding).nextStartedActivity.component?.className)
        waitFor { runBlocking(Dispatchers.IO) { VehicleProfileRepository.getInstance(context).getVehicleProfile() }?.odometerValue == 12345.0 }
        val profile = runBlocking(Dispatchers.IO) { VehicleProfileRepository.getInstance(context).getVehicleProfile() }!!
        assertEquals(listOf("Volvo", "V60"), listOf(profile.make, profile.model))
    }

    /** Job 38's start, its screen recreated from its saved state on the pager (the process restarted): the restored pages show their texts. */
    @Test
    fun recreatedActivationPagerShowsItsPages() {
        ParseUser.becomeInBackground(ParseServer.get().signUp("pages" + System.nanoTime() + "@example.nl", "secret-123")).let { task -> waitFor { task.isCompleted } }
        AccountManager.getInstance(context).updateUser(ParseUser.getCurrentUser())
        PaidPro.restore(context, "plus")
        val link = open()
        val state = android.os.Bundle()
        val shown = Robolectric.buildActivity(TalveRaActivateActivity::class.java, link).setup()
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        shown.saveInstanceState(state).pause().stop().destroy()
        val activate = Robolectric.buildActivity(TalveRaActivateActivity::class.java, link).setup(state).get()
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        val title = activate.findViewById<TextView>(R.id.activateTalveRaTitle)
        assertEquals(context.getString(R.string.trip_logging_save_trip_automatically_title), title.text.toString())
    }

    /** Job 38's activated screen, left by a signed-in user through its continue (SkipVehicleClickListener): the empty trip-logging profile reaches the user's vehicles at the back end. */
    @Test
    fun activatedScreensEmptyProfileReachesTheUsersVehicles() {
        ParseUser.becomeInBackground(ParseServer.get().signUp("skip" + System.nanoTime() + "@example.nl", "secret-123")).let { task -> waitFor { task.isCompleted } }
        AccountManager.getInstance(context).updateUser(ParseUser.getCurrentUser())
        PaidPro.restore(context, "plus")
        val activate = Robolectric.buildActivity(TalveRaActivateActivity::class.java, open()).setup().get()
        activate.findViewById<View>(R.id.activateNowButton).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        activate.findViewById<View>(R.id.acceptCheckBox).performClick()
        activate.findViewById<View>(R.id.continueButton).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        (activate.findViewById<View>(R.id.skipButton).parent as View).findViewById<View>(R.id.continueButton).performClick()

        fun sent() = com.parse.ParseCloud.callFunctionInBackground<Map<String, Any?>>("fetchVehicles", HashMap<String, Any>())
            .also { it.waitForCompletion() }.result?.get("profiles") as List<*>?
        waitFor({ sent() }) { sent()?.size == 1 }
    }

    /** The trip-logging link resolved through the manifest: the screen it starts. */
    private fun open(): Intent {
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("pelvario://app/trip-logging/home"))
        val info = context.packageManager.resolveActivity(link, 0)!!.activityInfo
        val launcher = Class.forName(info.targetActivity ?: info.name)
        Robolectric.buildActivity(launcher.asSubclass(Activity::class.java), link).setup()
        var started: Intent? = null
        waitFor { started = shadowOf(context as Application).nextStartedActivity.takeIf { it?.component?.className != MainActivity::class.java.name } ?: started; started != null }
        return started!!
    }

    /** A signed-in user who has paid for Pro (trip logging's trial); the trips of the tests are added after. */
    private fun proUser() {
        ParseUser.becomeInBackground(ParseServer.get().signUp("trips" + System.nanoTime() + "@example.nl", "secret-123")).let { task -> waitFor { task.isCompleted } }
        AccountManager.getInstance(context).updateUser(ParseUser.getCurrentUser())
        PaidPro.restore(context)
    }

    /** The trip list as its user reaches it: Pro paid (trip logging's trial), the trip-logging link; then the tab [tab] (1 export, 2 settings). */
    private fun tripList(tab: Int = 0): TalveRaMainActivity {
        if (ParseUser.getCurrentUser() == null) proUser()
        val started = open()
        assertEquals(TalveRaMainActivity::class.java.name, started.component?.className)
        val activity = Robolectric.buildActivity(TalveRaMainActivity::class.java, started).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        if (tab != 0) activity.findViewById<com.google.android.material.tabs.TabLayout>(R.id.talveRaTabBar).getTabAt(tab)!!.view.performClick()
        return activity
    }

    /** Job 38's start with Pro without Plus: the link opens the trip list, as TalveRaLauncher has it (a running Pro subscription counts as Pro Plus's trial). */
    @Test
    fun proWithoutPlusOpensTheTripList() {
        ParseUser.becomeInBackground(ParseServer.get().signUp("pro@example.nl", "secret-123")).let { task -> waitFor { task.isCompleted } }
        AccountManager.getInstance(context).updateUser(ParseUser.getCurrentUser())
        PaidPro.restore(context)
        assertEquals(TalveRaMainActivity::class.java.name, open().component?.className)
    }

    /** The trial's first opening, with no vehicle and no trips: the trip list hands over to the activated screen (TalveRaViewModel's ShowActivatedScreen). */
    @Test
    fun firstOpeningWithoutVehicleOrTripsShowsTheActivatedScreen() {
        proUser()
        val main = Robolectric.buildActivity(TalveRaMainActivity::class.java, open()).setup().get()
        var next: Intent? = null
        waitFor({ next }) { next = shadowOf(main).nextStartedActivity ?: next; next?.getStringExtra("flow") == "activatedScreen" }
        assertTrue(main.isFinishing)
        val activate = Robolectric.buildActivity(TalveRaActivateActivity::class.java, next).setup().get()
        waitFor { activate.findViewById<View>(R.id.talveRaActivatedDescription)?.isShown == true }
    }

    /** Job 38's onboarding, from the trip list's settings: a Dutch plate looked up at the RDW fills in the vehicle. */
    @Test
    fun dutchPlateFillsInTheVehicle() {
        RdwServer.start(context.getString(R.string.url_talririx_rdw), EncryptUtil.deriveKey(context, null).encoded)
        RdwServer.register("GZ-123-B", "Volvo", "V60", "2021-04-01", "6", "Benzine")
        val activity = tripList(2)
        fun click(id: Int) {
            waitFor { activity.findViewById<View>(id) != null }
            activity.findViewById<View>(id).performClick()
            shadowOf(Looper.getMainLooper()).idle()
        }

        click(R.id.vehicleSetting)
        click(R.id.licencePlateSetting)
        waitFor { activity.findViewById<View>(R.id.saveButton) != null }
        activity.findViewById<View>(R.id.licensePlateContainer).findViewById<android.widget.EditText>(R.id.editText).setText("GZ-123-B")
        click(R.id.saveButton)

        // back on the vehicle screen, which shows the vehicle found
        waitFor { activity.findViewById<nl.talririx.views.settings.SettingsEditTextWithoutButtonLayout>(R.id.carTypeSetting)?.editTextView?.text?.toString() == "V60" }
        waitFor { runBlocking(Dispatchers.IO) { VehicleProfileRepository.getInstance(context).getVehicleProfile() }?.model == "V60" }
        val profile = runBlocking(Dispatchers.IO) { VehicleProfileRepository.getInstance(context).getVehicleProfile() }!!
        assertEquals(listOf("GZ123B", "Volvo", "Benzine"), listOf(profile.licensePlate, profile.make, profile.fuelType))
        assertEquals(listOf("GZ123B"), RdwServer.lookups().distinct())
    }

    /** Job 39: two trips selected in the overview are deleted; the snackbar's undo puts them back, its dismissal removes them at the back end. */
    @Test
    fun selectedTripsAreDeletedAndUndone() {
        proUser()
        runBlocking { repository.addManualTrip(request("2025-03-02T07:30:00.000Z", "2025-03-02T08:15:00.000Z")) }.getOrThrow()
        runBlocking { repository.addManualTrip(request("2025-03-03T07:30:00.000Z", "2025-03-03T08:15:00.000Z")) }.getOrThrow()
        runBlocking { repository.addManualTrip(request("2025-03-04T07:30:00.000Z", "2025-03-04T08:15:00.000Z")) }.getOrThrow()
        val activity = tripList()
        val list = activity.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerView)
        val toolbarIcon = activity.findViewById<nl.talririx.views.CenteredToolbar>(R.id.talveRaToolbar).getIconView()
        fun row(position: Int): View {
            waitFor { list.findViewHolderForAdapterPosition(position) != null }
            return list.findViewHolderForAdapterPosition(position)!!.itemView
        }
        waitFor { list.adapter?.itemCount == 3 }
        fun fragments(manager: androidx.fragment.app.FragmentManager): List<androidx.fragment.app.Fragment> =
            manager.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }
        val overview = fragments(activity.supportFragmentManager).filterIsInstance<app.drararex.ui.TripOverviewFragment>().single()
        val snackbar = overview.snackbar
        fun deleteTheTwoNewest() {
            toolbarIcon.performClick() // the edit icon: select trips
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals("selecting", app.drararex.ui.SettingsViewModel.SelectionMode.SELECTING, overview.viewModel.selectionMode.value)
            row(0).performClick()
            row(1).performClick()
            assertEquals("selected", 2, overview.viewModel.selectedCount())
            toolbarIcon.performClick() // the bin
            shadowOf(Looper.getMainLooper()).idle()
            org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById<View>(R.id.actionButton).performClick()
            shadowOf(Looper.getMainLooper()).idle()
        }

        deleteTheTwoNewest()
        waitFor({ "listed: " + list.adapter?.itemCount + ", dialog: " + org.robolectric.shadows.ShadowDialog.getLatestDialog() }) { list.adapter?.itemCount == 1 }
        waitFor { snackbar.isShown }
        assertEquals(context.getString(R.string.x_trips_removed, 2), snackbar.view.findViewById<android.widget.TextView>(com.google.android.material.R.id.snackbar_text).text.toString())
        snackbar.view.findViewById<View>(com.google.android.material.R.id.snackbar_action).performClick()
        waitFor { list.adapter?.itemCount == 3 }
        assertEquals(3, TripsServer.get().trips(client()).size)

        val left = overview.viewModel.trips.value!![2] // the undo put the two back below the third
        deleteTheTwoNewest()
        waitFor { snackbar.isShown }
        snackbar.view.performClick() // a tap on the snackbar lets it go
        waitFor { TripsServer.get().trips(client()).size == 1 }
        assertEquals(left.id, TripsServer.get().trips(client()).single().getString("id"))
    }

    /** Job 39: two trips deleted while the back end can't be reached: as the snackbar goes, the overview tells they could not be deleted. */
    @Test
    fun selectedTripsTheBackEndDoesNotDeleteBringANotice() {
        proUser()
        for (day in 2..4) runBlocking { repository.addManualTrip(request("2025-03-0${day}T07:30:00.000Z", "2025-03-0${day}T08:15:00.000Z")) }.getOrThrow()
        val activity = tripList()
        val list = activity.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerView)
        val toolbarIcon = activity.findViewById<nl.talririx.views.CenteredToolbar>(R.id.talveRaToolbar).getIconView()
        waitFor { list.adapter?.itemCount == 3 && list.findViewHolderForAdapterPosition(1) != null }
        fun fragments(manager: androidx.fragment.app.FragmentManager): List<androidx.fragment.app.Fragment> =
            manager.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }
        val overview = fragments(activity.supportFragmentManager).filterIsInstance<app.drararex.ui.TripOverviewFragment>().single()
        toolbarIcon.performClick() // the edit icon: select trips
        shadowOf(Looper.getMainLooper()).idle()
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        toolbarIcon.performClick() // the bin
        shadowOf(Looper.getMainLooper()).idle()
        val confirmation = ShadowDialog.getLatestDialog()
        confirmation.findViewById<View>(R.id.actionButton).performClick()
        waitFor { overview.snackbar.isShown }
        TripsServerListener.stop() // the back end can't be reached as the snackbar goes
        overview.snackbar.view.performClick()

        // the notice, newer than the confirmation, its text inside its window and the screen
        fun notice() = ShadowDialog.getLatestDialog().takeIf { it !== confirmation }?.findViewById<TextView>(R.id.textFirst)
        fun bounds(view: View) = IntArray(2).also { view.getLocationOnScreen(it) }.let { android.graphics.Rect(it[0], it[1], it[0] + view.width, it[1] + view.height) }
        val screen = android.graphics.Rect(0, 0, context.resources.displayMetrics.widthPixels, context.resources.displayMetrics.heightPixels)
        waitFor({ "notice: " + notice()?.let { "'${it.text}' at ${bounds(it)} in ${bounds(it.rootView)}, screen $screen" } + ", result: " + overview.viewModel.removeTripsResult.value }) {
            notice()?.let { it.isShown && it.text.toString() == context.getString(R.string.delete_multiple_failed_description) && it.height > 0 && bounds(it.rootView).contains(bounds(it)) && screen.contains(bounds(it)) } == true
        }
    }

    /** Job 39: a trip tapped in the list opens its details, where its times change in the time dialog and its bin deletes it. */
    @Test
    fun tripOpenedInTheListIsRetimedAndDeleted() {
        proUser()
        runBlocking { repository.addManualTrip(request("2025-03-02T07:30:00.000Z", "2025-03-02T08:15:00.000Z")) }.getOrThrow()
        val activity = tripList()
        val main = shadowOf(Looper.getMainLooper())
        val list = activity.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerView)
        waitFor { list.findViewHolderForAdapterPosition(0) != null }
        // the map's set-up, as MainActivity (which the link starts too) does it
        org.maplibre.android.MapLibre.getInstance(context)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        main.idleFor(java.time.Duration.ofSeconds(1))
        fun fragments(manager: androidx.fragment.app.FragmentManager): List<androidx.fragment.app.Fragment> =
            manager.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }
        val detail = fragments(activity.supportFragmentManager).filterIsInstance<nl.talririx.features.talvera.main.trips.tripDetail.TalveRaTripDetailFragment>().single()
        fun shown(view: View?) = view != null && view.isShown && view.height > 0 && IntArray(2).also { view.getLocationInWindow(it) }
            .let { (x, y) -> x >= 0 && y >= 0 && x + view.width <= view.rootView.width && y + view.height <= view.rootView.height }

        // the sheet, laid out on the frames after the detail's (one frame a step of the clock), dragged up by its top over the map
        val sheet = detail.requireView().findViewById<View>(R.id.bottomSheetCoordinatorLayout)
        waitFor({ "sheet ${sheet.width}x${sheet.height}" }) { sheet.height > 0 }
        repeat(10) { main.idleFor(java.time.Duration.ofMillis(100)) } // the sheet's move in (BottomSheetAnimation: 200 ms, then 300 ms)
        val top = IntArray(2).also { sheet.getLocationInWindow(it) }[1] + 20f
        val down = SystemClock.uptimeMillis()
        fun touch(action: Int, step: Int) = activity.window.decorView.dispatchTouchEvent(android.view.MotionEvent.obtain(down, down + 10L * step, action, sheet.width / 2f, top - 10f * step, 0))
        touch(android.view.MotionEvent.ACTION_DOWN, 0)
        for (step in 1..20) touch(android.view.MotionEvent.ACTION_MOVE, step)
        touch(android.view.MotionEvent.ACTION_UP, 20)
        // the start a quarter of an hour earlier, picked in the time dialog (its button in the window, at its own size)
        val editTime = detail.requireView().rootView.findViewById<View>(R.id.editTimeButton)
        waitFor({ "edit time ${editTime.width}x${editTime.height} at ${IntArray(2).also { editTime.getLocationInWindow(it) }.toList()} in ${editTime.rootView.width}x${editTime.rootView.height}" }) { shown(editTime) && editTime.width > 0 }
        editTime.performClick()
        main.idle()
        val times = ShadowDialog.getLatestDialog()
        times.findViewById<View>(R.id.startTimeClickView).performClick()
        main.idle()
        val start = Calendar.getInstance().apply { time = java.util.Date.from(java.time.Instant.parse("2025-03-02T07:15:00Z")) }
        (ShadowDialog.getLatestDialog() as TimePickerDialog).run { updateTime(start.get(Calendar.HOUR_OF_DAY), start.get(Calendar.MINUTE)); getButton(DialogInterface.BUTTON_POSITIVE).performClick() }
        main.idle()
        times.findViewById<View>(R.id.actionButton).performClick()
        waitFor({ TripsServer.get().trips(client()) }) { TripsServer.get().trips(client()).single().getString("startTime") == "2025-03-02T07:15:00.000Z" }

        // the bin, and its dialog's delete; with the back end out of reach the delete fails and the detail says so
        fun delete() {
            detail.requireView().findViewById<android.widget.LinearLayout>(R.id.customToolbarIconsRight).getChildAt(0).performClick()
            main.idle()
            ShadowDialog.getLatestDialog().findViewById<View>(R.id.actionButton).performClick()
        }
        TripsServerListener.stop()
        delete()
        fun notice() = (ShadowDialog.getLatestDialog() as? app.dialog7.DialogBuilder)?.takeIf { it.isShowing }?.binding
        waitFor({ notice()?.titleText?.text }) { notice()?.titleText?.text?.toString() == context.getString(R.string.delete_failed) && shown(notice()!!.titleText) }
        assertEquals(context.getString(R.string.delete_failed_description), notice()!!.subtitleText.text.toString())
        // its title and message at a readable width: wider than half the window, more than a letter a line
        notice()!!.run { assertTrue("title ${titleText.width} px, message ${subtitleText.width} px in ${subtitleText.lineCount} lines, window ${root.rootView.width} px",
            listOf(titleText, subtitleText).all { it.width > it.rootView.width / 2 && it.lineCount < it.text.length / 2 }) }
        assertTrue(detail.isResumed)
        notice()!!.actionButton.performClick()
        main.idle()

        // back in reach, the delete goes through and closes the detail, once: the trip list is the screen again, without the trip
        TripsServerListener.start(context.getString(R.string.url_talririx_fleet), EncryptUtil.deriveKey(context, null).encoded)
        delete()
        waitFor({ TripsServer.get().trips(client()) }) { TripsServer.get().trips(client()).isEmpty() }
        waitFor({ activity.supportFragmentManager.fragments }) { !detail.isAdded }
        main.idleFor(java.time.Duration.ofSeconds(1))
        val overview = fragments(activity.supportFragmentManager).filterIsInstance<app.drararex.ui.TripOverviewFragment>().single()
        assertTrue("finishing: ${activity.isFinishing}, overview resumed: ${overview.isResumed}", !activity.isFinishing && overview.isResumed)
        val listed = activity.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerView)
        waitFor({ listed.adapter?.itemCount }) { listed.adapter?.itemCount == 0 }
    }

    /** Job 39: a trip opened in the list shows its stored note; a note typed there is saved on going back. */
    @Test
    fun noteTypedInTheOpenedTripIsSavedOnGoingBack() {
        proUser()
        val added = runBlocking { repository.addManualTrip(request("2025-03-02T07:30:00.000Z", "2025-03-02T08:15:00.000Z")) }.getOrThrow()
        runBlocking { repository.updateTrip(added.id, added.copy().apply { note = "Klant in Utrecht" }) }.getOrThrow()
        val activity = tripList()
        val list = activity.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerView)
        waitFor { list.findViewHolderForAdapterPosition(0) != null }
        org.maplibre.android.MapLibre.getInstance(context) // the map's set-up, as MainActivity does it
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        val note = activity.findViewById<android.widget.EditText>(R.id.notesInputEditText)
        assertEquals("Klant in Utrecht", note.text.toString())
        note.setText("Klant in Amersfoort")
        activity.onBackPressedDispatcher.onBackPressed()
        waitFor({ TripsServer.get().trips(client()) }) { TripsServer.get().trips(client()).single().getString("note") == "Klant in Amersfoort" }
    }

    /** Job 39: two trips selected in the overview become business trips from its menu; the save the back end refuses (a trip removed there) is told. */
    @Test
    fun selectedTripsBecomeBusinessTrips() {
        proUser()
        val gone = runBlocking { repository.addManualTrip(request("2025-03-02T07:30:00.000Z", "2025-03-02T08:15:00.000Z")) }.getOrThrow()
        runBlocking { repository.addManualTrip(request("2025-03-03T07:30:00.000Z", "2025-03-03T08:15:00.000Z")) }.getOrThrow()
        val activity = tripList()
        val list = activity.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerView)
        waitFor { list.adapter?.itemCount == 2 && list.findViewHolderForAdapterPosition(1) != null }
        // the toolbar's menu is made on a frame, as the screen first shows
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        activity.findViewById<nl.talririx.views.CenteredToolbar>(R.id.talveRaToolbar).getIconView().performClick() // the edit icon
        shadowOf(Looper.getMainLooper()).idle()
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        val menu = activity.findViewById<nl.talririx.views.CenteredToolbar>(R.id.talveRaToolbar).menu
        assertTrue(menu.findItem(R.id.menu_business).isVisible)
        // the older trip was removed at the back end meanwhile: its update is refused (404)
        TripsServer.get().handle("DELETE", "trips", mapOf("trips" to gone.id), client(), "")
        val before = ShadowDialog.getLatestDialog()
        menu.performIdentifierAction(R.id.menu_business, 0)

        waitFor { TripsServer.get().trips(client()).single().optString("type") == FMTrip.Type.BUSINESS.name }
        // the refused save is told over the overview, inside the dialog's window and the screen
        fun notice() = ShadowDialog.getLatestDialog()?.takeIf { it !== before }?.findViewById<TextView>(R.id.textSecond)?.takeIf { it.isShown && it.width > 0 }
        waitFor({ "dialog: " + ShadowDialog.getLatestDialog() + ", before: " + before }) { notice() != null }
        val notice = notice()!!
        val at = IntArray(2).also { notice.getLocationOnScreen(it) }
        val window = IntArray(2).also { notice.rootView.getLocationOnScreen(it) }
        val screen = context.resources.displayMetrics
        assertEquals(context.getString(R.string.save_failed), notice.text.toString())
        assertTrue("notice at ${at.toList()} ${notice.width}x${notice.height}, window at ${window.toList()} ${notice.rootView.width}x${notice.rootView.height}, screen ${screen.widthPixels}x${screen.heightPixels}",
            at[0] >= maxOf(0, window[0]) && at[1] >= maxOf(0, window[1]) && at[0] + notice.width <= minOf(screen.widthPixels, window[0] + notice.rootView.width) && at[1] + notice.height <= minOf(screen.heightPixels, window[1] + notice.rootView.height))
    }

    /** Job 40: the export tab writes the business trips of the days chosen on its calendar, business chosen in its trip-type sheet, into the picked document and opens it. */
    @Test
    fun businessTripsAreExportedToTheChosenFile() {
        proUser()
        // two days of this month (not today, which the calendar names apart); a business trip two days after them stays out
        val today = java.time.LocalDate.now()
        val first = today.withDayOfMonth(if (today.dayOfMonth <= 2) 3 else 1)
        fun trip(day: java.time.LocalDate, type: FMTrip.Type) = runBlocking { repository.addManualTrip(request("${day}T12:00:00.000Z", "${day}T13:00:00.000Z").copy(type = type)) }.getOrThrow()
        val business = trip(first, FMTrip.Type.BUSINESS)
        trip(first.plusDays(1), FMTrip.Type.PRIVATE)
        trip(first.plusDays(3), FMTrip.Type.BUSINESS)
        val activity = tripList(1)
        waitFor { activity.findViewById<View>(R.id.dateSetting) != null }
        activity.findViewById<View>(R.id.dateSetting).performClick()
        val day = java.time.format.DateTimeFormatter.ofPattern("EEEE, MMMM d, y", java.util.Locale.US)
        ComposeScreen.click(activity, first.format(day))
        ComposeScreen.click(activity, first.plusDays(1).format(day))
        // the calendar's confirm button, labelled as the first commit has it (README)
        ComposeScreen.click(activity, context.getString(R.string.cancel))
        activity.findViewById<View>(R.id.tripTypesSetting).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // the trip-type sheet's row for business trips only
        fun row(view: View, text: String): View? = if (view is nl.talririx.views.settings.SettingsNormalLayout && view.binding.txtPrimary.text.toString() == text) view
            else (view as? android.view.ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { row(group.getChildAt(it), text) } }
        row(org.robolectric.shadows.ShadowDialog.getLatestDialog().window!!.decorView, context.getString(R.string.trip_logging_business_trips_only))!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        activity.findViewById<View>(R.id.exportAction).performClick()
        val picker = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, picker.action)
        val file = File(context.cacheDir, picker.getStringExtra(Intent.EXTRA_TITLE)!!)
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))

        var opened: Intent? = null
        waitFor { opened = generateSequence { shadowOf(activity).nextStartedActivity }.firstOrNull { it.action == Intent.ACTION_CHOOSER } ?: opened; opened != null }
        assertEquals(Uri.fromFile(file), opened!!.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!.data)
        assertEquals(listOf(business.id + ";BUSINESS"), file.readLines().drop(1).map { it.split(';').take(2).joinToString(";") })
    }

    /** Job 38's settings: the default purpose and the rate per kilometre chosen on the settings tab are stored. */
    @Test
    fun tripSettingsStoreWhatIsChosen() {
        val activity = tripList(2)
        waitFor { activity.findViewById<View>(R.id.defaultTripPurpose) != null }
        activity.findViewById<nl.talririx.views.settings.SettingsEditTextWithoutButtonLayout>(R.id.perKilometerRateSetting).editTextView.setText("0,31")
        waitFor { runBlocking(Dispatchers.IO) { VehicleProfileRepository.getInstance(context).getVehicleProfile() }?.costPerKm == 0.31f }

        activity.findViewById<View>(R.id.defaultTripPurpose).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        waitFor { activity.findViewById<View>(R.id.settingsTripTargetBusiness) != null }
        activity.findViewById<View>(R.id.settingsTripTargetBusiness).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(Gson().toJson(FMTrip.Type.BUSINESS), PreferenceKeys.autoTripPurposeType.getString(context))
    }

    /** Job 38's settings: a rate typed with a dot, as the field shows it in English (0.23), is stored too. */
    @Test
    fun rateTypedWithADotIsStored() {
        val activity = tripList(2)
        waitFor { activity.findViewById<View>(R.id.defaultTripPurpose) != null }
        activity.findViewById<nl.talririx.views.settings.SettingsEditTextWithoutButtonLayout>(R.id.perKilometerRateSetting).editTextView.setText("0.35")
        val rate = { runBlocking(Dispatchers.IO) { VehicleProfileRepository.getInstance(context).getVehicleProfile() }?.costPerKm }
        waitFor({ "rate stored: " + rate() }) { rate() == 0.35f }
    }

    /** Job 41: a trip entered in the overview's manual-trip dialog (its end found in the search, its date and times picked on a calendar that reaches earlier months) is calculated, stored and listed; an overlapping one is refused. */
    @Test
    fun manualTripEnteredInTheDialogIsListed() {
        SuggestServer.start(context.getString(R.string.url_suggest))
        SuggestServer.add(SuggestServer.Place("Dam", "Dam", "1", "1012 JS", "Amsterdam", "nl", 52.3731, 4.8926))
        DirectionsServerListener.start((RouteNavigator.getInstance(context) as NavigationRouteRequestManager).getBaseUrl())
        // the phone's last fix, in Utrecht
        LocationCache.lastLocation = location(52.0907, 5.1214)
        // the phone's clock at UTC+14: midnight of the calendar's (UTC) today is 10:00 UTC the day before, past at any hour
        val zone = TimeZone.getDefault()
        TimeZone.setDefault(TimeZone.getTimeZone("GMT+14:00"))
        DateTimeZone.setDefault(DateTimeZone.forOffsetHours(14))
        try {
            val activity = tripList()
            val main = shadowOf(Looper.getMainLooper())
            fun fragments(manager: androidx.fragment.app.FragmentManager): List<androidx.fragment.app.Fragment> =
                manager.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }
            fun views(view: View): Sequence<View> = sequenceOf(view) +
                ((view as? ViewGroup)?.let { group -> (0 until group.childCount).asSequence().flatMap { views(group.getChildAt(it)) } } ?: emptySequence())
            val today = Calendar.getInstance(TimeZone.getTimeZone("UTC")).apply { set(Calendar.HOUR_OF_DAY, 0); set(Calendar.MINUTE, 0); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0) }
            // a row's date on the calendar (today), then the time picker it opens
            fun pick(row: View, minutes: Int) {
                row.performClick()
                repeat(2) { main.idleFor(java.time.Duration.ofMillis(100)) } // the calendar shows on a frame, its days laid out on the next
                val calendar = ShadowDialog.getLatestDialog().window!!.decorView
                assertTrue("earlier months reachable", calendar.findViewById<View>(com.google.android.material.R.id.month_navigation_previous).isEnabled)
                val day = views(calendar).first { it is TextView && it.parent is GridView && it.text.toString() == today.get(Calendar.DAY_OF_MONTH).toString() }
                (day.parent as GridView).run { performItemClick(day, getPositionForView(day), 0) }
                calendar.findViewById<View>(com.google.android.material.R.id.confirm_button).performClick()
                main.idle()
                (ShadowDialog.getLatestDialog() as TimePickerDialog).run { updateTime(minutes / 60, minutes % 60); getButton(DialogInterface.BUTTON_POSITIVE).performClick() }
                main.idle()
            }
            fun enter(start: Int, end: Int) {
                waitFor { activity.findViewById<View>(R.id.addTripManuallyButton) != null }
                activity.findViewById<View>(R.id.addTripManuallyButton).performClick()
                main.idleFor(java.time.Duration.ofSeconds(1))
                val dialog = fragments(activity.supportFragmentManager).filterIsInstance<ManualTripDialog>().single()
                dialog.binding.endLocation.root.performClick()
                main.idleFor(java.time.Duration.ofSeconds(1))
                val search = fragments(activity.supportFragmentManager).filterIsInstance<androidx.fragment.app.DialogFragment>()
                    .single { it.javaClass.simpleName == "DestinationBottomSheetFragment" }.dialog!!
                // typed once the field has the focus (the keyboard shows): the search listens from then on
                search.findViewById<android.widget.EditText>(R.id.searchEditText).also { field -> waitFor { field.hasFocus() } }.setText("dam")
                val results = search.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.navigateToRecyclerView)
                waitFor { results.findViewHolderForAdapterPosition(0) != null }
                results.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
                main.idle()
                assertEquals("Dam", dialog.binding.endLocation.textView.text.toString())
                pick(dialog.binding.startTime.root, start)
                pick(dialog.binding.endTime.root, end)
                dialog.binding.businessTripButton.performClick()
                assertTrue("add enabled", dialog.binding.addTripButton.isEnabled)
                dialog.binding.addTripButton.performClick()
            }
            val list = activity.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerView)

            enter(0, 60)
            waitFor { list.adapter?.itemCount == 1 }
            val iso = java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", java.util.Locale.ROOT).apply { timeZone = TimeZone.getTimeZone("UTC") }
            val stored = TripsServer.get().trips(client()).single()
            assertEquals(listOf(iso.format(today.timeInMillis - 14 * 3_600_000L), iso.format(today.timeInMillis - 13 * 3_600_000L), "BUSINESS"),
                listOf(stored.getString("startTime"), stored.getString("endTime"), stored.getString("type")))
            // the route the directions stand-in calculated, Utrecht to the Dam
            assertEquals(35.0, stored.getDouble("distanceKm"), 0.0)

            enter(30, 90)
            waitFor { TripsServer.get().refused(client()).size == 1 }
            main.idle()
            assertEquals(1, TripsServer.get().trips(client()).size)
            assertEquals(1, list.adapter?.itemCount)
        } finally {
            TimeZone.setDefault(zone)
            DateTimeZone.setDefault(DateTimeZone.forTimeZone(zone))
        }
    }

    /** A release build writes no trip request's session token to the log. */
    @Test
    fun releaseBuildLogsNoSessionToken() {
        val logged = mutableListOf<String>()
        val log = java.util.logging.Logger.getLogger(okhttp3.OkHttpClient::class.java.name)
        val handler = object : java.util.logging.Handler() {
            override fun publish(record: java.util.logging.LogRecord) { synchronized(logged) { logged += record.message } }
            override fun flush() {}
            override fun close() {}
        }
        log.addHandler(handler)
        try {
            runBlocking { repository.addManualTrip(request("2025-03-06T09:00:00.000Z", "2025-03-06T10:00:00.000Z")) }.getOrThrow()
        } finally {
            log.removeHandler(handler)
        }
        assertEquals(emptyList<String>(), synchronized(logged) { logged.filter { "X-Parse-Session-Token" in it } })
    }

    /** A manual trip that overlaps a stored one is refused unless overlap is allowed. */
    @Test
    fun overlappingManualTripIsRefusedUnlessOverlapIsAllowed() {
        runBlocking { repository.addManualTrip(request("2025-03-06T09:00:00.000Z", "2025-03-06T10:00:00.000Z")) }.getOrThrow()

        val refused = runBlocking { repository.addManualTrip(request("2025-03-06T09:30:00.000Z", "2025-03-06T10:30:00.000Z")) }
        val allowed = runBlocking { repository.addManualTrip(request("2025-03-06T09:30:00.000Z", "2025-03-06T10:30:00.000Z", true)) }

        assertEquals(TripHistoryException.OverlappingTrips, refused.exceptionOrNull())
        assertTrue(allowed.isSuccess)
    }
}
