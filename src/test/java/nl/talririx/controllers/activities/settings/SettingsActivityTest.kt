package nl.talririx.controllers.activities.settings

import android.Manifest
import android.location.Location
import android.location.LocationManager
import android.media.AudioManager
import android.provider.Settings
import android.view.View
import androidx.appcompat.app.AppCompatDelegate
import app.preferences.ext.AppDataStore
import app.progress.PrefKeys
import app.preference.PreferenceRepositoryService
import app.settings2.PreferencesStore
import app.settings5.AppPreferences
import app.settings5.PreferenceKeys
import app.settings4.SharedFlows
import app.analytics.getConfigurationManager
import nl.talririx.fmcore.data.model.vehicle.VehicleType
import dagger.hilt.android.EntryPointAccessors
import di.components.SingletonComponentProvider
import app.preferences.ext.AppPreferences as MapPreferences
import app.account2.AccountManager
import app.notification4.AppNotificationService
import nl.talririx.fmcore.data.databases.speedcam.SpeedCamRepository
import standin.speedcam.SpeedCamUpdateServer
import com.parse.ParseUser
import org.json.JSONObject
import standin.parse.ParseServer
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import app.di2.LoopComponent
import nl.talririx.fmcore.data.enums.MapLibreStyle
import nl.talririx.fmcore.data.enums.RouteProvider
import app.navigation4.RouteNavigator
import app.maplibre.navigation.NavigationRouteRequestManager
import nl.talririx.fmcore.data.enums.UserCountries
import nl.talririx.features.hud.views.activities.HUDActivity
import nl.talririx.fmcore.data.model.reports.SpeedCamType
import nl.talririx.fmcore.models.enums.AlertSignalTypes
import nl.talririx.fmx.activities.main.MainActivity
import nl.talririx.models.enums.NightModeTypes
import nl.talririx.pro.presentation.TelveMexActivity
import nl.talririx.services.base.TalririxBaseService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import rge.tech.usuarios.R
import testing.ComposeScreen
import testing.KnownUser
import testing.PaidPro
import android.content.pm.ShortcutManager
import app.config2.LocationCache
import nl.talririx.fmcore.data.databases.DestinationRepository
import nl.talririx.fmcore.data.enums.DestinationGroup
import nl.talririx.fmcore.models.data.destinations.Destination
import nl.talririx.launcher.presentation.LauncherActivity
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit
import standin.directions.DirectionsServer
import standin.directions.DirectionsServerListener
import kotlin.concurrent.thread
import util.AlertSettings

/**
 * The settings as the user changes them: the known user's main screen, its footer's settings, a row tapped to its
 * screen, a row of that screen tapped; the app's alert, audio, map, night-mode, HUD and exit code reads what was stored.
 */
@RunWith(RobolectricTestRunner::class)
abstract class SettingsActivityTest {
    protected val app = RuntimeEnvironment.getApplication()
    private var main: MainActivity? = null

    /** The known user's main screen, from the launcher. */
    protected fun mainScreen(): MainActivity {
        host.AndroidKeyStoreProvider.install()
        return Robolectric.buildActivity(MainActivity::class.java, KnownUser.launch(app)).setup().get()
    }

    /** Opens the settings from the main screen's footer and taps the rows named by [rows], one screen after the other. */
    protected fun open(vararg rows: Int): SettingsActivity {
        val main = main ?: mainScreen().also { main = it }
        main.findViewById<View>(R.id.settings).performClick()
        val activity = Robolectric.buildActivity(SettingsActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        // each row's screen slides in on frames: a frame comes each time the clock passes one, so it moves a frame at a time
        for (row in rows) { ComposeScreen.click(activity, app.getString(row)); repeat(60) { ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS) } }
        return activity
    }

    /** The warning settings the alert engine reads. */
    protected fun alertSettings() = EntryPointAccessors.fromApplication(app, SingletonComponentProvider::class.java).provideComponent()

