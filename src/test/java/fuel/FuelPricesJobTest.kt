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
import org.robolectric.shadows.ShadowLooper
import rge.tech.usuarios.R

/**
 * Job 37 needs Pro, which stays unpaid here: the fuel prices link opens the Pro pricing screen, and
 * the fuel sheet is not opened.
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
}
