/*
 * Maps a route calculation result to a string resource id: three specific errors get their own
 * message, and every other value gets the generic one.
 */
package app.util3

import nl.talririx.fmcore.models.enums.CalculateRouteResponse
import rge.tech.usuarios.R

fun getRouteErrorMessageRes(response: CalculateRouteResponse): Int {
    return when(response) {
        CalculateRouteResponse.ERROR_NO_ROUTES_FOUND -> R.string.no_routes
        CalculateRouteResponse.ERROR_NO_LOCATION -> R.string.route_no_location
        CalculateRouteResponse.ERROR_NO_CONNECTION -> R.string.screen_report_be_error_no_internet

        else -> R.string.error_during_route_calculation
    }
}
