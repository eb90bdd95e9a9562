/*
 * Builds the JSON messages that set or cancel a route, each tagged with a type string, and keeps
 * the response type names beside them. Each builder serializes a fresh body with Gson, and the
 * body's type comes from its default, so callers pass only the route ID and the points.
 */
package landeto.cits.sdk.core.model.request.route

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

object CITSRouteRequest {

    const val TYPE_SET = "SetRouteRequest"
    const val TYPE_CANCEL = "CancelRouteRequest"
    const val TYPE_SET_RESPONSE = "SetRouteResponse"
    const val TYPE_CANCEL_RESPONSE = "CancelRouteResponse"

    fun citsSetRouteRequest(
        routeID: String,
        route: List<List<Double>>
    ): String {
        // Gson reads fields by reflection, so the private properties still appear in the output
        // under their SerializedName keys.
        val gson = Gson()
        return gson.toJson(
            SetRouteRequestBody(
                routeID = routeID,
                route = route
            )
        )
    }

    /**
     * With the default null ID, Gson's default settings leave out the routeID key, so the message
     * carries only the type.
     */
    fun citsCancelRouteRequest(
        routeID: String? = null
    ): String {
        val gson = Gson()
        return gson.toJson(
            CancelRouteRequestBody(
                routeID = routeID
            )
        )
    }

    data class SetRouteRequestBody(
        @SerializedName("type") private val type: String = TYPE_SET,
        @SerializedName("routeID") private val routeID: String,
        @SerializedName("route") private val route: List<List<Double>>
    ) {
        override fun toString(): String =
            "CITSSendRouteRequest(type=$type, routeID=$routeID, route=$route)"
    }

    data class CancelRouteRequestBody(
        @SerializedName("type") private val type: String = TYPE_CANCEL,
        @SerializedName("routeID") private val routeID: String?
    ) {
        override fun toString(): String =
            "CITSCancelRouteRequest(type=$type, routeID=$routeID)"
    }
}
