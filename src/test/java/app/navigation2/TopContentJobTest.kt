package app.navigation2

import android.Manifest
import android.content.Intent
import android.location.Location
import android.os.Looper
import android.view.View
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.RecyclerView
import app.config2.LocationCache
import nl.talririx.controllers.activities.report.GalsaFenActivity
import nl.talririx.fmcore.models.enums.ReportType
import nl.talririx.models.listitems.reporthome.ReportHomeTypeListItem
import nl.talririx.features.onboarding.composables.OnboardingActivity
import nl.talririx.fmx.activities.main.MainActivity
import nl.talririx.launcher.presentation.LauncherActivity
import org.junit.After
import org.junit.Assert.assertEquals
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
 * The top content over the main map, folded from its sources (ActivityEvents, CombinedTopContent): a known user who
 * has not granted the location sees the top notification that asks for it, and its button asks for the permission; a
 * report sent from the map's report button is thanked there (the report screens' ReportedBus event).
 */
@RunWith(RobolectricTestRunner::class)
class TopContentJobTest {

    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun withoutTheLocationTheTopNotificationAsksForItAndItsButtonRequestsIt() {
        val activity = knownUsersMainActivity()

        val notice = app.getString(R.string.no_access_to_location)
        assertTrue("no notice: " + ComposeScreen.texts(activity), waitFor { ComposeScreen.texts(activity).contains(notice) })
        ComposeScreen.click(activity, app.getString(R.string.action_give_permission))
        assertTrue("not asked", waitFor { shadowOf(activity).lastRequestedPermission?.requestCode == ActivityEvents.LOCATION_PERMISSION_REQUEST })
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, shadowOf(activity).lastRequestedPermission.requestedPermissions[0])
    }

    @Test
    fun aReportSentFromTheMapsReportButtonIsThankedAboveTheMap() {
        for (url in listOf(R.string.url_reports_prod, R.string.url_reports_acc, R.string.url_reports_test)) {
            ReportsServerListener.startReports(app.getString(url))
        }
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        LocationCache.lastLocation = Location("gps").apply { latitude = 52.09; longitude = 5.12; bearing = 90f }
        // the report sheet's send button counts down on animation frames, which run only as the clock advances
        ShadowChoreographer.setPaused(true)
        val activity = knownUsersMainActivity()
        activity.binding.baseBottomSheetInclude.headerInclude.reportButton.performClick()
        val report = Robolectric.buildActivity(GalsaFenActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        val root = report.window.decorView
        repeat(2) {
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            root.layout(0, 0, 1080, 1920)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
        val grid = root.findViewById<RecyclerView>(R.id.reportViewPagerGridRecyclerView).apply { measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST)); layout(0, 0, 1080, measuredHeight) }
        val trap = (grid.adapter as ListItemAdapter).items.indexOfFirst { (it as ReportHomeTypeListItem).reportType == ReportType.SPEED_TRAP }
        grid.findViewHolderForAdapterPosition(trap)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        report.findViewById<View>(R.id.reportBtnSend).performClick()

        val thanks = app.getString(R.string.report_thanks_message_variation_1)
        assertTrue("no thanks: " + ComposeScreen.texts(activity), waitFor { ComposeScreen.texts(activity).contains(thanks) })
        assertTrue("not reported", waitFor { ReportsServer.get().reportsIn("NL").any { it.typeId == ReportType.SPEED_TRAP.typeId } })
    }

    @After
    fun tearDown() {
        ShadowChoreographer.setPaused(false)
        ReportsServer.get().clear()
        LocationCache.lastLocation = null
        LocalHttp.stop()
    }

    /** The known user's start: the launcher's intent to the main screen. */
    private fun knownUsersMainActivity(): MainActivity {
        host.AndroidKeyStoreProvider.install()
        // FileProvider keeps each authority's roots in a static cache, which outlives the previous test's files dir.
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        val onboarding = Robolectric.buildActivity(OnboardingActivity::class.java).setup().get()
        onboarding.onboardingViewModel.saveOnboardingFinished(onboarding)
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        val launcher = Robolectric.buildActivity(LauncherActivity::class.java, launch).setup().get()
        return Robolectric.buildActivity(MainActivity::class.java, shadowOf(launcher).nextStartedActivity).setup().get()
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
