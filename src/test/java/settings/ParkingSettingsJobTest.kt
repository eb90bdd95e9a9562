package settings

import android.content.Intent
import app.settings5.AppPreferences
import nl.talririx.controllers.activities.settings.SettingsActivity
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import rge.tech.usuarios.R
import testing.ComposeScreen

/**
 * Job 34: the parking settings, opened as the parking-garage screen's settings button opens them, store
 * the parking suggestion switched off, which the parking hint reads.
 */
@RunWith(RobolectricTestRunner::class)
class ParkingSettingsJobTest {

    @Test
    fun suggestionSwitchedOffIsStored() {
        val app = RuntimeEnvironment.getApplication()
        val intent = Intent(app, SettingsActivity::class.java).putExtra("cits_parking_key", true)
        val activity = Robolectric.buildActivity(SettingsActivity::class.java, intent).setup().get()
        assertTrue(AppPreferences.getBooleanPref(app, AppPreferences.PARKING_SUGGESTION))

        ComposeScreen.click(activity, app.getString(R.string.parking_suggestion))

        assertFalse(AppPreferences.getBooleanPref(app, AppPreferences.PARKING_SUGGESTION))
    }
}
