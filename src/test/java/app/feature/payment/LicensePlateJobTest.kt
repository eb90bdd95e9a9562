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
