/*
 * Builds navigation module requests with literal numeric type codes: 2 sets a destination and 3
 * cancels it.
 */
package landeto.cits.sdk.core.model.request.fleet.navigation

import landeto.cits.sdk.core.extensions.toJsonLocation
import landeto.cits.sdk.core.model.data.LatLng

import org.json.JSONObject

object NavigationModuleRequests {
    fun setNavigationDestination(
        currentLatLng: LatLng,
        destinationLatLng: LatLng,
        poiId: String
    ) = JSONObject().apply {
            put("type", 2)
            put("poi", poiId)
            // Both positions go through toJsonLocation, so they share one JSON format.
            put("currentLocation", currentLatLng.toJsonLocation())
            put("destination", destinationLatLng.toJsonLocation())
        }

    /**
     * Cancelling sends only the type code, with no POI or positions.
     */
    fun cancelNavigationDestination() = JSONObject().apply {
        put("type", 3)
    }
}
