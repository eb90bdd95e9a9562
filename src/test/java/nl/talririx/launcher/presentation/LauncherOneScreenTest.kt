package nl.talririx.launcher.presentation

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import nl.talririx.fmx.activities.main.MainActivity
import nl.talririx.features.common4411.norsavex.NorsavexActivity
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
 * One main screen per start: an action or a link that the launcher opens a screen for leaves that screen on top, with
 * no second main screen started over it.
 */
@RunWith(RobolectricTestRunner::class)
class LauncherOneScreenTest {
    private val app = RuntimeEnvironment.getApplication()

    /** Sends the intent to the activity the manifest resolves it to; answers the activities it started, in order. */
    private fun start(intent: Intent): List<String> {
        host.AndroidKeyStoreProvider.install()
        val target = app.packageManager.resolveActivity(intent.setPackage(app.packageName), PackageManager.MATCH_DEFAULT_ONLY)!!.activityInfo
        val activity = Robolectric.buildActivity(Class.forName(target.targetActivity ?: target.name) as Class<out Activity>, intent).setup().get()
        ShadowLooper.idleMainLooper()
        assertTrue(activity.isFinishing)
        return generateSequence { shadowOf(app).nextStartedActivity }.toList().reversed().map { it.component!!.className }
    }

    @Test
    fun addHomeOpensOneMainScreen() {
        assertEquals(listOf(MainActivity::class.java.name), start(Intent("addHome")))
    }

    @Test
    fun tollLinkOpensTheTollScreenOverOneMainScreen() {
        val link = Intent(Intent.ACTION_VIEW, Uri.parse(app.getString(R.string.open_app_link) + "/toll/home"))
        assertEquals(listOf(MainActivity::class.java.name, NorsavexActivity::class.java.name), start(link))
    }
}
