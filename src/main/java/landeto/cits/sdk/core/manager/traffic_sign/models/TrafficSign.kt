/*
 * Models one traffic sign built from a source id, sign code, coordinates and Gson JSON. The
 * optional heading, road and lastModified come from the properties object, and each element of the
 * traces array becomes a TrafficSignTrace. A lazily built Location carries the position and
 * heading for distance and direction checks.
 */
package landeto.cits.sdk.core.manager.traffic_sign.models

import android.location.Location
import com.google.gson.JsonArray
import com.google.gson.JsonObject

class TrafficSign(
    val sourceId: String,
    val signCode: String,
    val latitude: Double,
    val longitude: Double,
    propertiesJson: JsonObject,
    tracesJson: JsonArray
) {
    companion object {
        val TRUCK_SIGNS: List<String> = listOf(
            "",
            "",
            "",
            "",
            "",
            ""
        )
    }

    /**
     * This is lazy so that heading, which is declared below, is already set when it is first read.
     * An eager initializer would run before heading and leave the bearing unset.
     */
    val location: Location by lazy {
        Location("").also {
            it.latitude = latitude
            it.longitude = longitude
            heading?.let { heading ->
                it.bearing = heading.toFloat()
            }
        }
    }

    val heading: Int? = propertiesJson.takeIf { it.has("heading") }?.get("heading")?.asInt
    val road: String? = propertiesJson.takeIf { it.has("road") }?.get("road")?.asString
    val lastModified: String? = propertiesJson.takeIf { it.has("lastModified") }?.get("lastModified")?.asString
    /**
     * Every array element must be a JSON object, or asJsonObject throws.
     */
    val traces: List<TrafficSignTrace> = tracesJson.map { it.asJsonObject }.map { TrafficSignTrace(it) }

    fun isTruckSign() = TRUCK_SIGNS.contains(signCode)

    override fun hashCode(): Int {
        return sourceId.hashCode()
            .xor(signCode.hashCode())
            .xor(latitude.hashCode())
            .xor(longitude.hashCode())
    }

    override fun toString(): String{
        return "| TrafficSign (${sourceId}): [signCode ${signCode}] [location: ${latitude}, ${longitude}] " +
                "[heading: $heading] [road: $road] [traces: ${traces.size}] [lastModified: $lastModified"
    }
}
