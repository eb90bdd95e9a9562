package app.feature.payment

import android.app.Application
import nl.talririx.parking.ParkingTestBackEnd
import nl.talririx.parking.ParkingTestBackEnd.await
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import rge.tech.usuarios.R
import testing.ComposeScreen

/**
 * Job 32: a licence plate added on the parking sheet's plate management (its link `/parking/home`, the plates row) is the
 * customer's at the 4411 back end and listed by the plate management.
 */
@RunWith(RobolectricTestRunner::class)
class LicensePlateJobTest {
    private val context: Application = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() = ParkingTestBackEnd.stop()

    @Test
    fun addedPlateIsStoredAtTheBackEnd() {
        val server = ParkingTestBackEnd.serve(context)
        ParkingTestBackEnd.signInParker(context)
        val main = ParkingTestBackEnd.open(context, "/parking/home")
        ParkingTestBackEnd.tap(main, context.getString(R.string.common_license_plates))
        ParkingTestBackEnd.tap(main, context.getString(R.string.add_license_plate))
        ComposeScreen.type(main, null, "AB-12-CD")
        ParkingTestBackEnd.settle()
        ParkingTestBackEnd.tap(main, context.getString(R.string.add))
        ParkingTestBackEnd.settle()

        val plates = { JSONObject(String(server.handle("GET", "customer/customers/${ParkingTestBackEnd.CUSTOMER}/license-plates", emptyMap(), emptyMap(), emptyMap()).body)).getJSONArray("content") }
        await { plates().length() == 1 }
        assertEquals("AB12CD", plates().getJSONObject(0).getString("number").replace("-", ""))
        // the add step closes on the plate management, which lists the new plate
        assertTrue(ComposeScreen.texts(main).toString(), context.getString(R.string.add_license_plate) in ComposeScreen.texts(main))
        assertTrue(ComposeScreen.texts(main).toString(), "AB12CD" in ComposeScreen.texts(main))
    }
}

/**
 * The plate management opened from the sheet's plate row (it shows the selected plate), touched where a finger would on
 * a phone's screen: the parking link opens the sheet over the map, where the main sheet gives way to it. A plate swiped
 * away is removed at the 4411 back end; another plate tapped is the one the sheet parks with.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h780dp-port-xhdpi")
class LicensePlateSelectionJobTest {
    private val context: Application = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() = ParkingTestBackEnd.stop()

    @Test
    fun aPlateDeletedAndAnotherSelected() {
        val server = ParkingTestBackEnd.serve(context)
        val plates = listOf("12ABC3", "AB12CD", "1ABC23")
        for (plate in plates) server.handle("POST", "customer/customers/${ParkingTestBackEnd.CUSTOMER}/license-plates", emptyMap(), mapOf("licenseplate" to plate), emptyMap())
        ParkingTestBackEnd.signInParker(context)
        val main = ParkingTestBackEnd.open(context, "/parking/home")
        // a user without a fuel type closes the selection the map shows first with its close button
        ComposeScreen.tap(main, "close button")
        await { context.getString(R.string.fuel_type_diesel) !in ComposeScreen.texts(main) }
        // the sheet's lower rows take the finger (the main sheet gives way): the history opens, and back on the sheet
        ComposeScreen.tap(main, context.getString(R.string.parking_history_common))
        await { context.getString(R.string.parking_history_empty_state_desc) in ComposeScreen.texts(main) }
        main.onBackPressedDispatcher.onBackPressed()
        await { context.getString(R.string.parking_history_empty_state_desc) !in ComposeScreen.texts(main) }
        val selected = plates.first { it in ComposeScreen.texts(main) }
        val (deleted, chosen) = plates - selected
        ComposeScreen.tap(main, selected)
        await { deleted in ComposeScreen.texts(main) }
        // without toll (Norsavex) the swiped plate goes without a confirmation
        ComposeScreen.drag(main, deleted, -600f)
        val stored = { JSONObject(String(server.handle("GET", "customer/customers/${ParkingTestBackEnd.CUSTOMER}/license-plates", emptyMap(), emptyMap(), emptyMap()).body)).toString() }
        await { deleted !in stored() && deleted !in ComposeScreen.texts(main) }
        ComposeScreen.tap(main, chosen)
        ParkingTestBackEnd.settle()
        // back on the sheet, its plate row shows the chosen plate
        main.onBackPressedDispatcher.onBackPressed()
        await { ComposeScreen.texts(main).let { context.getString(R.string.add_license_plate) !in it && chosen in it && selected !in it } }
        // a session the sheet starts at the ticket machine's zone is the chosen plate's at the back end
        ComposeScreen.focusField(main)
        ParkingTestBackEnd.settle()
        ComposeScreen.type(main, null, ParkingTestBackEnd.MACHINE)
        ComposeScreen.pressImeAction(main)
        val pins = main.mapFragment.reportsController.value
        await { pins.selectedLocation != null }
        pins.onLocationClicked(pins.selectedLocation)
        await { context.getString(R.string.parking_start_session) in ComposeScreen.texts(main) }
        ParkingTestBackEnd.tap(main, context.getString(R.string.parking_start_session))
        ParkingTestBackEnd.tap(main, context.getString(R.string.confirm_session_start))
        val sessions = { JSONObject(String(server.handle("GET", "sessions", mapOf("status" to "running"), emptyMap(), ParkingTestBackEnd.signedIn()).body)).getJSONArray("content") }
        await { sessions().length() == 1 }
        assertEquals(chosen, sessions().getJSONObject(0).getJSONObject("details").getString("license_plate"))
    }
}
