package fuel

import android.content.Intent
import android.net.Uri
import nl.talririx.launcher.presentation.LauncherActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/**
 * Job 37 needs Pro, which stays unpaid here: the fuel prices link opens the Pro pricing screen, and
 * the fuel sheet is not opened.
 */
@RunWith(RobolectricTestRunner::class)
class FuelPricesJobTest {
    @Test
    fun fuelLinkWithoutProOpensThePricing() {
        host.AndroidKeyStoreProvider.install()
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("talririx://app/fuel/home"))
        val launcher = Robolectric.buildActivity(LauncherActivity::class.java, link).setup().get()
        ShadowLooper.idleMainLooper()

        val started = generateSequence { shadowOf(launcher).nextStartedActivity }.toList()
        assertTrue(started.any { it.component?.className?.endsWith(".TelveMexActivity") == true })
        assertEquals(emptyList<Intent>(), started.filter { it.getBooleanExtra("extra_open_fuel", false) })
    }
}
