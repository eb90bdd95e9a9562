package nl.talririx.triphistory

import android.Manifest
import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.os.Looper
import android.os.SystemClock
import app.crypto.EncryptUtil
import app.galvivio.ManualTripViewModel
import app.odometer.LocalOdometerDatasource
import app.odometer.RemoteOdometerDatasource
import app.sync.BackgroundSyncCoordinator
import app.talvera.repository.VehicleProfileRepository
import app.notification.TripNotificationManager
import app.torvivia.RemoteTripDataSource
import app.torvivia.TripRepository
import app.torvivia.TripSaver
import kotlinx.coroutines.runBlocking
import nl.talririx.features.talvera.receivers.TripActionNotificationReceiver
import nl.talririx.triphistory.data.api.FMTripHistoryApi
import nl.talririx.triphistory.data.db.FMTripDatabase
import nl.talririx.triphistory.data.model.request.ManualTripRequest
import nl.talririx.triphistory.domain.model.FMTrip
import nl.talririx.triphistory.domain.model.TripHistoryException
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import rge.tech.usuarios.R
import standin.trips.TripsServer
import standin.trips.TripsServerListener

/**
 * Trips through the app's own repository, API client (with its encrypting interceptors) and Room
 * database, against the trip back-end stand-in on this machine.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TripLoggingFlowTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private lateinit var repository: TripRepository

    private fun request(start: String, end: String, allowOverlap: Boolean) = ManualTripRequest(
        type = null,
        startTime = start,
        endTime = end,
        distanceKm = 38,
        privateDetourDistanceKm = 0.0,
        startCoordinate = ManualTripRequest.Coordinate(52.0907, 5.1214),
        endCoordinate = ManualTripRequest.Coordinate(52.3676, 4.9041),
        allowOverlap = allowOverlap,
    )

    @Before
    fun setUp() {
        TripsServer.get().reset()
        TripsServerListener.start(context.getString(R.string.url_talririx_fleet), EncryptUtil.deriveKey(context, null).encoded)
        val database = FMTripDatabase.getInstance(context)
        repository = TripRepository(context, TripSaver(database.getTripDao()), RemoteTripDataSource(FMTripHistoryApi.create(context)))
    }

    @After
    fun tearDown() {
        TripsServerListener.stop()
    }

    @Test
    fun finishedTripIsStoredAndMarkedBusinessFromItsNotification() {
        val trip = runBlocking { repository.addManualTrip(request("2025-03-03T07:30:00.000Z", "2025-03-03T08:15:00.000Z", false)) }.getOrThrow()
        runBlocking { repository.tripSource.saveTrip(trip) }
        assertEquals(trip.id, runBlocking { repository.tripSource.load() }?.id)

        shadowOf(context as Application).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        TripNotificationManager.lastEventRealtime = SystemClock.elapsedRealtime()
        TripNotificationManager.showEndOfTripNotification(context, trip)
        shadowOf(Looper.getMainLooper()).idle()
        val notifications = shadowOf(context.getSystemService(NotificationManager::class.java))
        val notification = notifications.getNotification(8310)
        val business = notification.actions.first { it.title == context.getString(R.string.triptarget_business) }

        val receiver = TripActionNotificationReceiver()
        receiver.injected = true
        receiver.tripHistoryRepository = repository
        receiver.onReceive(context, shadowOf(business.actionIntent).savedIntent)

        val deadline = System.currentTimeMillis() + 10_000
        while (notifications.getNotification(8310) != null && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertNull(notifications.getNotification(8310))
        assertEquals(FMTrip.Type.BUSINESS.name, TripsServer.get().trips("").single().getString("type"))
    }

    @Test
    fun manualTripIsAddedAndListed() {
        val api = FMTripHistoryApi.create(context)
        val viewModel = ManualTripViewModel(
            context as Application,
            BackgroundSyncCoordinator(RemoteOdometerDatasource(api), LocalOdometerDatasource(VehicleProfileRepository(context))),
            repository,
        )

        val result = runBlocking { viewModel.addTripAction(request("2025-03-04T16:00:00.000Z", "2025-03-04T16:40:00.000Z", false)) }

        assertTrue(result.isSuccess)
        val listed = runBlocking { repository.loadTripPage(10, 0) }.getOrThrow()
        assertEquals(38.0, listed.single().distanceKm, 0.0)
    }

    @Test
    fun overlappingManualTripIsRefusedUnlessOverlapIsAllowed() {
        runBlocking { repository.addManualTrip(request("2025-03-05T09:00:00.000Z", "2025-03-05T10:00:00.000Z", false)) }.getOrThrow()

        val refused = runBlocking { repository.addManualTrip(request("2025-03-05T09:30:00.000Z", "2025-03-05T10:30:00.000Z", false)) }
        val allowed = runBlocking { repository.addManualTrip(request("2025-03-05T09:30:00.000Z", "2025-03-05T10:30:00.000Z", true)) }

        assertEquals(TripHistoryException.OverlappingTrips, refused.exceptionOrNull())
        assertTrue(allowed.isSuccess)
    }
}
