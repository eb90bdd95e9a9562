/*
 * Groups the parts of one routing alternative and derives totals and a combined geometry from
 * them. totalDistance and fullRouteList are recomputed on every access by walking parts in their
 * current order, so calling sortRouteParts changes the order of the joined coordinates.
 * fullRouteWKTString builds on fullRouteList. Equality compares id, index, parts and total
 * distance, while the hash uses parts only.
 */
package nl.talririx.route_guidance.models.data

import com.google.gson.annotations.SerializedName
import nl.talririx.route_guidance.extensions.convertToWktString
import nl.talririx.route_guidance.extensions.convertWKTToLatLngList
import nl.talririx.route_guidance.extensions.toLineString
import nl.talririx.route_guidance.utils.DateUtil

data class Route(
    @SerializedName("routing_tracing_id") val routingTracingId: String,
    @SerializedName("alternative_index") val alternativeIndex: Int,
    @SerializedName("parts") var parts: ArrayList<Part>
) {

    val totalDistance: Float
        get() {
            var totalDistance = 0f
            for (part in parts) {
                totalDistance += part.distance
            }
            return totalDistance
        }

    val fullRouteList: List<LatLng>
        get() {
            val latLngs = mutableListOf<LatLng>()
            for (part in parts) {
                // Coordinates are appended part by part, and a point shared where one part ends
                // and the next begins is not removed here.
                latLngs.addAll(part.geo.convertWKTToLatLngList())
            }
            return latLngs
        }

    val fullRouteWKTString: String
        get() {
            val latLngs = fullRouteList
            val lineString = latLngs.toLineString()
            return lineString.convertToWktString()
        }

    // Orders the parts by arrival time; parts without an arrival time come first.
    fun sortRouteParts() {
        // With zero or one part there is nothing to reorder.
        if (parts.size > 1) {
            parts.sortWith { part1, part2 ->
                val arrivalTime1 = part1.arrivalTime
                val date1 = arrivalTime1?.let { with(DateUtil) { it.parseDate() } }
                val arrivalTime2 = part2.arrivalTime
                val date2 = arrivalTime2?.let { with(DateUtil) { it.parseDate() } }
                compareValues(date1, date2)
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Route) return false
        if (routingTracingId != other.routingTracingId) return false
        if (alternativeIndex != other.alternativeIndex) return false
        if (parts != other.parts) return false
        return totalDistance == other.totalDistance
    }

    /**
     * Routes that are equal have equal parts, so they also get equal hashes.
     */
    override fun hashCode(): Int = parts.hashCode()

    override fun toString(): String = "Route(parts=$parts)"
}
