/*
 * Reads and updates the odometer value through the trip history API, wrapping each call in
 * callWithRetry.
 */
package app.odometer

import javax.inject.Inject
import app.network.retry.callWithRetry
import nl.talririx.fmcore.models.data.sealed.ResultWrapper
import nl.talririx.triphistory.data.api.FMTripHistoryApi
import nl.talririx.triphistory.data.model.request.UpdateOdometerRequest
import nl.talririx.triphistory.data.model.response.OdometerResponse

class RemoteOdometerDatasource @Inject constructor(private val tripHistoryApi: FMTripHistoryApi) {
    /**
     * Only a success that carries data yields a value. Errors and data-less successes return null.
     */
    suspend fun getOdometerValue(): Double? {
        return when (val result: ResultWrapper<OdometerResponse> =
            callWithRetry { tripHistoryApi.getOdometerValue() }) {
            is ResultWrapper.Success.ResponseWithData -> result.data.odoMeter
            else -> null
        }
    }

    /**
     * The boolean reflects only whether the retried update call succeeded. No response body is
     * read.
     */
    suspend fun setOdometerValue(newOdometer: Double): Boolean {
        val result =
            callWithRetry { tripHistoryApi.updateOdometerValue(UpdateOdometerRequest(odometer = newOdometer)) }
        return result.isSuccessful()
    }
}
