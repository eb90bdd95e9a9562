/*
 * Retries trip generations that failed earlier and reports whether any retry worked. It loads the
 * stored failed trips, keeps those that may succeed on retry, and starts one async coroutine per
 * trip in the caller's scope. Each coroutine resends the trip's speed trap events and waits if it
 * sent any. It then asks the repository to regenerate the trip, saving the trip on success or
 * storing a trip history error code on failure. After every coroutine finishes, a single Boolean
 * goes onto the use case's retry channel.
 */
package app.dallario

import app.log2.AppLog
import retry.RetryDelay
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.delay
import nl.talririx.triphistory.domain.model.GenerateTripData
import nl.talririx.triphistory.domain.model.TripHistoryException

class RetryFailedTripsCoroutine(
    private val useCase: RetryGenerateTripsUseCase
) {
    /**
     * The given scope owns the async children, so cancelling it cancels every pending retry.
     */
    suspend fun invoke(scope: CoroutineScope) {
        val failedTrips: List<GenerateTripData> = useCase.tripApi.loadTrips()

        val retriableFailedTrips = failedTrips.filter { item -> item.maySucceedAfterRetry() }
        // Set as soon as one of the retries succeeds
        var anyRetrySucceeded = false
        // With nothing to retry, the method returns before logging and before sending on the retry
        // channel, so collectors get no value for that run.
        if (retriableFailedTrips.isEmpty()) return

        val msg = "[TalveRa] [RetryGenerateTripsUseCase] retrying ${retriableFailedTrips.size} failed trips."
        AppLog.logger()?.info(msg)
        // A Crashlytics IllegalStateException is logged locally and swallowed, so a logging
        // failure does not stop the retries.
        try {
            FirebaseCrashlytics
                .getInstance()
                .log(msg)
        } catch (exception: IllegalStateException) {
            AppLog.error("Exception logging to firebase crashlytics", exception)
        }

        // Retries run concurrently, one async per trip; awaitAll suspends until all complete and
        // rethrows if any of them throws, in which case the channel send below does not happen.
        retriableFailedTrips.map { generateTripData ->
            scope.async {
                val logAdded: String

                logAdded =
                    "[TalveRa] [RetryGenerateTripsUseCase] retrying failed trip: ${generateTripData.from}, ${generateTripData.to}"
                AppLog.logger()?.info(logAdded)
                try {
                    FirebaseCrashlytics
                        .getInstance()
                        .log(logAdded)
                } catch (exception: IllegalStateException) {
                    AppLog.error("Exception logging to firebase crashlytics", exception)
                }

                // Events go out one after another, all before the trip retry starts.
                for (speedTrapEventRequest in generateTripData.speedTrapEventRequests) {
                    useCase.speedTrapEventRepository.sendSpeedTrapEvent(speedTrapEventRequest, true)
                }

                // Wait before retrying the trip when speed trap events were sent
                if (generateTripData.speedTrapEventRequests.isNotEmpty()) {
                    delay(RetryDelay.millis)
                }

                // Retry generating the trip
                val retryResult =
                    useCase.tripApi.updateTripType(
                        generateTripData.from,
                        generateTripData.to,
                        null
                    )

                val retryResultLog = "[TalveRa] [RetryGenerateTripsUseCase] retry result: $retryResult"
                AppLog.logger()?.info(retryResultLog)
                try {
                    FirebaseCrashlytics
                        .getInstance()
                        .log(retryResultLog)
                } catch (exception: IllegalStateException) {
                    AppLog.error("Exception logging to firebase crashlytics", exception)
                }

                // If we succeeded, remove the failed trip data
                retryResult.onSuccess {
                    // Written from concurrent coroutines but only ever set to true, never back to
                    // false.
                    anyRetrySucceeded = true
                    useCase.tripApi.saveGeneratedTrip(generateTripData)
                }

                // On a trip history error, store its error code with the failed trip data
                val exception = retryResult.exceptionOrNull()
                // Failures of any other exception type leave the stored trip data unchanged.
                if (exception is TripHistoryException) {
                    generateTripData.resultCode = exception.errorCode
                    useCase.tripApi.tripStore.updateTripData(generateTripData)
                }
                // The Result becomes the async value, but the awaited list is discarded; only
                // anyRetrySucceeded reaches the channel.
                retryResult
            }
        }.awaitAll()

        // For example, if one of three retried trips succeeds, true is sent; if none succeed,
        // false.
        useCase.retryChannel.send(anyRetrySucceeded)
    }
}
