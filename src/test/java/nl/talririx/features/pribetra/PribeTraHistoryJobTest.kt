package nl.talririx.features.pribetra

import android.os.Looper
import android.util.Base64
import androidx.paging.PagingDataEvent
import androidx.paging.PagingDataPresenter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import nl.talririx.features.pribetra.models.listitems.PribeTraListItem
import nl.talririx.features.pribetra.views.activities.PribeTraActivity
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
import standin.reports.SpeedTrapHistoryServer

/**
 * Speed-camera history: the history screen loads today's speed traps of the chosen country, as the
 * history back end answers them from the reports users sent.
 */
@RunWith(RobolectricTestRunner::class)
class PribeTraHistoryJobTest {

    @After
    fun tearDown() {
        ReportsServer.get().clear()
    }

    @Test
    fun todaysSpeedTrapsAreListed() {
        val context = RuntimeEnvironment.getApplication()
        SpeedTrapHistoryServer.start(context.getString(R.string.url_speedtrap_history))
        val report = """{"report":{"country_code":"NL","type_id":0,"latitude":52.09,"longitude":5.12,"heading":90}}"""
        ReportsServer.get().submit("", Base64.encodeToString(report.toByteArray(), Base64.NO_WRAP))

        val activity = Robolectric.buildActivity(PribeTraActivity::class.java).setup().get()
        val deadline = System.currentTimeMillis() + 10_000
        while (activity.viewModel.loadingLiveData.value != false && System.currentTimeMillis() < deadline) idle()

        // The rows the list shows, as a pager presents them.
        val rows = object : PagingDataPresenter<PribeTraListItem>() {
            override suspend fun presentPagingDataEvent(event: PagingDataEvent<PribeTraListItem>) {}
        }
        val job = CoroutineScope(Dispatchers.Main).launch { rows.collectFrom(activity.viewModel.pagingDataFlow.value) }
        idle()
        job.cancel()
        val stored = ReportsServer.get().reportsIn("NL").single()
        assertEquals(listOf(stored.id), rows.snapshot().items.map { it.pribeTra.id })
        assertEquals(52.09, rows.snapshot().items.single().pribeTra.latitude, 1e-6)
    }

    private fun idle() {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(50)
        shadowOf(Looper.getMainLooper()).idle()
    }
}
