/*
 * Carries the fields of a speed trap event and turns them into JSON with Gson.
 */
package landeto.cits.sdk.core.model.request

import com.google.gson.Gson

data class SpeedTrapEventRequest(
    val type : Int = 1,
    val speedTrapType : String,
    val timestamp: String,
    val location: String,
    val latitude: Float,
    val longitude: Float,
    val roadName: String,
    val hectometerPole: Float?,
    val direction: String?,
    val speed: Float?,
    val maxSpeed: Float,
    val stationary: Boolean,
    val trajectory: String?,
    val sourceId: String?
) {

    /**
     * Each read builds a new Gson and serializes every property.
     */
    val speedTrapRequestString : String
        get() = Gson().toJson(this)
}
