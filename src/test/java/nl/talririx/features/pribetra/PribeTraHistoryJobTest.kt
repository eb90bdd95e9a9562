/*
 * Seeds the history back end with one road and one submitted report, restores a Pro Plus purchase,
 * then follows the menu into the history screen. It polls the screen's Compose texts until the
 * road appears, checks the list fragment's views, and opens the calendar. The tear-down empties
 * the shared report store and road table so the next test starts from nothing.
 */
package nl.talririx.features.pribetra

import android.os.Looper
import android.util.Base64
import android.view.View
import com.google.android.gms.maps.model.LatLng
import nl.talririx.features.pribetra.views.activities.PribeTraActivity
import nl.talririx.features.pribetra.views.fragments.CalendarOverviewFragment
import nl.talririx.features.pribetra.views.fragments.PribeTraListFragment
import nl.talririx.menu.presentation.deprecated.MenuActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import rge.tech.usuarios.R
import standin.reports.ReportsServer
import standin.reports.SpeedTrapHistoryServer
import standin.roadinfo.RoadInfoServer
import testing.ComposeScreen
import testing.PaidPro

/**
 * Speed-camera history: with Pro Plus paid, the menu's entry opens the history screen, which lists today's speed traps of the
 * country, as the history back end answers them from the reports users sent, and its date picker opens the
 * calendar.
 */
@RunWith(RobolectricTestRunner::class)
class PribeTraHistoryJobTest {

    @After
    fun tearDown() {
        ReportsServer.get().clear()
        RoadInfoServer.reset()
    }

    @Test
    fun todaysSpeedTrapsAreListed() {
        val context = RuntimeEnvironment.getApplication()
        host.AndroidKeyStoreProvider.install()
        SpeedTrapHistoryServer.start(context.getString(R.string.url_speedtrap_history))
        // The road runs from longitude 5.10 to 5.14 at latitude 52.09, so the report at 5.12 falls
        // between its ends; the test expects its name and place, A12 and Bunnik, in the list.
        RoadInfoServer.add(RoadInfoServer.Road("a12", "A12", 100, true, false, "Bunnik", LatLng(52.09, 5.10), LatLng(52.09, 5.14)))
        val report = """{"report":{"country_code":"NL","type_id":0,"latitude":52.09,"longitude":5.12,"heading":90}}"""
        // The payload is sent Base64-encoded with NO_WRAP, so the encoded text has no line breaks.
        ReportsServer.get().submit("", Base64.encodeToString(report.toByteArray(), Base64.NO_WRAP))

        // the history is a Pro Plus entry (unpaid, the menu offers Pro Plus: ProGateJobTest)
        PaidPro.restore(context, "plus")
        val menu = Robolectric.buildActivity(MenuActivity::class.java).setup().get()
        ComposeScreen.click(menu, context.getString(R.string.flitshistorie))
        val opened = shadowOf(menu).nextStartedActivity
        assertEquals(PribeTraActivity::class.java.name, opened.component?.className)

        val activity = Robolectric.buildActivity(PribeTraActivity::class.java, opened).setup().get()
        // Polls for up to 10 seconds, draining the main looper between checks; on timeout the loop
        // just ends, and the assertion below prints the texts actually seen.
        val deadline = System.currentTimeMillis() + 10_000
        while (!ComposeScreen.texts(activity).contains("A12") && System.currentTimeMillis() < deadline) idle()
        val texts = ComposeScreen.texts(activity)
        // The list lives in the nav host's child fragment manager, not the activity's own;
        // single() fails if there is none or more than one.
        val list = activity.supportFragmentManager.findFragmentById(R.id.pribeTraNavHostFragment)!!
            .childFragmentManager.fragments.filterIsInstance<PribeTraListFragment>().single()
        assertTrue(texts.toString(), texts.contains("A12") && texts.contains("Bunnik"))
        // With results present, the results view is shown and the button view is hidden.
        assertEquals(View.VISIBLE, list.view!!.findViewById<View>(R.id.resultsBinding).visibility)
        assertEquals(View.GONE, list.view!!.findViewById<View>(R.id.buttonBinding).visibility)

        // Clicks the first child of the calendar group; the calendar fragment is then expected in
        // the activity's own fragment manager.
        list.view!!.findViewById<View>(R.id.resultsBinding).findViewById<android.view.ViewGroup>(R.id.calendar).getChildAt(0).performClick()
        idle()
        assertNotNull(activity.supportFragmentManager.fragments.filterIsInstance<CalendarOverviewFragment>().singleOrNull())
    }

    /**
     * Idles, sleeps 50 ms of real time so background work can post its results, then idles again
     * so those posts run.
     */
    private fun idle() {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(50)
        shadowOf(Looper.getMainLooper()).idle()
    }
}
