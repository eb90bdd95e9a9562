package nl.talririx.controllers.activities.report

import android.location.Location
import android.os.Looper
import android.view.View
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
import rge.tech.usuarios.R
import standin.reports.ReportsServer
import standin.reports.ReportsServerListener

/**
 * Reporting: on the report sheet the user picks the first report type of the first page and sends it
 * in its own direction; the report reaches the reports back end at the user's position.
 */
@RunWith(RobolectricTestRunner::class)
class GalsaFenActivityTest {

    @After
    fun tearDown() {
        ReportsServer.get().clear()
        LocationCache.lastLocation = null
    }

    @Test
    fun aChosenReportTypeIsSentToTheReportsBackEnd() {
        val context = RuntimeEnvironment.getApplication()
        for (url in listOf(R.string.url_reports_prod, R.string.url_reports_acc, R.string.url_reports_test)) {
            ReportsServerListener.startReports(context.getString(url))
        }
        LocationCache.lastLocation = Location("gps").apply { latitude = 52.09; longitude = 5.12; bearing = 90f }

        val activity = Robolectric.buildActivity(GalsaFenActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val grid = activity.findViewById<RecyclerView>(R.id.reportViewPagerGridRecyclerView)
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
        grid.layout(0, 0, 1080, grid.measuredHeight)
        grid.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        activity.findViewById<View>(R.id.reportBtnSend).performClick()

        // the report goes out on the IO dispatcher; the main looper stays still meanwhile, as its frames would run the
        // send button's countdown on (Robolectric's clock advances a frame at a time) until it sent on its own too
        val deadline = System.currentTimeMillis() + 10_000
        while (ReportsServer.get().reportsIn("NL").isEmpty() && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
        }
        val stored = ReportsServer.get().reportsIn("NL").single()
        assertEquals(52.09, stored.latitude, 1e-4)
        assertEquals(90, stored.heading)
        assertEquals(ReportType.SPEED_TRAP.typeId, stored.typeId)
    }
}
