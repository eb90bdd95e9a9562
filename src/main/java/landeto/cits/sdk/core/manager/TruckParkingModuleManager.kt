/*
 * Sends truck parking requests over the shared web socket and turns the replies back into listener
 * callbacks. Requests built by TruckParkingRequests go out tagged with the TRUCK_PARKING proxy
 * module. Incoming text enters through unwrapTruckParkingResponse, where it is unwrapped to a JSON
 * object, dispatched on its numeric type field, parsed with Gson and handed to
 * truckParkingResponseListener. Each failure on the receive path is logged and ends there, with no
 * callback.
 */
package landeto.cits.sdk.core.manager

import android.location.Location
import landeto.cits.sdk.core.http.CITSWebSocketManager
import landeto.cits.sdk.core.interfaces.CITSLogger
import landeto.cits.sdk.core.interfaces.TruckParkingResponseListener
import landeto.cits.sdk.core.model.enums.TruckParkingModuleType
import landeto.cits.sdk.core.model.enums.obu.OBUProxyModule
import landeto.cits.sdk.core.model.request.fleet.parking.TruckParkingRequests
import landeto.cits.sdk.core.model.response.fleet.parking.TruckParkingByIdResponse
import landeto.cits.sdk.core.model.response.fleet.parking.TruckParkingsInRangeResponse
import landeto.cits.sdk.core.utils.OBUProxyWrapperUtil
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import org.json.JSONObject

class TruckParkingModuleManager(private val webSocketManager: CITSWebSocketManager) {

    // region Listeners
    var truckParkingResponseListener: TruckParkingResponseListener? = null
    // endregion

    // region Public Methods
    fun destroy() {
        // Later responses are still parsed, but the safe call on the null listener discards them.
        this.truckParkingResponseListener = null
    }

    /**
     * The vehicleParameters flag defaults to true and is passed unchanged to the request builder.
     */
    fun requestParkingById(parkingId: String, vehicleParameters: Boolean = true) {
        val request = TruckParkingRequests.parkingByIdRequest(parkingId, vehicleParameters)

        webSocketManager.sendMessage(
            message = request,
            obuProxyType = OBUProxyModule.TRUCK_PARKING
        )
    }

    fun requestParkingsInRange(location: Location, radius: Int) {
        val request = TruckParkingRequests.parkingsInRangeRequest(location, radius)

        webSocketManager.sendMessage(
            message = request,
            obuProxyType = OBUProxyModule.TRUCK_PARKING
        )
    }
    // endregion

    // region Handle Received Data
    fun unwrapTruckParkingResponse(message: String) {
        // A null result from unwrapping is logged, and nothing is dispatched.
        OBUProxyWrapperUtil.unwrapAsJSONObject(message)?.let {
            handleTruckParkingResponse(message = it)
        } ?: kotlin.run {
            CITSLogger.logError(TAG, "Error unwrapping truck parking response")
        }
    }

    private fun handleTruckParkingResponse(message: JSONObject) {
        // Without a type field the reply cannot be routed, so it is dropped after logging.
        if (!message.has(TYPE)) {
            CITSLogger.logError(
                "CompanyModuleManager",
                "Error, could not get `$TYPE` value from message"
            )
            return
        }

        // Only the single parking type and the parking list type are handled; any other value
        // reaches the empty else branch and is ignored.
        when (TruckParkingModuleType.fromInt(message.getInt(TYPE))) {
            TruckParkingModuleType.TRUCK_PARKING -> onTruckParkingByIdReceived(message.toString())
            TruckParkingModuleType.TRUCK_PARKING_LIST -> onTruckParkingsInRangeReceived(message.toString())
            else -> {

            }
        }
    }

    private fun onTruckParkingByIdReceived(message: String) {
        try {
            // The whole message, type field included, is parsed. Malformed JSON is caught and
            // logged, and the listener is not called.
            val response = Gson().fromJson(message, TruckParkingByIdResponse::class.java)
            truckParkingResponseListener?.onTruckParkingByIdReceived(response.parking)
        } catch (e: JsonSyntaxException) {
            CITSLogger.logError(TAG, "Error parsing message from json ${e.message}]")
        }
    }

    private fun onTruckParkingsInRangeReceived(message: String) {
        try {
            val response = Gson().fromJson(message, TruckParkingsInRangeResponse::class.java)
            truckParkingResponseListener?.onTruckParkingsInRangeReceived(response.parkings)
        } catch (e: JsonSyntaxException) {
            CITSLogger.logError(TAG, "Error parsing message from json ${e.message}]")
        }
    }
    // endregion

    companion object {
        private const val TAG = "TruckParkingManager"

        private const val TYPE = "type"
    }
}
