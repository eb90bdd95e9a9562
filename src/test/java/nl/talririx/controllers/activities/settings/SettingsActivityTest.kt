package nl.talririx.controllers.activities.settings

import android.os.Looper
import android.provider.Settings
import android.speech.tts.TextToSpeech
import androidx.appcompat.app.AppCompatDelegate
import app.audio.SoundManager
import app.device2.AppAudioManager
import app.preferences.ext.AppPreferences2
import app.progress.PrefKeys
import app.preference.PreferenceRepositoryService
import app.settings2.PreferencesStore
import app.settings5.AppPreferences
import app.tasks2.NightmodeTask
import app.preferences.ext.AppPreferences as MapPreferences
import app.account2.AccountManager
import com.parse.ParseUser
import org.json.JSONObject
import standin.parse.ParseServer
import kotlinx.coroutines.runBlocking
import language.Language
import nl.talririx.models.enums.NightModeTypes
import nl.talririx.services.base.TalririxBaseService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowTextToSpeech
import rge.tech.usuarios.R
import testing.ComposeScreen
import testing.PaidPro
import util.AlertSettings

/**
 * The settings as the user changes them: SettingsActivity's home, a row tapped to its screen, a row of that screen
 * tapped; the app's alert, audio, map, night-mode and exit code reads what was stored.
 */
@RunWith(RobolectricTestRunner::class)
abstract class SettingsActivityTest {
    protected val app = RuntimeEnvironment.getApplication()

    /** Opens the settings and taps the rows named by [rows], one screen after the other. */
    protected fun open(vararg rows: Int): SettingsActivity {
        val activity = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        for (row in rows) ComposeScreen.click(activity, app.getString(row))
        return activity
    }

    /** The user has paid for Pro (the test's own call), with the app running: its base service hosts the Pro status the screens read. */
    protected fun proUser() {
        PaidPro.restore(app)
        Robolectric.buildService(TalririxBaseService::class.java).create()
        PaidPro.waitFor { PreferenceRepositoryService.enabledState.value }
    }
}

class SettingsWarningsJobTest : SettingsActivityTest() {
    /**
     * Speed cameras' screen (Pro): unpaid, the warning can't be switched off; a Pro user's warning switched off is off
     * for the speed-camera alerts; on again with "only when too fast", they stay on.
     */
    @Test
    fun speedCamWarningSettingsReachTheAlerts() {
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
    }
}

class SettingsSoundJobTest : SettingsActivityTest() {
    /** Sound options: the lower relative volume is the volume the spoken warnings are played at. */
    @Test
    fun lowerVolumeSetsTheSpokenWarningsVolume() {
        for (language in Language.values()) ShadowTextToSpeech.addLanguageAvailability(language.locale())
        val screen = open(R.string.sound_options)

        ComposeScreen.click(screen, app.getString(R.string.volume_lower))

        val engine = AppAudioManager.getInstance(app).ttsManager.textToSpeech
        shadowOf(engine).onInitListener.onInit(TextToSpeech.SUCCESS)
        SoundManager.getInstance(app).speak("Speed camera ahead")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Speed camera ahead", shadowOf(engine).lastSpokenText)
        assertEquals(0.25f, ShadowTextToSpeech.getLastParams()!!.getFloat("volume"), 0f)
    }
}

class SettingsDisplayJobTest : SettingsActivityTest() {
    /** Display and map view of a Pro user: the map's automatic zoom off is off for the map; night mode's automatic switch off gives the dark theme. */
    @Test
    fun displayAndMapViewOfAProUser() {
        // night mode and the map view switches are Pro settings
        proUser()
        val mapView = open(R.string.mapview)
        ComposeScreen.click(mapView, app.getString(R.string.automatic_zoom))
        assertFalse(PrefKeys.automaticZoomMap.getBoolean(app))

        val display = open(R.string.display, R.string.action_enable_nightmode)
        ComposeScreen.click(display, app.getString(NightModeTypes.AUTOMATIC.onOffResId))
        NightmodeTask(app).onStart()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
    }
}

class SettingsAdvancedJobTest : SettingsActivityTest() {
    /** Advanced: the exit alert switched off is off for the main screen's back press; "fix problems" opens the battery optimisation settings. */
    @Test
    fun advancedAndTroubleshoot() {
        val advanced = open(R.string.advanced)
        ComposeScreen.click(advanced, app.getString(R.string.alert_on_exit_title))
        PaidPro.waitFor { !runBlocking { PreferencesStore(AppPreferences2.getDataStore2(app)).confirmExit.get() } }

        val troubleshoot = open(R.string.advanced, R.string.fix_problems)
        ComposeScreen.click(troubleshoot, app.getString(R.string.disable_battery_optimization))
        assertEquals(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS, shadowOf(app).nextStartedActivity.action)
    }
}

class SettingsMapStyleJobTest : SettingsActivityTest() {
    /**
     * Extra functions (a staff account's, its e-mail validated): the map style option opens its sheet, whose style and
     * switches set the style and the flags the map reads.
     */
    @Test
    fun mapStyleSheetSetsTheMapsFlags() {
        host.AndroidKeyStoreProvider.install()
        val token = ParseServer.get().signUp("tester@company.example", "Secret-123")
        val me = JSONObject(ParseServer.get().handle("GET", "users/me", mapOf("X-Parse-Session-Token" to token), null).body)
        ParseServer.get().handle("PUT", "classes/_User/" + me.getString("objectId"), mapOf("X-Parse-Session-Token" to token), "{\"validated\":true}")
        ParseUser.becomeInBackground(token).waitForCompletion()
        AccountManager.getInstance(app).updateUser(ParseUser.getCurrentUser())

        val screen = open(R.string.advanced, R.string.settings_advanced_extra_functions)
        // the sheet's scrim (Material's "Close sheet") is there while the sheet is open
        assertFalse(ComposeScreen.texts(screen).contains("Close sheet"))
        ComposeScreen.click(screen, app.getString(R.string.setting_map_style))
        assertTrue(ComposeScreen.texts(screen).contains("Close sheet"))
        ComposeScreen.click(screen, "dark_gray")
        for (row in listOf(R.string.setting_show_zoom_level, R.string.show_trace_lines, R.string.show_tfp_lines, R.string.show_traffic_bar, R.string.show_legacy_traffic_bar)) {
            ComposeScreen.click(screen, app.getString(row))
        }
        val map = MapPreferences(AppPreferences2.getDataStore2(app))
        PaidPro.waitFor { runBlocking { map.showZoomLevel.get() && map.showTraceLines.get() && map.showTfpLines.get() && map.showLegacyTrafficBar.get() } }
        assertFalse(runBlocking { map.showTrafficBar.get() })
        assertEquals("dark_gray", runBlocking { map.overrideMapStyle.get() })
    }
}
