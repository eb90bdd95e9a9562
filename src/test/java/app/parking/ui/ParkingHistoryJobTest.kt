package app.parking.ui

import android.app.Application
import nl.talririx.parking.ParkingTestBackEnd
import nl.talririx.parking.ParkingTestBackEnd.await
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import rge.tech.usuarios.R
import testing.ComposeScreen

/**
 * Job 31: the parking sheet's history (its link `/parking/home`, the history row) lists the sessions the 4411 back end
 * holds as stopped, with the ticket machine and the cost the back end computed; a session opened shows its details: the
 * parking cost and the transaction cost.
 */
@RunWith(RobolectricTestRunner::class)
class ParkingHistoryJobTest {
    private val context: Application = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() = ParkingTestBackEnd.stop()

    @Test
    fun historyListsStoppedSessionsFromTheServerAndOpensOne() {
        val server = ParkingTestBackEnd.serve(context)
        // a session parked elsewhere (at the ticket machine, another phone): 30 minutes
        val start = server.handle("POST", "parking/sessions", emptyMap(), mapOf("customer" to ParkingTestBackEnd.CUSTOMER,
            "licenseplate" to "12ABC3", "location" to ParkingTestBackEnd.MACHINE, "country" to "NL"), emptyMap())
        val id = JSONObject(String(start.body)).getJSONObject("content").getInt("id")
        ParkingTestBackEnd.now += 30 * 60_000L
        server.handle("PUT", "parking/sessions/$id", emptyMap(), emptyMap(), emptyMap())
        ParkingTestBackEnd.signInParker(context)

        val main = ParkingTestBackEnd.open(context, "/parking/home")
        ParkingTestBackEnd.tap(main, context.getString(R.string.parking_history_common))
        // 30 minutes at 250 cents an hour, plus the transaction cost of 35
        val cost = Regex("€ 1[.,]60")
        // the row's ticket machine comes after its cost (the machine is looked up apart)
        val listed = { ComposeScreen.texts(main).let { texts -> texts.any { cost.matches(it) } && ParkingTestBackEnd.MACHINE in texts } }
        // Room's paging may miss the write of the session's details, stored after the session: the open sheet then shows the row
        // without them, and a user closes the history (its close button, beside the title) and opens it again, which reads them anew
        val until = System.currentTimeMillis() + 5_000
        await { listed() || System.currentTimeMillis() > until }
        if (!listed()) {
            println("history opened again, it showed ${ComposeScreen.texts(main)}")
            ComposeScreen.clickBeside(main, context.getString(R.string.parking_history_common), 0)
            ParkingTestBackEnd.settle()
            ParkingTestBackEnd.tap(main, context.getString(R.string.parking_history_common))
        }
        runCatching { await(listed) }
        assertTrue(ComposeScreen.texts(main).toString(), listed())

        ParkingTestBackEnd.tap(main, ParkingTestBackEnd.MACHINE)
        await { context.getString(R.string.parking_4411_parking_cost) in ComposeScreen.texts(main) }
        // 30 minutes at 250 cents an hour, and the transaction cost
        for (shown in listOf(Regex("€ 1[.,]25"), Regex("€ 0[.,]35"))) assertTrue(ComposeScreen.texts(main).toString(), ComposeScreen.texts(main).any { shown.matches(it) })
    }
}
