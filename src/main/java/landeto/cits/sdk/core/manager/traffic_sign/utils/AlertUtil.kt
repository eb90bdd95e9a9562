/*
 * Checks a user position against a traffic sign in three independent ways: distance to the sign
 * within 50 metres, heading within 45 degrees of the sign's heading, and a match with one of the
 * sign's traces. isTraceValid keeps the traces the user lies on in either direction, picks the one
 * nearest the user, and accepts only if that trace has a minDistance.
 */
package landeto.cits.sdk.core.manager.traffic_sign.utils

import android.location.Location
import landeto.cits.sdk.core.manager.traffic_sign.models.TrafficSignTrace
import landeto.cits.sdk.core.model.data.LatLng
import landeto.cits.sdk.core.utils.differenceBetweenBearings

private const val MAX_DISTANCE = 50 //meters
private const val MAX_HEADING_DIFF = 45 //degrees

internal fun isDistanceValid(userLocation: Location, trafficSignLocation: Location): Boolean {
    val distance = userLocation.distanceTo(trafficSignLocation)

    return distance <= MAX_DISTANCE
}

internal fun isHeadingValid(userHeading: Int, trafficSignHeading: Int?): Boolean {
    // A sign without a heading passes for any user heading.
    trafficSignHeading ?: return true
    val headingDiff = differenceBetweenBearings(userHeading.toFloat(), trafficSignHeading.toFloat())

    return headingDiff <= MAX_HEADING_DIFF
}

internal fun isTraceValid(userLocation: Location, trafficSignTraces: List<TrafficSignTrace>): Boolean {
    // Having no traces at all fails the check.
    if (trafficSignTraces.isEmpty()) return false

    val filteredTraces = trafficSignTraces.filter { trace ->
        userLocation.isOnPathAndBothDirections(trace.path)
    }

    // If the user is on none of the traces, the check fails.
    if (filteredTraces.isEmpty()) return false

    val trace = if(filteredTraces.size == 1) {
        filteredTraces.single()
    }else {
        var trace = filteredTraces.first()
        var nearestDistance2 = trace.path.nearestDistanceToPoint(LatLng(userLocation.latitude, userLocation.longitude))

        filteredTraces.drop(1).forEach {
            val aux = it.path.nearestDistanceToPoint(LatLng(userLocation.latitude, userLocation.longitude))

            // The comparison is strictly greater, so on a tie the earlier trace is kept.
            if(nearestDistance2.compareTo(aux) > 0) {
                nearestDistance2 = aux
                trace = it
            }
        }

        trace
    }

    return trace?.minDistance != null
}
