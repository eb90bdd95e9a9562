package app.trip.history

import android.content.Context
import com.google.android.gms.maps.model.LatLng
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.torvivia.TripRepository
import app.progress.DateFormats
import app.talvera.support.TalveRaHelper
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.delay
import app.log2.AppLog
import nl.talririx.triphistory.domain.model.FMTrip
import nl.talririx.triphistory.domain.model.GenerateTripData
import nl.talririx.triphistory.domain.model.TripHistoryException
import notification.EndOfTripNotificationManager
import app.config2.ReportCache
import retry.RetryDelay
import app.settings5.PreferenceKeys
import app.contextfactory.TalveRaManager
import app.trips.SpeedTrapEventStore
import app.trips.VehicleProfileStore

/**
 * When trip logging stops a trip is generated.
 * If an error occurs we keep track of the data needed to generate the trip later.
 */
class GenerateTripUseCase @Inject constructor(
    val context: Context,
    val repository: TripRepository,
    val vehicleProfiles: VehicleProfileStore,
    val endOfTripNotificationManager: EndOfTripNotificationManager,
    val speedTrapEventRepository: SpeedTrapEventStore
){

    /**
     * Generates a [FMTrip].
     * If something went wrong we store the data needed to calculate the trip at a later date.
     * The trip is saved through the trip source of the repository.
     *
     * @param startTimestampMs The start time of the trip.
     * @param startLocation The location where the trip started.
     * @param endLocation The location where the trip stopped.
     * @param endTimestampMs The end time of the trip.
     * @param tripType The type of the generated trip.
     * @param lengthInKm The driven distance in whole km, stored with the data of a failed trip.
     * @param showNotification Should the end of trip notification be shown.
     */
    suspend fun generateTrip(
        startTimestampMs: Date?,
        startLocation: LatLng?,
        endLocation: LatLng?,
        endTimestampMs: Date,
        tripType: FMTrip.Type?,
        lengthInKm: Int?,
        showNotification: Boolean
    ) {
        // A null start returns before anything is stored, so such a trip is never retried later.
        if (startTimestampMs == null) {
            val msg = "[TalveRa] [GenerateTripUseCase] Not generating trip because trip-start-timestamp was null"
            logTrip(msg)
            return
        }

        // All four global flags must hold. If any is false, nothing is generated and no retry data
        // is stored, so the trip is dropped rather than deferred.
        val haveMet = TalveRaManager.minimumDistanceReached &&
                TalveRaHelper.isTalveRaEnabled(context) &&
                ReportCache.additionalInformationRequired &&
                !TalveRaManager.valuesReset

        // ensure requirements met: minimum distance reached && trip logging enabled && additional information required && values not reset
        if (!haveMet) {
            val msg = "[TalveRa] [DefaultTripHistoryRepository] Generate trip requirements = [Driven: ${ReportCache.additionalInformationRequired}] [Activated: ${PreferenceKeys.talveRaActivated.getBoolean(repository.context)}] [Auto save: ${TalveRaHelper.isTalveRaEnabled(repository.context)}] [Minimum distance traveled: ${TalveRaManager.minimumDistanceReached}] [Opened main application, not add detail page: ${!TalveRaManager.valuesReset}]"
            logTrip(msg)
            return
        }

        var msg = "[TalveRa] [GenerateTripUseCase] trip requirements met, generating trip"
        logTrip(msg)

        // retry events first
        speedTrapEventRepository.getPendingEvents().forEach {
            AppLog.debug("[TalveRa] [GenerateTripUseCase] retrying $it")
            // Pending events are retried before the trip is generated. Any still pending
            // afterwards are the ones stored as callbacks if generation fails.
            speedTrapEventRepository.sendSpeedTrapEvent(it, isRetry = true)
        }

        // If we still have failed events, wait a little before generating the trip
        if (speedTrapEventRepository.getPendingEvents().isNotEmpty())
            // This is a single wait, not a loop. The trip is generated afterwards whether or not
            // events are still pending.
            delay(RetryDelay.millis)

        // These formatted strings are used both for generation and for the stored retry data, so a
        // later retry sends the same values.
        val startTimestampMsAdjusted = DateFormats.utcMillisFormat().format(startTimestampMs)
        val endTimestampMsAdjusted = DateFormats.utcMillisFormat().format(endTimestampMs)

        // generate trip
        val localTripResult = repository.updateTripType(startTimestampMsAdjusted, endTimestampMsAdjusted, tripType)

        // store trip
        localTripResult.onSuccess {
            msg = "[TalveRa] [GenerateTripUseCase] trip generated successfully"
            logTrip(msg)

            repository.tripSource.saveTrip(it)
            // Without a vehicle profile the odometer is not updated, but the trip is still saved
            // and the notification can still show.
            vehicleProfiles.getVehicleProfile()?.run {
                odometerValue = it.odoMeterStop
                vehicleProfiles.saveVehicleProfile(this)
            }
            if (showNotification)
                endOfTripNotificationManager.showEndOfTripNotification(context = context, trip = it)
        }

        // This runs on both outcomes, but it only acts on a NotFound failure. It runs before the
        // failure handling below.
        updateFleetClient(localTripResult)

        localTripResult.onFailure {
            msg = "[TalveRa] [GenerateTripUseCase] generate trip failed: $it"
            logTrip(msg)

            // The retry count rises on every failure. Retry data is only saved for a
            // TripHistoryException, so other failures are counted but not stored.
            repository.tripSource.increaseTripRetryCount()

            if (it is TripHistoryException) {
                msg = "[TalveRa] [GenerateTripUseCase] failedSpeedTrapEvents = ${speedTrapEventRepository.getPendingEvents()}"
                logTrip(msg)
                repository.saveGeneratedTrips(
                    GenerateTripData(
                        from = startTimestampMsAdjusted,
                        to = endTimestampMsAdjusted,
                        fromLocation = startLocation,
                        toLocation = endLocation,
                        resultCode = it.errorCode,
                        speedTrapEventRequests = speedTrapEventRepository.getPendingEvents(),
                        lengthInKm = lengthInKm
                    )
                )
            }
        }
    }

    suspend fun updateFleetClient(result: Result<FMTrip>) {
        // This returns on success and on every failure other than NotFound.
        val exception = result.exceptionOrNull() ?: return
        if (exception !is TripHistoryException.NotFound) return

        logTrip("[TalveRa] [GenerateTripUseCase] Fleet client not found, updating fleet client")

        val vehicle = vehicleProfiles.getVehicleProfile()
        // With no vehicle profile, all four arguments are passed as null.
        repository.calculateTripDistance(vehicle?.make, vehicle?.model, vehicle?.licensePlate, vehicle?.costPerKm).also {
            val msg = "[TalveRa] [GenerateTripUseCase] updateClient: ${it.debugMessage()}"
            logTrip(msg)
        }
    }

    // Logs to the app logger and to crashlytics; crashlytics may not be initialised
    private fun logTrip(message: String) {
        AppLog.getLogger()?.info(message)
        try {
            FirebaseCrashlytics.getInstance().log(message)
        } catch (e: IllegalStateException) {
            AppLog.error("Exception logging to firebase crashlytics", e)
        }
    }
}
