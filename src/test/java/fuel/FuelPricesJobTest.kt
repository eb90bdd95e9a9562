package fuel

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLooper
import com.parse.ParseUser
import org.json.JSONObject
import standin.parse.ParseServer
import fuel.enums.FuelType
import nl.talririx.features.onboarding.composables.OnboardingActivity
import nl.talririx.fmx.activities.main.MainActivity
import testing.ComposeScreen
import testing.PaidPro
import rge.tech.usuarios.R

/**
 * Job 37 needs Pro: unpaid, the fuel prices link opens the Pro pricing screen, and the fuel sheet is not opened; paid,
 * it opens the main screen's fuel stations sheet, where a user without a fuel type picks one first (stored in their
 * profile). The sheet's list stays empty on the host: the stations in view are the map's rendered features, and the
 * host's map is never ready.
 */
@RunWith(RobolectricTestRunner::class)
class FuelPricesJobTest {
    @Test
    fun fuelLinkWithoutProOpensThePricing() {
        host.AndroidKeyStoreProvider.install()
        // the link as the browser sends it: Android opens the activity the manifest resolves it to
        val app = RuntimeEnvironment.getApplication()
        val link = Intent(Intent.ACTION_VIEW, Uri.parse(app.getString(R.string.open_app_link) + "/fuel/home"))
            .addCategory(Intent.CATEGORY_BROWSABLE).setPackage(app.packageName)
        val target = app.packageManager.resolveActivity(link, PackageManager.MATCH_DEFAULT_ONLY)!!.activityInfo.name
        val launcher = Robolectric.buildActivity(Class.forName(target) as Class<out Activity>, link).setup().get()
        ShadowLooper.idleMainLooper()

        val started = generateSequence { shadowOf(launcher).nextStartedActivity }.toList()
        assertTrue(started.any { it.component?.className?.endsWith(".TelveMexActivity") == true })
        assertEquals(emptyList<Intent>(), started.filter { it.getBooleanExtra("extra_open_fuel", false) })
    }

    @Test
    fun fuelLinkOfAPaidUserOpensTheStationsSheet() {
        host.AndroidKeyStoreProvider.install()
        // the main sheet's route suggestion shimmers (an infinite animation): frames run only as the clock advances
        ShadowChoreographer.setPaused(true)
        val app = RuntimeEnvironment.getApplication()
        PaidPro.restore(app)
        val onboarding = Robolectric.buildActivity(OnboardingActivity::class.java).setup().get()
        onboarding.onboardingViewModel.saveOnboardingFinished(onboarding)
        val link = Intent(Intent.ACTION_VIEW, Uri.parse(app.getString(R.string.open_app_link) + "/fuel/home"))
            .addCategory(Intent.CATEGORY_BROWSABLE).setPackage(app.packageName)
        val target = app.packageManager.resolveActivity(link, PackageManager.MATCH_DEFAULT_ONLY)!!.activityInfo.name
        val launcher = Robolectric.buildActivity(Class.forName(target) as Class<out Activity>, link).setup().get()
        ShadowLooper.idleMainLooper()
        val mainIntent = generateSequence { shadowOf(launcher).nextStartedActivity }.first { it.getBooleanExtra("extra_open_fuel", false) }
        val main = Robolectric.buildActivity(MainActivity::class.java, mainIntent).setup().get()
        PaidPro.waitFor { app.getString(R.string.fuel_type_diesel) in ComposeScreen.texts(main) }

        ComposeScreen.click(main, app.getString(R.string.fuel_type_diesel))
        val profile = { JSONObject(ParseServer.get().handle("GET", "users/me", mapOf("X-Parse-Session-Token" to ParseUser.getCurrentUser().sessionToken), null).body) }
        PaidPro.waitFor { profile().optString("fuel_type") == FuelType.DIESEL.code }
        PaidPro.waitFor { app.getString(R.string.fuel_type_diesel) !in ComposeScreen.texts(main) }
        // the stations sheet shows the picked fuel type and waits for the stations the map shows
        val texts = ComposeScreen.texts(main)
        assertTrue(texts.toString(), app.getString(FuelType.DIESEL.subtitleRes) in texts && app.getString(R.string.fuel_stations_will_display) in texts)
    }
}
