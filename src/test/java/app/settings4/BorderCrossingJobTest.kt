/*
 * Drives a simulated GPS fix south along longitude 4.65 while the main activity and the base
 * service run under Robolectric. It stops once the border sheet's text appears in the Compose
 * semantics of some window. waitFor repeats one step, which posts a fix and then reads the texts
 * of every window, and idles the main looper between tries. The test then checks the country that
 * the filter holds, and the location cache is cleared after each test.
 */
package app.settings4

import android.Manifest
import android.location.Location
import android.os.Looper
import app.config2.CountryFilter
import app.config2.LocationCache
import android.location.LocationManager
import nl.talririx.fmcore.data.enums.UserCountries
import nl.talririx.fmx.activities.main.MainActivity
import nl.talririx.services.base.TalririxBaseService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import rge.tech.usuarios.R
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit
import testing.KnownUser

/**
 * Border crossing: driving from the Netherlands into Belgium, the base service's country detector finds
 * the new country from the fixes, and the map shows the border sheet.
 */
@RunWith(RobolectricTestRunner::class)
class BorderCrossingJobTest {
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() {
        // LocationCache is reached through its type name, so its last fix is reset here to keep it
        // out of later tests.
        LocationCache.lastLocation = null
    }

    @Test
    fun crossingIntoBelgiumShowsTheBorderSheet() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        host.AndroidKeyStoreProvider.install()
        val activity = Robolectric.buildActivity(MainActivity::class.java, KnownUser.launch(app)).setup().get()
        // Only create() is called, and the finally block destroys the service even when an
        // assertion fails.
        val service = Robolectric.buildService(TalririxBaseService::class.java).create()
        try {
            val gps = shadowOf(app.getSystemService(LocationManager::class.java))
            // The sheet is recognised by its string resource text, looked up through the app.
            val sheet = app.getString(R.string.do_not_show_this_country)
            // Southwards from Utrecht past Breda towards Antwerp, over the border at 51.40 N.
            var latitude = 52.10
            val crossed = waitFor {
                // Each try moves 0.01 degrees south and stops at 51.30. From 52.10 that takes 80
                // tries, after which the same fix repeats until the sheet appears or the deadline
                // passes.
                latitude = maxOf(51.30, latitude - 0.01)
                gps.simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
                    // Bearing 180 is due south, and each fix gets a fresh time.
                    this.latitude = latitude; longitude = 4.65; bearing = 180f; speed = 25f; accuracy = 5f; time = System.currentTimeMillis()
                })
                sheet in windowTexts()
            }
            // On failure the message lists every window text that was found.
            assertTrue(windowTexts().toString(), crossed)
            // The filter keeps the country as the enum's ordinal.
            assertEquals(UserCountries.BELGIUM.ordinal, CountryFilter.country)
        } finally {
            service.destroy()
        }
    }

    /** The texts of the Compose content of every window (the sheet is a window of its own). */
    private fun windowTexts(): List<String> {
        // Advances the main looper by 100 ms so that pending frames and recompositions run before
        // the texts are read.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        val out = ArrayList<String>()
        fun walkNode(node: SemanticsNode) {
            out += node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }
            node.children.forEach(::walkNode)
        }
        fun walkView(view: View) {
            // Compose views expose a semantics tree, and other ViewGroups are descended into to
            // find nested ones.
            if (view is ViewRootForTest) walkNode(view.semanticsOwner.rootSemanticsNode)
            if (view is ViewGroup) for (i in 0 until view.childCount) walkView(view.getChildAt(i))
        }
        val windows = WindowManagerGlobal.getInstance()
        // Every registered root view is walked, because a separate window is not part of the
        // activity's view tree.
        windows.viewRootNames.forEach { walkView(windows.getRootView(it)) }
        return out
    }

    private fun waitFor(condition: () -> Boolean): Boolean {
        // The 20 s deadline is wall-clock time. The condition is checked first, so a success on
        // the first try costs no waiting.
        val deadline = System.currentTimeMillis() + 20_000
        while (!condition()) {
            if (System.currentTimeMillis() > deadline) return false
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        return true
    }
}
