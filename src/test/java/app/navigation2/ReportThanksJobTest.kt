package app.navigation2

import android.Manifest
import android.content.Intent
import android.location.Location
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.config2.LocationCache
import nl.talririx.controllers.activities.report.GalsaFenActivity
import nl.talririx.features.onboarding.composables.OnboardingActivity
import nl.talririx.fmcore.models.enums.ReportType
import nl.talririx.fmx.activities.main.MainActivity
import nl.talririx.launcher.presentation.LauncherActivity
import nl.talririx.models.listitems.reporthome.ReportHomeTypeListItem
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import rge.tech.usuarios.R
import standin.LocalHttp
import standin.reports.ReportsServer
import standin.reports.ReportsServerListener
import testing.ComposeScreen
import ui.list.adapters.ListItemAdapter
import java.time.Duration

/**
 * A report sent from the main map's report button is thanked in the map's top content (the report screens' ReportedBus
 * event, TopNotificationManager). In a process of its own: the manager and the bus are process singletons, and
 * TopContentJobTest needs the manager fresh.
 */
@RunWith(RobolectricTestRunner::class)
class ReportThanksJobTest {

    private val app = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() {
        // Clears the choreographer pause, the stored reports, the cached fix and the local HTTP
        // server, all of which stay alive across tests in the process.
        ShadowChoreographer.setPaused(false)
        ReportsServer.get().clear()
        LocationCache.lastLocation = null
        LocalHttp.stop()
    }

    @Test
    fun aReportSentFromTheMapsReportButtonIsThankedAboveTheMap() {
        for (url in listOf(R.string.url_reports_prod, R.string.url_reports_acc, R.string.url_reports_test)) {
            ReportsServerListener.startReports(app.getString(url))
        }
        host.AndroidKeyStoreProvider.install()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        // The cached fix gives the report a position with a bearing; tearDown sets it back to
        // null.
        LocationCache.lastLocation = Location("gps").apply { latitude = 52.09; longitude = 5.12; bearing = 90f }
        val onboarding = Robolectric.buildActivity(OnboardingActivity::class.java).setup().get()
        // With onboarding marked finished, the launcher's next started intent is the one the main
        // activity is built from.
        onboarding.onboardingViewModel.saveOnboardingFinished(onboarding)
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        val launcher = Robolectric.buildActivity(LauncherActivity::class.java, launch).setup().get()
        val activity = Robolectric.buildActivity(MainActivity::class.java, shadowOf(launcher).nextStartedActivity).setup().get()
        activity.binding.baseBottomSheetInclude.headerInclude.reportButton.performClick()
        val report = Robolectric.buildActivity(GalsaFenActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        val root = report.window.decorView
        // Measuring and laying out twice, idling the looper after each pass, lets content posted
        // during the first pass be laid out before the grid is read.
        repeat(2) {
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            root.layout(0, 0, 1080, 1920)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
        // The AT_MOST height lets the grid take its content's height, so view holders exist for
        // its positions.
        val grid = root.findViewById<RecyclerView>(R.id.reportViewPagerGridRecyclerView).apply { measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST)); layout(0, 0, 1080, measuredHeight) }
        // With no speed-trap item the index is -1, the view holder lookup returns null, and the !!
        // fails the test.
        val trap = (grid.adapter as ListItemAdapter).items.indexOfFirst { (it as ReportHomeTypeListItem).reportType == ReportType.SPEED_TRAP }
        grid.findViewHolderForAdapterPosition(trap)!!.itemView.performClick()
        // Idles the looper so the tile's click is handled before Send.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        report.findViewById<View>(R.id.reportBtnSend).performClick()

        val thanks = app.getString(R.string.report_thanks_message_variation_1)
        assertTrue("no thanks: " + ComposeScreen.texts(activity), waitFor { ComposeScreen.texts(activity).contains(thanks) })
        assertTrue("not reported", waitFor { ReportsServer.get().reportsIn("NL").any { it.typeId == ReportType.SPEED_TRAP.typeId } })
    }

    /**
     * Checks the condition, then sleeps 20 ms and advances the main looper 100 ms, until it holds
     * or 10 s of wall time pass. It returns false on timeout so the caller's assertion message is
     * shown.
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
