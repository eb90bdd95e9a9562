package nl.talririx.controllers.activities.report

import android.content.Intent
import android.location.Location
import android.view.View
import android.view.ViewGroup
import androidx.viewpager2.widget.ViewPager2
import nl.talririx.models.listitems.reporthome.ReportHomeTypeListItem
import ui.list.adapters.ListItemAdapter
import androidx.recyclerview.widget.RecyclerView
import app.config2.LocationCache
import org.junit.After
import org.junit.Assert.assertEquals
import nl.talririx.fmcore.models.enums.ReportType
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit
import rge.tech.usuarios.R
import standin.reports.ReportsServer
import standin.reports.ReportsServerListener
import nl.talririx.fmx.activities.main.MainActivity
import testing.KnownUser
import androidx.core.content.FileProvider

/**
 * Reporting: on the report sheet the user picks a report type and sends it; the report reaches the reports back end
 * at the user's position.
 */
@RunWith(RobolectricTestRunner::class)
class GalsaFenActivityTest {

    private var main: org.robolectric.android.controller.ActivityController<MainActivity>? = null

    @After
    fun tearDown() {
        main?.pause()?.stop()?.destroy()
        ShadowChoreographer.setPaused(false)
        ReportsServer.get().clear()
        LocationCache.lastLocation = null
    }

    @Test
    fun aChosenReportTypeIsSentToTheReportsBackEnd() {
        val activity = pick(0, ReportType.SPEED_TRAP)
        activity.findViewById<View>(R.id.reportBtnSend).performClick()

        // the report goes out on the IO dispatcher
        val stored = received(ReportType.SPEED_TRAP)
        assertEquals(52.09, stored.latitude, 1e-4)
        assertEquals(90, stored.heading)
    }

    /** A wrong-way driver, reported on the second page in the user's own direction; the next page offers to call 112. */
    @Test
    fun aGhostDriverIsReportedAndThenTheDialerOffers112() {
        val activity = pick(1, ReportType.GHOST_DRIVER)
        activity.findViewById<View>(R.id.reportBtnSend).performClick()
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        activity.findViewById<View>(R.id.reportBtnCall).performClick()

        val dial = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:112", dial.data.toString())
        assertEquals(90, received(ReportType.GHOST_DRIVER).heading)
    }

    /** A maximum speed, one step up from the country's default (80 in the Netherlands), on the third page. */
    @Test
    fun aMaximumSpeedIsReportedWithTheSpeedChosen() {
        val activity = pick(2, ReportType.MAX_SPEED)
        activity.findViewById<View>(R.id.reportSpeedPlusTouchArea).performClick()
        activity.findViewById<View>(R.id.reportBtnSend).performClick()

        assertEquals("90", received(ReportType.MAX_SPEED).speed)
    }

    /** A fixed speed camera, with the limit stepped up once from the one its screen proposes (80 with no speed known). */
    @Test
    fun aSpeedCameraIsReportedWithItsLimit() {
        val activity = pick(0, ReportType.SPEED_CAM)
        activity.findViewById<View>(R.id.reportSpeedPlusTouchArea).performClick()
        activity.findViewById<View>(R.id.reportBtnSend).performClick()

        assertEquals("90", received(ReportType.SPEED_CAM).speed)
    }

    /** Opens the report sheet from the map's report button at the user's position, swipes to the page, taps the type. */
    private fun pick(page: Int, type: ReportType): GalsaFenActivity {
        val context = RuntimeEnvironment.getApplication()
        for (url in listOf(R.string.url_reports_prod, R.string.url_reports_acc, R.string.url_reports_test)) {
            ReportsServerListener.startReports(context.getString(url))
        }
        LocationCache.lastLocation = Location("gps").apply { latitude = 52.09; longitude = 5.12; bearing = 90f }

        host.AndroidKeyStoreProvider.install()
        // FileProvider keeps each authority's roots in a static cache, which outlives the previous test's files dir.
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        val map = Robolectric.buildActivity(MainActivity::class.java, KnownUser.launch(context)).setup().also { main = it }.get()
        map.findViewById<View>(R.id.reportButton).performClick()
        val activity = Robolectric.buildActivity(GalsaFenActivity::class.java, shadowOf(map).nextStartedActivity).setup().get()
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        activity.findViewById<ViewPager2>(R.id.reportViewPager).setCurrentItem(page, false)
        val root = activity.window.decorView
        repeat(2) {
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            root.layout(0, 0, 1080, 1920)
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        }
        val grid = grids(root).first { g -> (g.adapter as ListItemAdapter).items.any { (it as ReportHomeTypeListItem).reportType == type } }
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
        grid.layout(0, 0, 1080, grid.measuredHeight)
        val position = (grid.adapter as ListItemAdapter).items.indexOfFirst { (it as ReportHomeTypeListItem).reportType == type }
        grid.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        return activity
    }

    private fun grids(view: View): List<RecyclerView> = when {
        view.id == R.id.reportViewPagerGridRecyclerView -> listOf(view as RecyclerView)
        view is ViewGroup -> (0 until view.childCount).flatMap { grids(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The report of that type that the back end stored, once it arrived. */
    private fun received(type: ReportType): ReportsServer.StoredReport {
        val deadline = System.currentTimeMillis() + 10_000
        while (ReportsServer.get().reportsIn("NL").none { it.typeId == type.typeId } && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
        }
        return ReportsServer.get().reportsIn("NL").single { it.typeId == type.typeId }
    }
}
