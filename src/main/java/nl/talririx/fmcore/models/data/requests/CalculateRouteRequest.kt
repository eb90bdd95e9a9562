/*
 * Holds the start and end coordinates, request source and optional routing limits for one route
 * calculation; the var fields can be changed after construction.
 */
package nl.talririx.fmcore.models.data.requests

import nl.talririx.fmcore.models.data.routes.RouteTransportMode
import nl.talririx.fmcore.models.data.routes.RouteWayPoint
import nl.talririx.fmcore.models.enums.RouteRequestSource

data class CalculateRouteRequest @JvmOverloads constructor(
    val latitudeFrom: Double,
    val longitudeFrom: Double,
    val latitudeTo: Double,
    val longitudeTo: Double,
    val routeRequestSource: RouteRequestSource,
    val locationFromName: String = "",
    val locationToName: String = "",
    var wayPoints: List<RouteWayPoint>? = null,
    var profile: String? = null,
    var calculateAlternatives: Boolean = true,
    var bearing: Float? = null,
    val allowedModes: List<RouteTransportMode>? = null,
    val onlyMultiModalRoutes: Boolean? = null,
    val fixedDepartureArrivalTime: Boolean? = null,
    val vehicleHeight: Double? = null,
    val vehicleWidth: Double? = null,
    val vehicleWeight: Double? = null,
) {

    // Not part of equals/hashCode/toString
    var destinationItemId: Int = 0
    /**
     * Like destinationItemId, this body property is not carried over by copy(), so a copied
     * request starts with null here.
     */
    var routeName: String? = null
}
