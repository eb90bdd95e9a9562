package nl.talririx.menu.presentation.reportslist

import android.os.Looper
import android.util.Base64
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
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
 * The speed-trap list of a country: the list screen fetches the Netherlands' data file from the
 * reports back end and lists the speed trap reported there.
 */
@RunWith(RobolectricTestRunner::class)
class ReportsListActivityTest {

    @After
    fun tearDown() {
        ReportsServer.get().clear()
    }

    @Test
    fun theCountrysSpeedTrapsAreListed() {
        val context = RuntimeEnvironment.getApplication()
        ReportsServerListener.startData(context.getString(R.string.url_report_data_base))
        ReportsServerListener.startData(context.getString(R.string.url_report_data_base_test))
        val payload = """{"report":{"country_code":"NL","type_id":0,"latitude":52.1,"longitude":5.1,"heading":90}}"""
        val reply = ReportsServer.get().submit("", Base64.encodeToString(payload.toByteArray(), Base64.NO_WRAP))
        val id = JSONObject(reply.body).getString("id")

        val activity = Robolectric.buildActivity(ReportsListActivity::class.java).setup().get()
        val deadline = System.currentTimeMillis() + 10_000
        while (activity.viewModel.roadsFlow.value.isEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        val listed = activity.viewModel.roadsFlow.value.single { it.id == id }
        assertEquals(52.1, listed.location!!.latitude, 1e-4)
    }
}