    /** Extra functions, a staff account's (its e-mail validated). */
    protected fun staffExtraFunctions(): SettingsActivity {
        host.AndroidKeyStoreProvider.install()
        val token = ParseServer.get().signUp("tester${System.nanoTime()}@company.example", "Secret-123")
        val me = JSONObject(ParseServer.get().handle("GET", "users/me", mapOf("X-Parse-Session-Token" to token), null).body)
        ParseServer.get().handle("PUT", "classes/_User/" + me.getString("objectId"), mapOf("X-Parse-Session-Token" to token), "{\"validated\":true}")
        ParseUser.becomeInBackground(token).waitForCompletion()
        AccountManager.getInstance(app).updateUser(ParseUser.getCurrentUser())
        return open(R.string.advanced, R.string.settings_advanced_extra_functions)
    }

    /** The user has paid for Pro (the test's own call), with the app running: its base service hosts the Pro status the screens read. */
    protected fun proUser() {
        // the main screen opens first, as the app's start
        main = main ?: mainScreen()
        PaidPro.restore(app)
        Robolectric.buildService(TalririxBaseService::class.java).create()
        PaidPro.waitFor { PreferenceRepositoryService.enabledState.value }
    }
}

class SettingsWarningsJobTest : SettingsActivityTest() {
    companion object {
        /** A driveway camera and a weight camera on the A2, published before the app starts (its start-up update fetches them). */
        @BeforeClass
        @JvmStatic
        fun publish() {
            SpeedCamUpdateServer.add(SpeedCamUpdateServer.Camera(78, 52.1, 5.1, 78, "A2", "Utrecht", 90, "nl"))
            SpeedCamUpdateServer.add(SpeedCamUpdateServer.Camera(51, 52.1, 5.103, 51, "A2", "Utrecht", 90, "nl"))
        }
    }

    /**
     * Speed cameras' screen (Pro): unpaid, the warning can't be switched off; a Pro user's warning switched off is off
     * for the speed-camera alerts; on again with "only when too fast", they stay on; the notable sound is the alerts'
     * sound; the truckers' cameras unmuted in the cameras' list are alerted again, the traffic filters' (off) are not.
     */
    @Test
    fun speedCamWarningSettingsReachTheAlerts() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        ComposeScreen.click(open(R.string.warnings, R.string.common_speed_cams), app.getString(R.string.common_warning))
        assertTrue(AlertSettings.speedCams(app, true))

        proUser()
        val screen = open(R.string.warnings, R.string.common_speed_cams)
        ComposeScreen.click(screen, app.getString(R.string.common_warning))
        assertFalse(AlertSettings.speedCams(app, true))

        ComposeScreen.click(screen, app.getString(R.string.common_warning))
        ComposeScreen.click(screen, app.getString(R.string.warn_only_when_driving_to_hard))
        assertTrue(AlertSettings.speedCams(app, true))
        assertTrue(AppPreferences.getBooleanPref(app, AppPreferences.signalPaalWhenTooFast))
        ComposeScreen.click(screen, app.getString(R.string.notable))
        assertEquals(AlertSignalTypes.LOUD, alertSettings().getSpeedCamsSoundSignal(app))

        assertTrue(SpeedCamType.WEIGHT_CONTROL.isSpeedCamTypeMutedFromCategory(app))
        ComposeScreen.click(screen, app.getString(R.string.speedcam_deactivate))
        ComposeScreen.click(screen, app.getString(R.string.speedcams_for_truckers))
        assertFalse(SpeedCamType.WEIGHT_CONTROL.isSpeedCamTypeMutedFromCategory(app))

