package dbscan

import clusters.ClusterPoint
import kotlin.math.pow
import kotlin.math.sqrt

/**
 * The neighbour search of DBSCAN: points within [eps] of each other (plain distance in degrees)
 * are neighbours. The caller grows the clusters and marks each point with a [PointStatus].
 */
class Dbscan<T : ClusterPoint>(private val eps: Double) {

    enum class PointStatus { NOISE, PART_OF_CLUSTER }

    /** Every point of [points] within eps of [point], the point itself included. */
    fun getNeighbors(point: T, points: Collection<T>): List<T> = points.filter { distance(point, it) <= eps }

    private fun distance(a: T, b: T): Double =
        sqrt((a.latLng.latitude - b.latLng.latitude).pow(2) + (a.latLng.longitude - b.latLng.longitude).pow(2))
}

/** The points DBSCAN put together. */
class DbscanCluster<T> {
    val points = ArrayList<T>()
}
