/*
 * Saves a truck profile and then a car profile through one repository, both with isTalveRaProfile
 * set. After each save it checks that loadAllProfiles holds exactly that one profile with its
 * fields intact.
 */
package app.talvera

import org.robolectric.RuntimeEnvironment
import app.talvera.repository.VehicleProfileRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import nl.talririx.fmcore.data.model.vehicle.CarVehicleProfile
import nl.talririx.fmcore.data.model.vehicle.TruckVehicleProfile
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The trip-logging vehicle (job 38): one profile at a time, of whichever kind was saved last. */
@RunWith(RobolectricTestRunner::class)
class VehicleProfileRepositoryTest {

    @Test
    fun savingAProfileReplacesTheTripLoggingProfileOfEveryKind() = runBlocking(Dispatchers.IO) {
        val repository = VehicleProfileRepository(RuntimeEnvironment.getApplication())
        repository.saveVehicleProfile(TruckVehicleProfile(licensePlate = "BX-12-CD", axles = 3, isTalveRaProfile = true))

        // single() throws unless exactly one profile is stored.
        val truck = repository.loadAllProfiles().single() as TruckVehicleProfile
        assertEquals("BX-12-CD", truck.licensePlate)
        assertEquals(3, truck.axles)

        repository.saveVehicleProfile(CarVehicleProfile(make = "Volvo", hasTrailer = true, trailerWeight = 750, isTalveRaProfile = true))

        val profiles = repository.loadAllProfiles()
        // The count stays 1 after the second save, which shows that the car replaced the truck
        // instead of joining it.
        assertEquals(1, profiles.size)
        val car = profiles.single() as CarVehicleProfile
        assertEquals("Volvo", car.make)
        assertTrue(car.hasTrailer)
        assertEquals(750, car.trailerWeight)
        // getVehicleProfile may return null or the car and the test passes, but a truck fails it.
        assertNull(repository.getVehicleProfile()?.takeIf { it is TruckVehicleProfile })
    }
}
