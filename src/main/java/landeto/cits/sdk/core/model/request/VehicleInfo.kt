/*
 * Describes a vehicle by its type and its dimensions, and converts it into a JSONObject.
 */
package landeto.cits.sdk.core.model.request

import org.json.JSONObject

data class VehicleInfo(
    var vehicleType: String,
    var vehicleSubType: String?,
    val vehicleWeight: Int = 0,
    val vehicleWidth: Double = 0.0,
    val vehicleLength: Double = 0.0,
    val vehicleHeight: Double = 0.0,
) {
    companion object {
        /**
         * Declared inside the companion, so callers must have the companion's members in scope to
         * call it on a VehicleInfo.
         */
        fun VehicleInfo.toJSONObject(): JSONObject {
            val vehicleInfo = JSONObject()
            vehicleInfo.put("vehicleType", vehicleType)
            // A null subtype is written as an empty string, so the key is always present.
            vehicleInfo.put("vehicleSubType", vehicleSubType ?: "")
            // Zero, which is each measurement's default, and negative values leave their key out
            // of the object.
            if (vehicleHeight > 0) {
                vehicleInfo.put("vehicleHeight", vehicleHeight)
            }
            if (vehicleWeight > 0) {
                vehicleInfo.put("vehicleWeight", vehicleWeight)
            }
            if (vehicleWidth > 0) {
                vehicleInfo.put("vehicleWidth", vehicleWidth)
            }
            if (vehicleLength > 0) {
                vehicleInfo.put("vehicleLength", vehicleLength)
            }
            return vehicleInfo
        }
    }
}
