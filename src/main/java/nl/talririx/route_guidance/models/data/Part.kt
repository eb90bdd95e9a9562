/*
 * One leg of a route: a geometry string, a travel mode with an optional sub-mode, a distance and
 * optional timing strings, mapped by Gson from mixed snake_case and camelCase keys.
 */
package nl.talririx.route_guidance.models.data

import com.google.gson.annotations.SerializedName
import nl.talririx.route_guidance.models.enums.Modes

data class Part(
    @SerializedName("geo")
    var geo: String,
    @SerializedName("mode")
    var mode: Modes,
    @SerializedName("sub_mode")
    var subMode: Modes? = null,
    @SerializedName("distance")
    var distance: Float,
    @SerializedName("arrivalTime") var arrivalTime: String? = null,
    @SerializedName("departure_time") var departureTime: String? = null,
    @SerializedName("deviation_timeout") var deviationTimeout: String? = null,
    @SerializedName("update_location_timeout") var updateLocationTimeout: String? = null,
)
