/*
 * Parses a vehicle type and subtype from JSON with Gson, returning null whenever the conversion
 * throws.
 */
package landeto.cits.sdk.core.model.response.generalObjects

import com.google.gson.Gson
import org.json.JSONObject

data class SourceVehicle(val vehicleType: SourceVehicleType, val vehicleSubType : SourceVehicleSubType) {

    companion object {
        fun getServiceVehicleWhat(json: JSONObject): SourceVehicle? {
            return try {
                // Gson fills fields reflectively, so a missing key can leave a non-null property
                // null.
                val resp = Gson().fromJson(
                    json.toString(),
                    SourceVehicle::class.java
                )
                return resp
            } catch(ex: Exception) {
                null
            }
        }
    }
}
