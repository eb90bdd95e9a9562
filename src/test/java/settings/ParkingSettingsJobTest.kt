package settings

import android.os.Looper
import app.settings5.AppPreferences
import app.settings5.PreferenceKeys
import nl.talririx.controllers.activities.settings.SettingsActivity
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.PaidPro
import rge.tech.usuarios.R
import testing.ComposeScreen
import java.time.Duration

/**
 * Job 34: the parking settings, opened from the settings' Parking row (shown while the app's config has parking on),
 * store the parking suggestion switched off, which the parking card reads.
 */
@RunWith(RobolectricTestRunner::class)
class ParkingSettingsJobTest {

    @Test
    fun suggestionSwitchedOffIsStored() {
        val app = RuntimeEnvironment.getApplication()
        // the app's config, downloaded as it starts (the config stand-in's document), has parking on
        PaidPro.waitFor { PreferenceKeys.parkingEnabled.getBoolean(app) }
        val activity = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        assertTrue(AppPreferences.getBooleanPref(app, AppPreferences.PARKING_SUGGESTION))

        ComposeScreen.click(activity, app.getString(R.string.common_parking))
        // the parking settings slide in, their switch showing what is stored, on the frames of this second
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        ComposeScreen.click(activity, app.getString(R.string.parking_suggestion))

        assertFalse(AppPreferences.getBooleanPref(app, AppPreferences.PARKING_SUGGESTION))
    }
}
