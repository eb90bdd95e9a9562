/*
 * Walks the path a known user takes: onboarding marked finished, launcher, main screen, menu,
 * history, then the A12 trap's details. Once the details' map is ready, the test presses share. It
 * checks that the chooser wraps a send intent whose stream is a FileProvider URI that decodes to a
 * bitmap. It also checks that the attribution line opens a dialog with the OpenStreetMap text. The
 * tear-down clears the shared report and road state and leaves the Choreographer unpaused.
 */
package nl.talririx.features.pribetra

import org.robolectric.shadows.ShadowDialog
import android.widget.TextView
import android.view.ViewGroup
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Looper
import android.util.Base64
import android.view.View
import androidx.core.content.FileProvider
import com.google.android.gms.maps.model.LatLng
import nl.talririx.features.onboarding.composables.OnboardingActivity
import nl.talririx.features.pribetra.views.activities.PribeTraActivity
import nl.talririx.features.pribetra.views.fragments.PribeTraDetailsFragment
import nl.talririx.fmx.activities.main.MainActivity
import nl.talririx.launcher.presentation.LauncherActivity
import nl.talririx.menu.presentation.deprecated.MenuActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.maplibre.android.maps.MapView
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import rge.tech.usuarios.R
import standin.reports.ReportsServer
import standin.reports.SpeedTrapHistoryServer
import standin.roadinfo.RoadInfoServer
import testing.ComposeScreen
import testing.PaidPro
import java.time.Duration

/**
 * Sharing a speed trap of the history: its details' share button shares a picture of the trap with the map's frame
 * through the app's FileProvider, in the system's chooser.
 */
@RunWith(RobolectricTestRunner::class)
class ScreenshotShareJobTest {

    @After
    fun tearDown() {
        ReportsServer.get().clear()
        RoadInfoServer.reset()
        ShadowChoreographer.setPaused(false)
    }

    @Test
    fun theDetailsShareButtonSharesTheTrapsPicture() {
        val context = RuntimeEnvironment.getApplication()
        host.AndroidKeyStoreProvider.install()
        // FileProvider keeps each authority's roots in a static cache, which outlives the previous test's files dir.
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        SpeedTrapHistoryServer.start(context.getString(R.string.url_speedtrap_history))
        RoadInfoServer.add(RoadInfoServer.Road("a12", "A12", 100, true, false, "Bunnik", LatLng(52.09, 5.10), LatLng(52.09, 5.14)))
        val report = """{"report":{"country_code":"NL","type_id":0,"latitude":52.09,"longitude":5.12,"heading":90}}"""
        ReportsServer.get().submit("", Base64.encodeToString(report.toByteArray(), Base64.NO_WRAP))
        PaidPro.restore(context, "plus")
        // the known user's main screen, whose menu button opens the menu
        val onboarding = Robolectric.buildActivity(OnboardingActivity::class.java).setup().get()
        // Onboarding is marked finished before the launcher starts; the launcher's next started
        // activity is then built as the main screen.
        onboarding.onboardingViewModel.saveOnboardingFinished(onboarding)
        // A home-screen style launch: ACTION_MAIN with the launcher category, limited to this
        // app's package.
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.packageName)
        val launcher = Robolectric.buildActivity(LauncherActivity::class.java, launch).setup().get()
        // Each screen is built from the intent the previous one started, so the test follows the
        // app's own navigation instead of hand-made intents.
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(launcher).nextStartedActivity).setup().get()
        main.binding.footerInclude.hamburgerMenu.performClick()
        val menu = Robolectric.buildActivity(MenuActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        ComposeScreen.click(menu, context.getString(R.string.flitshistorie))
        val activity = Robolectric.buildActivity(PribeTraActivity::class.java, shadowOf(menu).nextStartedActivity).setup().get()
        assertTrue("no A12 listed", waitFor { ComposeScreen.texts(activity).contains("A12") })

        ComposeScreen.click(activity, "A12")
        val fragments = activity.supportFragmentManager.findFragmentById(R.id.pribeTraNavHostFragment)!!.childFragmentManager
        assertTrue("no details", waitFor { fragments.fragments.filterIsInstance<PribeTraDetailsFragment>().isNotEmpty() })
        val details = fragments.fragments.filterIsInstance<PribeTraDetailsFragment>().single().requireView()
        var mapShown = false
        // The callback sets mapShown once the map is ready; sharing waits for it, since the shared
        // picture includes the map's frame.
        details.findViewById<MapView>(R.id.mapLibreMapView).getMapAsync { mapShown = true }
        val mapView = details.findViewById<MapView>(R.id.mapLibreMapView)
        // The failure message carries the map view's attachment state and first child to help tell
        // why the map never became ready.
        assertTrue("no map ${mapView.isAttachedToWindow} ${mapView.getChildAt(0)}", waitFor { mapShown })
        details.findViewById<View>(R.id.share).performClick()

        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser only wraps the real share; the send intent is carried in its EXTRA_INTENT.
        val share = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        val picture = share.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!
        assertEquals("rge.tech.usuarios.fileprovider", picture.authority)
        // Reading the URI back through the content resolver proves that the provider serves the
        // file; decodeStream returns null if the bytes are not an image.
        assertNotNull(context.contentResolver.openInputStream(picture).use { BitmapFactory.decodeStream(it) })

        // the details' attribution line opens the OpenStreetMap attribution dialog
        details.findViewById<View>(R.id.osmAttribution).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        // Recursive helper that collects the text of every TextView in the dialog's view tree;
        // other leaf views add nothing.
        fun texts(v: View): List<String> = if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) } else listOfNotNull((v as? TextView)?.text?.toString())
        assertTrue(dialog.isShowing)
        assertTrue(context.getString(R.string.powered_by_openstreetmap_description) in texts(dialog.window!!.decorView))
    }

    /**
     * Waits up to 10 seconds; each round sleeps 20 ms of real time for background threads, then
     * advances the main looper's clock by 100 ms so delayed posts run.
     */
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
