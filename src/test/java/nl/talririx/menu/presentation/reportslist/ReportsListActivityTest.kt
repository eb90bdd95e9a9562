package nl.talririx.menu.presentation.reportslist

import android.os.Looper
import android.util.Base64
import com.google.android.gms.maps.model.LatLng
import nl.talririx.fmcore.data.model.reports.TrafficJam
import nl.talririx.menu.presentation.deprecated.MenuActivity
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
import standin.reports.ReportsServer
import standin.reports.ReportsServerListener
import standin.roadinfo.RoadInfoServer
import testing.ComposeScreen

/**
 * The traffic-jam list of a country: the menu's jam entry opens the list screen, which fetches the
 * Netherlands' data file from the reports back end and lists the jam reported there, on its road.
 */
@RunWith(RobolectricTestRunner::class)
class ReportsListActivityTest {

    @After
    fun tearDown() {
        ReportsServer.get().clear()
        RoadInfoServer.reset()
    }

    @Test
    fun theCountrysTrafficJamsAreListed() {
        val context = RuntimeEnvironment.getApplication()
        host.AndroidKeyStoreProvider.install()
        ReportsServerListener.startData(context.getString(R.string.url_report_data_base))
        ReportsServerListener.startData(context.getString(R.string.url_report_data_base_test))
        RoadInfoServer.add(RoadInfoServer.Road("a12", "A12", 100, true, false, "Bunnik", LatLng(52.09, 5.10), LatLng(52.09, 5.14)))
        val payload = """{"report":{"country_code":"NL","type_id":2,"latitude":52.09,"longitude":5.13,"heading":90}}"""
        ReportsServer.get().submit("", Base64.encodeToString(payload.toByteArray(), Base64.NO_WRAP))

        org.robolectric.shadows.ShadowChoreographer.setPaused(true)
        val menu = Robolectric.buildActivity(MenuActivity::class.java).setup().get()
        // the speed-trap and traffic-jam entries name the country once the country's statistics are in; the jam's is the second
        val inCountry = context.getString(R.string.in_x, "")
        assertTrue(ComposeScreen.texts(menu).toString(), waitFor { ComposeScreen.texts(menu).count { it.startsWith(inCountry) } == 2 })
        ComposeScreen.click(menu, ComposeScreen.texts(menu).last { it.startsWith(inCountry) }, last = true)
        val opened = shadowOf(menu).nextStartedActivity
        assertEquals(ReportsListActivity::class.java.name, opened.component?.className)

        val activity = Robolectric.buildActivity(ReportsListActivity::class.java, opened).setup().get()
        assertTrue(ComposeScreen.texts(activity).toString(), waitFor { ComposeScreen.texts(activity).contains("A12") })
        val jam = activity.viewModel.roadsFlow.value.single() as TrafficJam
        assertEquals(1000f, jam.lengthInMeters!!, 1f)
    }

    private fun waitFor(condition: () -> Boolean): Boolean {
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition()) {
            if (System.currentTimeMillis() > deadline) return false
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        return true
    }
}
