package nl.talririx.menu.presentation.reportslist

import android.os.Looper
import android.util.Base64
import com.google.android.gms.maps.model.LatLng
import nl.talririx.fmcore.data.model.reports.SpeedTrap
import nl.talririx.fmcore.data.model.reports.TrafficJam
import nl.talririx.fmx.activities.main.MainActivity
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
import testing.KnownUser

/**
 * The speed-trap and traffic-jam lists of a country: the menu's entry opens the list screen, which fetches the
 * Netherlands' data file from the reports back end and lists the report of its kind reported there, on its road.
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
        val activity = listedFromTheMenu(2, last = true)
        val jam = activity.viewModel.roadsFlow.value.single() as TrafficJam
        assertEquals(1000f, jam.lengthInMeters!!, 1f)
    }
}

/** The speed-trap list, in a process of its own (the menu's statistics of the country are the process's). */
@RunWith(RobolectricTestRunner::class)
class SpeedTrapListJobTest {
    @Test
    fun theCountrysSpeedTrapsAreListed() {
        val activity = listedFromTheMenu(0, last = false)
        assertTrue(activity.viewModel.roadsFlow.value.single() is SpeedTrap)
    }
}

/** A report of the type on the A12, then the main screen's menu and its entry of the country (the speed traps' first, the jams' last): the list it opens, once it shows the A12. */
private fun listedFromTheMenu(typeId: Int, last: Boolean): ReportsListActivity {
    val context = RuntimeEnvironment.getApplication()
    host.AndroidKeyStoreProvider.install()
    ReportsServerListener.startData(context.getString(R.string.url_report_data_base))
    ReportsServerListener.startData(context.getString(R.string.url_report_data_base_test))
    RoadInfoServer.add(RoadInfoServer.Road("a12", "A12", 100, true, false, "Bunnik", LatLng(52.09, 5.10), LatLng(52.09, 5.14)))
    val payload = """{"report":{"country_code":"NL","type_id":$typeId,"latitude":52.09,"longitude":5.13,"heading":90}}"""
    ReportsServer.get().submit("", Base64.encodeToString(payload.toByteArray(), Base64.NO_WRAP))

    // the known user's main screen, whose menu button opens the menu
    val main = Robolectric.buildActivity(MainActivity::class.java, KnownUser.launch(context)).setup().get()
    main.binding.footerInclude.hamburgerMenu.performClick()
    val menu = Robolectric.buildActivity(MenuActivity::class.java, shadowOf(main).nextStartedActivity.also { assertEquals(MenuActivity::class.java.name, it.component?.className) }).setup().get()
    // the speed-trap and traffic-jam entries name the country once the country's statistics are in
    val inCountry = context.getString(R.string.in_x, "")
    assertTrue(ComposeScreen.texts(menu).toString(), waitFor { ComposeScreen.texts(menu).count { it.startsWith(inCountry) } == 2 })
    ComposeScreen.click(menu, ComposeScreen.texts(menu).let { if (last) it.last { t -> t.startsWith(inCountry) } else it.first { t -> t.startsWith(inCountry) } }, last)
    val opened = shadowOf(menu).nextStartedActivity
    assertEquals(ReportsListActivity::class.java.name, opened.component?.className)

    val activity = Robolectric.buildActivity(ReportsListActivity::class.java, opened).setup().get()
    assertTrue(ComposeScreen.texts(activity).toString(), waitFor { ComposeScreen.texts(activity).contains("A12") })
    return activity
}

private fun waitFor(condition: () -> Boolean): Boolean {
    val deadline = System.currentTimeMillis() + 60_000
    while (!condition()) {
        if (System.currentTimeMillis() > deadline) return false
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(50)
    }
    return true
}
