/*
 * Parses a tyre-pressure JSON message into TyrePressure with Gson and hands it to the listener;
 * with no listener set, the safe call skips parsing entirely.
 */
package landeto.cits.sdk.core.manager

import landeto.cits.sdk.core.interfaces.TyrePressureMeasurementListener
import landeto.cits.sdk.core.model.response.TyrePressure
import com.google.gson.Gson
import org.json.JSONObject

class CITSTyrePressureManager {
    var tyrePressureMeasurementListener: TyrePressureMeasurementListener? = null

    fun handleTyrePressureMessage(message: JSONObject) {
        tyrePressureMeasurementListener?.onMessageReceived(
            Gson().fromJson(message.toString(), TyrePressure::class.java)
        )
    }
}