        // driving on the A2 past a driveway camera (the traffic filters, still off) to a weight camera: only the weight camera is alerted
        PaidPro.waitFor { runBlocking { SpeedCamRepository.getSpeedCamsNearLocation(app, Location("").apply { latitude = 52.1; longitude = 5.1 }) }.size == 2 }
        val gps = shadowOf(app.getSystemService(LocationManager::class.java))
        val alerted = HashSet<String?>()
        var longitude = 5.0985
        PaidPro.waitFor {
            gps.simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = 52.1; this.longitude = longitude; bearing = 90f; speed = 20f; accuracy = 5f; time = System.currentTimeMillis() })
            longitude = minOf(longitude + 0.0001, 5.1015)
            AppNotificationService.getInstance(app).alertedReports.forEach { alerted += it.report.id }
            longitude > 5.101 && "51" in alerted
        }
        assertFalse("78" in alerted)

        // the maximum speed's screen shows its warning switch; a country switched off in border crossing's countries is
        // one the border sheet leaves out
        assertTrue(app.getString(R.string.common_warning) in ComposeScreen.texts(open(R.string.warnings, R.string.maximum_speed)))
        ComposeScreen.click(open(R.string.warnings, R.string.border_crossing, R.string.border_crossings), "Belgium")
        PaidPro.waitFor { runBlocking { LoopComponent.briviNoRepository(app).ids.first() }.any { it.countryId == UserCountries.BELGIUM.ordinal && it.disabled } }
    }
}

class SettingsSoundJobTest : SettingsActivityTest() {
    /**
     * Sound options: the lower relative volume, ducking off and the phone's speaker forced are what the test sound is
     * played with (the player's volume, the audio focus asked for, the speaker); the language chosen is the app's.
     */
    @Test
    fun soundOptionsAreWhatTheTestSoundPlaysWith() {
        val players = ArrayList<ShadowMediaPlayer>()
        ShadowMediaPlayer.setCreateListener { _, player -> players += player }
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(60_000, 0) }
        ComposeScreen.click(open(R.string.sound_options, R.string.screen_settings_volume_force_speaker_title), app.getString(R.string.screen_settings_volume_force_speaker_title))
        val screen = open(R.string.sound_options)
        ComposeScreen.click(screen, app.getString(R.string.volume_lower))
        ComposeScreen.click(screen, app.getString(R.string.screen_settings_audio_ducking_title))

        ComposeScreen.click(screen, app.getString(R.string.play_test_sound))
        PaidPro.waitFor { players.isNotEmpty() && players.last().leftVolume == 0.25f }
        val audio = app.getSystemService(AudioManager::class.java)
        assertEquals(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT, shadowOf(audio).lastAudioFocusRequest.audioFocusRequest.focusGain)
        assertTrue(audio.isSpeakerphoneOn)

        ComposeScreen.click(open(R.string.screen_settings_home_language_title), "Nederlands")
        assertEquals("nl", AppCompatDelegate.getApplicationLocales()[0]?.language)
        assertTrue("Nederlands" in ComposeScreen.texts(open()))
    }
}

class SettingsSoundDelayJobTest : SettingsActivityTest() {
    /** Sound options' front speaker fix switched on shows the delay before a sound beside its slider (1 s, the default). */
    @Test
    fun theFrontSpeakerFixShowsItsSoundDelay() {
        val screen = open(R.string.sound_options)
        ComposeScreen.click(screen, app.getString(R.string.screen_settings_volume_frontspeaker_fix))
        val delay = app.getString(R.string.amount_sound_delay, String.format("%.2f", 1f))
        assertTrue("no '$delay' in ${ComposeScreen.texts(screen)}", delay in ComposeScreen.texts(screen))
    }
}

