/*
 * Maps a JSON object's type field to a slow moving vehicle event instance.
 */
package landeto.cits.sdk.core.utils

import landeto.cits.sdk.core.model.response.SlowMovingVehicleDetected
import landeto.cits.sdk.core.model.response.SlowMovingVehicleStopped
import landeto.cits.sdk.core.model.response.generalObjects.SlowMovingVehicleEvent

import org.json.JSONException
import org.json.JSONObject

class ParseHelper {

    /**
     * Each helper holds one instance per type, so repeated lookups return the same object.
     */
    private val typeMap =
        hashMapOf<String, SlowMovingVehicleEvent>(
            "SlowMovingVehicleDetected" to SlowMovingVehicleDetected(),
            "SlowMovingVehicleStopped" to SlowMovingVehicleStopped()
        )

    @Throws(JSONException::class)
    fun getSlowMovingVehicleEvent(jsonObject: JSONObject): SlowMovingVehicleEvent? {
        // A missing type throws JSONException, and an unrecognized type returns null.
        val type = jsonObject.getString("type")
        return typeMap[type]

    }
}
