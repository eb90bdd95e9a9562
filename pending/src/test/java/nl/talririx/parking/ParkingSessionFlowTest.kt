package nl.talririx.parking

import android.app.Application
import android.content.Context
import androidx.room.Room
import org.robolectric.RuntimeEnvironment
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.PolyUtil
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import nl.talririx.fmcore.data.model.geohash.GeoHash
import nl.talririx.parking.data.api.ParkingApiService
import nl.talririx.parking.data.database.ParkingDatabase
import nl.talririx.parking.domain.model.Customer
import nl.talririx.parking.domain.model.LicensePlate
import nl.talririx.parking.domain.model.Parking4411Zone
import nl.talririx.parking.domain.model.session.SessionException
import nl.talririx.parking.domain.repository.location.DefaultLocationRepository
import nl.talririx.parking.domain.repository.session.DefaultSessionRepository
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import rge.tech.usuarios.R
import standin.parking.Parking4411Server
import standin.parking.Parking4411ServerListener

/**
 * A parking session started and stopped in a zone, through the app's own repositories, API client
 * and Room database, against the 4411 back-end stand-in on this machine.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ParkingSessionFlowTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private lateinit var database: ParkingDatabase
    private lateinit var locations: DefaultLocationRepository
    private lateinit var sessions: DefaultSessionRepository
    private var now = 1_765_800_000_000L

    private val customer = Customer(
        1, "C100", "easy", null, null, null, null, null, null, "NL", null,
        null, null, null, null, null, true, "sepa", null, emptyList(),
    )
    private val plate = LicensePlate("12ABC3", "car", 0, null)

    @Before
    fun setUp() {
        val server = Parking4411Server.get()
        server.reset()
        server.setClock { now }
        // a zone of about 1 km around Utrecht Neude, EUR 2.50 an hour plus 35 cents a session
        val zone = Parking4411Server.Zone(
            "Z1", "UTR", "42", "Utrecht", "UTR-CENTRUM", false,
            listOf(doubleArrayOf(52.085, 5.115), doubleArrayOf(52.085, 5.130), doubleArrayOf(52.095, 5.130), doubleArrayOf(52.095, 5.115)),
            250, 35,
        )
        zone.locations.add(Parking4411Server.Location("M1", "73027", "Neude", 52.0925, 5.1215))
        server.addZone("NL", zone)
        server.addCustomer("C100", "easy", "sepa")
        Parking4411ServerListener.start(context.getString(R.string.url_parking_4411_prod))

        database = Room.inMemoryDatabaseBuilder(context, ParkingDatabase::class.java).allowMainThreadQueries().build()
        val api = ParkingApiService.create(context)
        locations = DefaultLocationRepository(api, database.zoneDao(), database.locationDao(), database.zoneGeoHashDao())
        sessions = DefaultSessionRepository(api, database.sessionDao(), database, database.sessionDetailsDao())
    }

    @After
    fun tearDown() {
        database.close()
        Parking4411ServerListener.stop()
    }

    private suspend fun zoneAt(lat: Double, lng: Double): Parking4411Zone? =
        locations.zonesByGeoHashes(listOf(GeoHash.withCharacterPrecision(lat, lng, 5)))
            .firstOrNull { PolyUtil.containsLocation(LatLng(lat, lng), it.geometry_outer, false) }

    @Test
    fun startAndStopSessionInZone() = runBlocking {
        assertTrue(locations.fetchParkingData("NL", null).isSuccess)
        val zone = zoneAt(52.090, 5.120)
        assertNotNull(zone)
        val location = locations.locationsByZone(zone!!).single()

        val started = sessions.startSession(customer, plate, location, "NL").getOrThrow()
        assertEquals("running", started.status)
        assertEquals("73027", started.details?.locationCode)

        now += 90 * 60_000L
        val stopped = sessions.stopSession(started).getOrThrow()
        assertTrue(stopped.isStopped)
        // 90 minutes at 250 cents an hour, plus the transaction cost
        assertEquals(375, stopped.sessionCost)
        assertEquals(410, stopped.cost)
        assertEquals("stopped", sessions.getById(started.id).first()?.status)
    }

    @Test
    fun sessionOutsideAnyZoneIsRefused() = runBlocking {
        assertTrue(locations.fetchParkingData("NL", null).isSuccess)
        assertEquals(null, zoneAt(52.070, 5.120))

        val nowhere = locations.locationsByZone(zoneAt(52.090, 5.120)!!).single().copy(code = "99999", b2c_code = "99999")
        val result = sessions.startSession(customer, plate, nowhere, "NL")
        assertTrue(result.exceptionOrNull() is SessionException.SessionStartFailedException)
        assertFalse(sessions.getAll().first().any { it.status == "running" })
    }
}
