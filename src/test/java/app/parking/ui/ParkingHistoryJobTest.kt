package app.parking.ui

import android.app.Application
import androidx.paging.AsyncPagingDataDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import nl.talririx.parking.ParkingTestBackEnd
import nl.talririx.parking.ParkingTestBackEnd.await
import nl.talririx.parking.domain.model.Parking4411Session
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Job 31: the parking history lists the sessions the 4411 back end holds as stopped, with their cost. */
@RunWith(RobolectricTestRunner::class)
class ParkingHistoryJobTest {
    private val context: Application = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() = ParkingTestBackEnd.stop()

    @Test
    fun historyListsStoppedSessionsFromTheServer() {
        val server = ParkingTestBackEnd.serve(context)
        // a session parked elsewhere (at the ticket machine, another phone): 30 minutes
        val start = server.handle("POST", "parking/sessions", emptyMap(), mapOf("customer" to ParkingTestBackEnd.CUSTOMER,
            "licenseplate" to "12ABC3", "location" to ParkingTestBackEnd.MACHINE, "country" to "NL"), emptyMap())
        val id = JSONObject(String(start.body)).getJSONObject("content").getInt("id")
        ParkingTestBackEnd.now += 30 * 60_000L
        server.handle("PUT", "parking/sessions/$id", emptyMap(), emptyMap(), emptyMap())

        val viewModel = ParkingTestBackEnd.viewModel<ParkingSessionHistoryViewModel>()
        val differ = AsyncPagingDataDiffer(
            object : DiffUtil.ItemCallback<Parking4411Session>() {
                override fun areItemsTheSame(oldItem: Parking4411Session, newItem: Parking4411Session) = oldItem.id == newItem.id
                override fun areContentsTheSame(oldItem: Parking4411Session, newItem: Parking4411Session) = oldItem == newItem
            },
            object : ListUpdateCallback {
                override fun onInserted(position: Int, count: Int) = Unit
                override fun onRemoved(position: Int, count: Int) = Unit
                override fun onMoved(fromPosition: Int, toPosition: Int) = Unit
                override fun onChanged(position: Int, count: Int, payload: Any?) = Unit
            },
        )
        val collecting = CoroutineScope(Dispatchers.Main).launch { viewModel.sessionPages.collectLatest(differ::submitData) }
        await { differ.itemCount > 0 }
        collecting.cancel()

        val session = differ.snapshot().items.single()
        assertEquals(id, session.id)
        // 30 minutes at 250 cents an hour, plus the transaction cost
        assertEquals(125 + 35, session.cost)
    }
}
