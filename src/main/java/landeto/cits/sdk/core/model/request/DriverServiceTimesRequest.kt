package landeto.cits.sdk.core.model.request

import org.json.JSONObject

/**
 * Asks the OBU for the driver's driving and resting times.
 */
object DriverServiceTimesRequest {
    fun driverServiceTimesRequest(): JSONObject = JSONObject().apply {
        put("type", 0)
    }
}
