/*
 * Sends one directions request through the given API. Origin and destination are passed as
 * "longitude,latitude" strings, and the access token and locale code are read from the manager's
 * context. Optional request fields (bearing, allowed transport modes and vehicle height, width and
 * weight) are passed on as null when they are absent.
 */
package app.navigation

import app.analytics.getConfigurationManager
import nl.talririx.fmcore.models.data.requests.CalculateRouteRequest
import nl.talririx.fmcore.models.data.routes.RouteTransportMode
import routing.MapboxDirectionsApi
import locale.LocaleResolver

/**
 * The arguments are positional, so their order must match the parameter order of fetchDirections.
 * When a bearing is present it is sent as "<bearing>,90;", and the allowed modes are joined into
 * one comma-separated string.
 */
suspend fun MapLibreRouteCall(
    request: CalculateRouteRequest,
    routeRequestManager: BaseNavigationManager,
    api: MapboxDirectionsApi
) = api.fetchDirections(
    "${request.longitudeFrom.generalNumberFormat()},${request.latitudeFrom.generalNumberFormat()}",
    "${request.longitudeTo.generalNumberFormat()},${request.latitudeTo.generalNumberFormat()}",
    getConfigurationManager().getAccessToken(routeRequestManager.context),
    request.calculateAlternatives,
    "polyline6",
    "full",
    null,
    true,
    request.bearing?.let { "${it.generalNumberFormat()},90;" },
    true,
    "congestion,distance",
    LocaleResolver.resolveLocale(routeRequestManager.context).code,
    true,
    true,
    "metric",
    false,
    null,
    null,
    request.allowedModes?.let { RouteTransportMode.run { it.commaSeparated() } },
    request.vehicleHeight,
    request.vehicleWidth,
    request.vehicleWeight
)
