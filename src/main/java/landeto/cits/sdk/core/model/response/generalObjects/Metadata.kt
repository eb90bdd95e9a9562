/*
 * Holds phase timing and motion state, filled either by Gson through the SerializedName keys or
 * from a JSONObject through the secondary constructor.
 */
package landeto.cits.sdk.core.model.response.generalObjects

import com.google.gson.annotations.SerializedName
import org.json.JSONObject

class Metadata() {
    @SerializedName("time-to-phase-ms")
    var timeToPhaseMs : Int = -1

    @SerializedName("isMoving")
    var isMoving : Boolean = false

    constructor(jsonObject : JSONObject) : this() {
        if( jsonObject.has("time-to-phase-ms")) {
            // A present but unreadable value, such as "abc", falls back to -1 instead of failing
            // the parse.
            timeToPhaseMs = try {
                jsonObject.getInt("time-to-phase-ms")
            } catch (e : Exception) {
                -1
            }
        }
        if( jsonObject.has("isMoving")) {
            isMoving = try {
                jsonObject.getBoolean("isMoving")
            } catch (e : Exception) {
                false
            }
        }
    }
}
