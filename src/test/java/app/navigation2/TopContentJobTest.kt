/*
 * Drives a known user's start under Robolectric with no location permission granted. The
 * onboarding is saved as finished, LauncherActivity is built from a launcher intent, and
 * MainActivity is built from the activity the launcher started. The test polls the screen's texts
 * for the no-location notice, clicks its give-permission button, and checks the activity's last
 * permission request. waitFor is the polling loop that pumps the main looper between checks.
 */
package app.navigation2

import android.Manifest
import android.content.Intent
import android.os.Looper
import nl.talririx.features.onboarding.composables.OnboardingActivity
import nl.talririx.fmx.activities.main.MainActivity
import nl.talririx.launcher.presentation.LauncherActivity
import org.junit.Assert.assertEquals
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

/**
 * The top content over the main map, folded from its sources (ActivityEvents, CombinedTopContent): a known user who
 * has not granted the location sees the top notification that asks for it, and its button asks for the permission.
 */
@RunWith(RobolectricTestRunner::class)
class TopContentJobTest {

    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun withoutTheLocationTheTopNotificationAsksForItAndItsButtonRequestsIt() {
        host.AndroidKeyStoreProvider.install()
        val onboarding = Robolectric.buildActivity(OnboardingActivity::class.java).setup().get()
        // Saved before the launcher is built, so the launcher's setup already sees a user who has
        // finished the onboarding.
        onboarding.onboardingViewModel.saveOnboardingFinished(onboarding)
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        val launcher = Robolectric.buildActivity(LauncherActivity::class.java, launch).setup().get()
        // The launcher's recorded started intent is replayed as MainActivity's intent, so the main
        // screen gets whatever the launcher put in it.
        val activity = Robolectric.buildActivity(MainActivity::class.java, shadowOf(launcher).nextStartedActivity).setup().get()

        val notice = app.getString(R.string.no_access_to_location)
        // The failure message carries every text on screen, so a miss shows what the top content
        // held instead.
        assertTrue("no notice: " + ComposeScreen.texts(activity), waitFor { ComposeScreen.texts(activity).contains(notice) })
        ComposeScreen.click(activity, app.getString(R.string.action_give_permission))
        // lastRequestedPermission stays null until a request is made, hence the safe call inside
        // the poll; the request code ties it to ActivityEvents' location request.
        assertTrue("not asked", waitFor { shadowOf(activity).lastRequestedPermission?.requestCode == ActivityEvents.LOCATION_PERMISSION_REQUEST })
        // Read without a null check because the poll above only passes once a request exists; only
        // its first permission is compared.
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, shadowOf(activity).lastRequestedPermission.requestedPermissions[0])
    }

    /**
     * Polls condition for up to 10 s of wall time, sleeping 20 ms and advancing the main looper
     * 100 ms each round. Example: a message delayed 250 ms runs by the third round, after about 60
     * ms of sleep.
     */
    private fun waitFor(condition: () -> Boolean): Boolean {
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition()) {
            // The deadline is checked only after a failed condition, so a condition that turns
            // true late still passes.
            if (System.currentTimeMillis() > deadline) return false
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
        return true
    }
}
