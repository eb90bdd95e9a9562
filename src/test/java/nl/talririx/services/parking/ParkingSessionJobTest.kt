package nl.talririx.services.parking

import android.app.Application
import android.location.Location
import dagger.hilt.android.EntryPointAccessors
import kotlinx.coroutines.runBlocking
import nl.talririx.fmcore.data.enums.UserCountries
import nl.talririx.models.enums.ParkingSessionActionResponseState
import nl.talririx.parking.ParkingTestBackEnd
import nl.talririx.parking.ParkingTestBackEnd.await
import nl.talririx.parking.data.model.Parking4411LicensePlateDto
import nl.talririx.parking.di.CustomerRepositoryEntryPoint
import nl.talririx.parking.domain.model.Parking4411Session
import nl.talririx.parking.domain.repository.ParkingLocationRepository
import nl.talririx.parking.domain.repository.ParkingRepository
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Job 28: a parking session started in the zone the user is in and stopped again, through the app's
 * Parking4411Service against the 4411 back-end stand-in on this machine.
 */
@RunWith(RobolectricTestRunner::class)
class ParkingSessionJobTest {
    private val context: Application = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() = ParkingTestBackEnd.stop()

    @Test
    fun startAndStopSessionInCurrentZone() {
        ParkingTestBackEnd.serve(context)
        val service = Parking4411Service.getInstance(context)
        val repository = ParkingRepository.getInstance(context)
        runBlocking {
            EntryPointAccessors.fromApplication(context, CustomerRepositoryEntryPoint::class.java)
                .customerRepository().fetchInitialCustomer().getOrThrow()
            assertTrue(repository.updateParkingData(true, UserCountries.NETHERLANDS.ordinal))
        }
        // the zones are stored in the background after the download
        val here = Location("gps").apply { latitude = 52.090; longitude = 5.120 }
        await { runBlocking { service.updateIsUserInParkingZoneInCoroutine(here) }; service.isUserInParkingZone() }
        val location = runBlocking {
            ParkingLocationRepository.getInstance(context).getParkingLocationsForZone(service.getInParkingZone()!!)
        }.single()
        await { repository.getCustomerNumber() != null }

        var started: ParkingSessionActionResponseState? = null
        service.startParkingSessionFM(context, true, location.code, Parking4411LicensePlateDto("12ABC3", null, "NL", false, null),
            location, showDialogs = false) { started = it }
        await { started != null }
        assertEquals(ParkingSessionActionResponseState.ACTION_SUCCESS, started)
        assertEquals(ParkingTestBackEnd.MACHINE, service.getActiveParkingSession()?.details?.locationCode)

        ParkingTestBackEnd.now += 90 * 60_000L
        var stopped: Parking4411Session? = null
        service.stopCurrentParkingSessionFM(context, false, showDialogs = false) { _, session -> stopped = session }
        await { stopped != null }
        // 90 minutes at 250 cents an hour, plus the transaction cost
        assertTrue(stopped!!.isStopped)
        assertEquals(410, stopped!!.cost)
        assertEquals(null, service.getActiveParkingSession())
    }
}
