/*
 * Starts the main screen after onboarding, grants the location and notification permissions and
 * starts the base service. It then presses back, one press at a time, until the exit question
 * shows, and taps Exit. Between steps the main looper is run for one second so the screen can
 * recompose.
 */
package exit

import android.Manifest
import android.os.Looper
import nl.talririx.features.onboarding.composables.OnboardingActivity
import nl.talririx.fmx.activities.main.MainActivity
import nl.talririx.services.base.TalririxBaseService
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import rge.tech.usuarios.R
import testing.ComposeScreen
import java.time.Duration

/** Job 5 of the shell: back on the map asks whether to exit (the exit sheet, in its own window); its Exit stops the base service and the app. */
@RunWith(RobolectricTestRunner::class)
class ExitSheetJobTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun exitInTheMapsExitSheetStopsTheBaseServiceAndTheApp() {
        host.AndroidKeyStoreProvider.install()
        val onboarding = Robolectric.buildActivity(OnboardingActivity::class.java).setup().get()
        onboarding.onboardingViewModel.saveOnboardingFinished(onboarding)
        // Built without an intent, straight after onboarding is marked finished.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_BACKGROUND_LOCATION, Manifest.permission.POST_NOTIFICATIONS)
        // Flags 0 and start id 1.
        val service = Robolectric.buildService(TalririxBaseService::class.java).create().startCommand(0, 1).get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        // the sheets open over the map close first, then back asks
        val question = app.getString(R.string.view_alert_exit_title)
        // At most four presses. The question is looked for before each press, so a screen that
        // already asks is not pressed again.
        for (i in 0 until 4) {
            if (question in ComposeScreen.texts(main)) break
            main.onBackPressedDispatcher.onBackPressed()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        }
        assertTrue(question in ComposeScreen.texts(main))
        ComposeScreen.click(main, app.getString(R.string.action_exit))
        // Runs the tasks that are due without moving the clock, which is enough for the exit
        // click's effects.
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(shadowOf(service).isStoppedBySelf)
        assertTrue(main.isFinishing)
    }
}