class SettingsDisplayJobTest : SettingsActivityTest() {
    /**
     * Display and map view of a Pro user: the map's automatic zoom off is off for the map; night mode's automatic
     * switch off gives the dark theme (the running app's night-mode task); the current speed off is off on the main
     * screen; the traffic bar off is off for the reports ahead; ads off are off, and their screen says so; the truck chosen is the vehicle the app reads.
     */
    @Test
    fun displayAndMapViewOfAProUser() {
        // night mode and the map view switches are Pro settings
        proUser()
        val mapView = open(R.string.mapview)
        ComposeScreen.click(mapView, app.getString(R.string.automatic_zoom))
        assertFalse(PrefKeys.automaticZoomMap.getBoolean(app))

        val display = open(R.string.display, R.string.action_enable_nightmode)
        // the new night mode recreates the app's screens: Robolectric's recreate wants each new screen's first frame at once (unpaused)
        ShadowChoreographer.setPaused(false)
        ComposeScreen.click(display, app.getString(NightModeTypes.AUTOMATIC.onOffResId))
        PaidPro.waitFor { AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_YES }
        ShadowChoreographer.setPaused(true)

        val main = mainScreen()
        PaidPro.waitFor { main.getMainViewModel().sheetActive.value }
        ComposeScreen.click(open(R.string.settings_current_speed), app.getString(R.string.settings_current_speed))
        PaidPro.waitFor { !main.getMainViewModel().sheetActive.value }

        assertTrue(alertSettings().isReportsAheadEnabled(app))
        ComposeScreen.click(open(R.string.traffic_bar), app.getString(R.string.show_on_map))
        assertFalse(alertSettings().isReportsAheadEnabled(app))
        ComposeScreen.click(open(R.string.advertisements), app.getString(R.string.general_advertisement))
        assertFalse(advertising.AppComponent().isAdvertisementEnabled(app))

        // the vehicle types, a truck's with its limits in the country (the maximum speeds the running app loads)
        PaidPro.waitFor { SharedFlows.maxSpeeds.value.isNotEmpty() }
        val vehicles = open(R.string.my_vehicle, R.string.vehicle_type_car)
        ComposeScreen.click(vehicles, app.getString(R.string.vehicle_type_truck))
        assertTrue(app.getString(R.string.change_max_speed_description, "Netherlands", 80) in ComposeScreen.texts(vehicles))
        assertEquals(VehicleType.TRUCK, getConfigurationManager().getVehicleProfile().vehicleType)
        // the ads screen opened again tells that no ads are received
        assertTrue(app.getString(R.string.you_do_not_receive_general_advertisement) in ComposeScreen.texts(open(R.string.advertisements)))
    }
}

class SettingsFocusModeJobTest : SettingsActivityTest() {
    /**
     * Focus mode (Pro): unpaid, its autostart switch offers Pro and stores nothing; a Pro user's autostart on with
     * "when opening" picked opens the HUD as the app's main screen opens.
     */
    @Test
    fun focusModesAutostartOpensTheHudWithTheApp() {
        val unpaid = open(R.string.focus_mode)
        ComposeScreen.click(unpaid, app.getString(R.string.focus_mode_autostart))
        assertEquals(TelveMexActivity::class.java.name, shadowOf(unpaid).nextStartedActivity.component?.className)
        assertFalse(app.getString(R.string.focus_mode_when_opening) in ComposeScreen.texts(unpaid))

        proUser()
        val screen = open(R.string.focus_mode)
        ComposeScreen.click(screen, app.getString(R.string.focus_mode_autostart))
        ComposeScreen.click(screen, app.getString(R.string.focus_mode_when_opening))
        // the picked options' description lies below the options
        val header = app.getString(R.string.focus_mode_autostart_desc_header, app.getString(R.string.focus_mode))
        val description = ComposeScreen.texts(screen).first { it.startsWith(header) }
        assertTrue(ComposeScreen.bottomInWindow(screen, description) > ComposeScreen.bottomInWindow(screen, app.getString(R.string.focus_mode_when_opening)))

        // the main screen opened again (it asks for the permissions it lacks first)
        val main = mainScreen()
        val hud = generateSequence { shadowOf(main).nextStartedActivity }.firstOrNull { it.component?.className == HUDActivity::class.java.name }
        assertEquals(HUDActivity.OpenReason.AUTOSTART_WHEN_OPENING.description, hud!!.getStringExtra("extra_open_reason"))
    }
}

