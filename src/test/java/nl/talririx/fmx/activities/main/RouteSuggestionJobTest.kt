package nl.talririx.fmx.activities.main

import android.Manifest
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import app.compose.melsavik.MelsaVikState
import app.lazy.keys.ToggleItemKey
import nl.talririx.features.onboarding.composables.OnboardingActivity
import nl.talririx.launcher.presentation.LauncherActivity
import nl.talririx.services.base.TalririxBaseService
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ui.list.ListItem
import java.time.Duration

/**
 * The main sheet's route suggestion, from the known user's start with the base service the launcher starts: it
 * loads from the first fix until the trips' prediction (TalneLioService) comes; a new user has no trips, so none is
 * predicted and the suggestion leaves the sheet, whose shimmer ends (the host's unpaused frames settle).
 */
@RunWith(RobolectricTestRunner::class)
class RouteSuggestionJobTest {

    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun theSuggestionLoadsFromTheFirstFixUntilTheTripsPredictionWhichANewUserHasNot() {
        host.AndroidKeyStoreProvider.install()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val onboarding = Robolectric.buildActivity(OnboardingActivity::class.java).setup().get()
        onboarding.onboardingViewModel.saveOnboardingFinished(onboarding)
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        val launcher = Robolectric.buildActivity(LauncherActivity::class.java, launch).setup().get()
        val activity = Robolectric.buildActivity(MainActivity::class.java, shadowOf(launcher).nextStartedActivity).setup().get()
        val listed = mutableListOf<ListItem>()
        activity.getMainViewModel().bottomSheetItems.observeForever { listed += it }
        val service = Robolectric.buildService(TalririxBaseService::class.java).create()
        try {
            // fixes from the device's GPS, as the base service's location provider receives them
            val locationManager = shadowOf(app.getSystemService(LocationManager::class.java))
            assertTrue("no loading suggestion", waitFor {
                locationManager.simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
                    latitude = 52.3791; longitude = 4.9003; accuracy = 5f; time = System.currentTimeMillis()
                })
                listed.any { it is ToggleItemKey && it.subject is MelsaVikState.Loading }
            })
            assertTrue("the suggestion still loads", waitFor { activity.bottomSheetAdapter.items.none { it is ToggleItemKey } })
            shadowOf(Looper.getMainLooper()).idle()
        } finally {
            service.destroy()
        }
    }

    private fun waitFor(condition: () -> Boolean): Boolean {
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition()) {
            if (System.currentTimeMillis() > deadline) return false
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
        return true
    }
}
