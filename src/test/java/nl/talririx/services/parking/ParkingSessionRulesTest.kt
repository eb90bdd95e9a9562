package nl.talririx.services.parking

import android.app.Application
import android.location.Location
import kotlinx.coroutines.runBlocking
import nl.talririx.fmcore.data.enums.UserCountries
import nl.talririx.models.enums.ParkingSessionActionResponseState
import nl.talririx.parking.ParkingTestBackEnd
import nl.talririx.parking.ParkingTestBackEnd.await
import nl.talririx.parking.data.model.Parking4411LicensePlateDto
import nl.talririx.parking.domain.repository.ParkingRepository
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The rules job 28 rests on: which positions are in a zone, and which starts are refused. */
@RunWith(RobolectricTestRunner::class)
class ParkingSessionRulesTest {
    private val context: Application = RuntimeEnvironment.getApplication()
    private val service by lazy { Parking4411Service.getInstance(context) }
    private val plate = Parking4411LicensePlateDto("12ABC3", null, "NL", false, null)

    @After
    fun tearDown() = ParkingTestBackEnd.stop()

    private fun at(lat: Double, lng: Double) = Location("gps").apply { latitude = lat; longitude = lng }

    /**
     * Passes the machine code to startParkingSessionFM with dialogs off, stores whatever state the
     * callback delivers, and polls with await until it is set.
     */
    private fun start(code: String): ParkingSessionActionResponseState {
        var state: ParkingSessionActionResponseState? = null
        service.startParkingSessionFM(context, true, code, plate, null, showDialogs = false) { state = it }
        await { state != null }
        return state!!
    }

    @Test
    fun zoneHolesAndOutsideAreNotInAZone() {
        ParkingTestBackEnd.serve(context)
        // a car-free square inside the zone
        ParkingTestBackEnd.zone.holes.add(listOf(doubleArrayOf(52.088, 5.118), doubleArrayOf(52.088, 5.122), doubleArrayOf(52.091, 5.122), doubleArrayOf(52.091, 5.118)))
        // Runs after the hole is added, so the zone data loaded for the Netherlands already
        // carries it.
        runBlocking { ParkingRepository.getInstance(context).updateParkingData(true, UserCountries.NETHERLANDS.ordinal) }
        // Repeats a fix inside the zone but outside the hole until the service reports in-zone, so
        // the false results below cannot come from zone data not yet loaded.
        await { runBlocking { service.updateIsUserInParkingZoneInCoroutine(at(52.093, 5.125)) }; service.isUserInParkingZone() }

        // This point lies within the hole's bounds (52.088 to 52.091, 5.118 to 5.122), so it
        // counts as no zone at all and getInParkingZone is null.
        runBlocking { service.updateIsUserInParkingZoneInCoroutine(at(52.090, 5.120)) }
        assertFalse(service.isUserInParkingZone())
        assertNull(service.getInParkingZone())
        runBlocking { service.updateIsUserInParkingZoneInCoroutine(at(52.070, 5.120)) }
        assertFalse(service.isUserInParkingZone())
    }

    @Test
    fun startsAreRefusedOutsideAZoneAndWhileParked() {
        ParkingTestBackEnd.serve(context)
        ParkingTestBackEnd.signInParker(context)
        // Waits for the customer number the sign-in leads to, so the starts below run with a
        // customer.
        await { ParkingRepository.getInstance(context).getCustomerNumber() != null }

        // a machine code that is in no zone: the back end refuses, the service holds no session
        assertEquals(ParkingSessionActionResponseState.ACTION_FAILED, start("99999"))
        assertNull(service.getActiveParkingSession())
        assertNotNull(service.errorState.value)

        assertEquals(ParkingSessionActionResponseState.ACTION_SUCCESS, start(ParkingTestBackEnd.MACHINE))
        val parked = service.getActiveParkingSession()
        // one session at a time: the second start is refused before any request
        assertEquals(ParkingSessionActionResponseState.ACTION_FAILED, start(ParkingTestBackEnd.MACHINE))
        // Identity, not equality: the refused start leaves the same session object in place.
        assertTrue(parked === service.getActiveParkingSession())
    }
}