class SettingsAdvancedJobTest : SettingsActivityTest() {
    /**
     * Advanced: the exit alert switched off is off for the main screen's back press; "fix problems" opens the battery
     * optimisation settings, and its bad-GPS switch has the running app's location service leave Android's GPS (for Google's provider).
     */
    @Test
    fun advancedAndTroubleshoot() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val advanced = open(R.string.advanced)
        ComposeScreen.click(advanced, app.getString(R.string.alert_on_exit_title))
        PaidPro.waitFor { !runBlocking { PreferencesStore(AppDataStore.getDataStore2(app)).confirmExit.get() } }

        val troubleshoot = open(R.string.advanced, R.string.fix_problems)
        ComposeScreen.click(troubleshoot, app.getString(R.string.disable_battery_optimization))
        assertEquals(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS, shadowOf(app).nextStartedActivity.action)

        Robolectric.buildService(TalririxBaseService::class.java).create()
        val gps = shadowOf(app.getSystemService(LocationManager::class.java))
        PaidPro.waitFor { gps.getLocationRequests(LocationManager.GPS_PROVIDER).isNotEmpty() }
        ComposeScreen.click(troubleshoot, app.getString(R.string.bad_gps_title))
        PaidPro.waitFor { gps.getLocationRequests(LocationManager.GPS_PROVIDER).isEmpty() }
    }
}

class SettingsPrivacyJobTest : SettingsActivityTest() {
    /** Advanced -> Privacy: a signed-in user's "help improve" switch is stored and shared with the account. */
    @Test
    fun thePrivacyConsentReachesTheAccount() {
        val token = ParseServer.get().signUp("consent${System.nanoTime()}@example.com", "Secret-123")
        ParseUser.becomeInBackground(token).waitForCompletion()
        AccountManager.getInstance(app).updateUser(ParseUser.getCurrentUser())
        ComposeScreen.click(open(R.string.advanced, R.string.privacy), app.getString(R.string.help_improve_fm))
        assertTrue(PreferenceKeys.sentExtraInformation.getBoolean(app))
        PaidPro.waitFor { JSONObject(ParseServer.get().handle("GET", "users/me", mapOf("X-Parse-Session-Token" to token), null).body).optBoolean("share_trip_information") }
    }
}

class SettingsAlertsJobTest : SettingsActivityTest() {
    /**
     * Alerts (notifications allowed): a signed-in user whose account has parking switches off the warnings' alerts,
     * the navigation instructions' notification, the parking session's reminders and the achievements' notification, each read where the app reads
     * it; Advanced's social-media blocker, with the app's notification access granted, is switched on.
     */
    @Test
    fun alertSwitchesReachWhatReadsThem() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val token = ParseServer.get().signUp("alerts${System.nanoTime()}@example.com", "Secret-123")
        // the account's parking was activated earlier, at the back end
        val me = JSONObject(ParseServer.get().handle("GET", "users/me", mapOf("X-Parse-Session-Token" to token), null).body)
        ParseServer.get().handle("PUT", "classes/_User/" + me.getString("objectId"), mapOf("X-Parse-Session-Token" to token), "{\"4411ParkingEnabled\":true}")
        ParseUser.becomeInBackground(token).waitForCompletion()
        AccountManager.getInstance(app).updateUser(ParseUser.getCurrentUser())
        val store = PreferencesStore(AppDataStore.getDataStore2(app))

        ComposeScreen.click(open(R.string.meldingen, R.string.warnings), app.getString(R.string.warnings), last = true)
        PaidPro.waitFor { !runBlocking { store.warningAlertEnabled.get() } }
        ComposeScreen.click(open(R.string.meldingen, R.string.navigation_instructions), app.getString(R.string.navigation_instructions), last = true)
        PaidPro.waitFor { !runBlocking { store.navigationNotificationEnabled.get() } }
        ComposeScreen.click(open(R.string.meldingen, R.string.common_parking), app.getString(R.string.parking_4411_active_session))
        assertFalse(AppPreferences.parkingActiveSessionNotificationEnabled.getBoolean(app))
        ComposeScreen.click(open(R.string.meldingen, R.string.menu_achievements), app.getString(R.string.achievement_notification))
        assertFalse(PrefKeys.achievementNotificationsEnabled.getBoolean(app))

        Settings.Secure.putString(app.contentResolver, "enabled_notification_listeners", app.packageName + "/nl.talririx.services.socialmediablocker.SocialMediaBlockerService")
        ComposeScreen.click(open(R.string.advanced, R.string.screen_settings_advanced_social_media_blocker), app.getString(R.string.social_media_block_setting_switch))
        assertTrue(AppPreferences.getBooleanPref(app, AppPreferences.socialMediaBlockerPreference))
    }
}

class SettingsMapStyleJobTest : SettingsActivityTest() {
    /**
     * Extra functions (a staff account's, its e-mail validated): the map style option opens its sheet, whose style and
     * switches set the style and the flags the map reads.
     */
    @Test
    fun mapStyleSheetSetsTheMapsFlags() {
        val screen = staffExtraFunctions()
        // the sheet's scrim (Material's "Close sheet") is there while the sheet is open
        assertFalse(ComposeScreen.texts(screen).contains("Close sheet"))
        ComposeScreen.click(screen, app.getString(R.string.setting_map_style))
        // (it comes up on frames)
        repeat(60) { ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS) }
        assertTrue(ComposeScreen.texts(screen).contains("Close sheet"))
        ComposeScreen.click(screen, "dark_gray")
        for (row in listOf(R.string.setting_show_zoom_level, R.string.show_trace_lines, R.string.show_tfp_lines, R.string.show_traffic_bar, R.string.show_legacy_traffic_bar)) {
            ComposeScreen.click(screen, app.getString(row))
        }
        val map = MapPreferences(AppDataStore.getDataStore2(app))
        PaidPro.waitFor { runBlocking { map.showZoomLevel.get() && map.showTraceLines.get() && map.showTfpLines.get() && map.showLegacyTrafficBar.get() } }
        assertFalse(runBlocking { map.showTrafficBar.get() })
        assertEquals("dark_gray", runBlocking { map.overrideMapStyle.get() })
        // the main screen opened again shows the chosen style (its pager makes the map's page as it is laid out, on a frame)
        val again = mainScreen().also { ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS) }.mapFragment.mapController
        PaidPro.waitFor { again.overlayManager.style != null }
        assertEquals(MapLibreStyle.DARK_GRAY.url, again.mapLibreMap.style!!.uri)
    }
}

class SettingsRouteProviderJobTest : SettingsActivityTest() {
    /**
     * The custom route provider option opens its sheet; the provider chosen there is where the routes are asked: the
     * launcher's home shortcut asks the directions back end for the route home under the provider's path.
     */
    @Test
    fun routeProviderSheetSetsWhereRoutesAreAsked() {
        // home stored in an earlier run: the app's start publishes its shortcut (the database is written off the main thread, as Room asks)
        thread { DestinationRepository(app).dao.insert(Destination().apply { locationName = "Home"; destinationLatitude = 52.3731; destinationLongitude = 4.8926; destinationGroupEnum = DestinationGroup.HOME.databaseEnum }) }.join()
        val screen = staffExtraFunctions()
        ComposeScreen.click(screen, app.getString(R.string.custom_route_provider))
        ComposeScreen.click(screen, RouteProvider.BE_MOBILE_STAGING.readableName)

        val navigator = RouteNavigator.getInstance(app) as NavigationRouteRequestManager
        DirectionsServerListener.start(navigator.getBaseUrl())
        LocationCache.lastLocation = Location("fused").apply { latitude = 52.3791; longitude = 4.9003 }
        // the launcher's tap on the home shortcut
        Robolectric.buildActivity(LauncherActivity::class.java, app.getSystemService(ShortcutManager::class.java).dynamicShortcuts.single { it.id == "home_shortcut" }.intent).setup()
        PaidPro.waitFor { navigator.getCurrentRoute() != null }
        assertTrue(DirectionsServer.get().paths.any { it.startsWith("/bm-staging/directions/v5/") })
    }
}
