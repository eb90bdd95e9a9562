/*
 * Gathers a geohash plus all cells within numberOfRings adjacency steps. Each pass iterates a copy
 * because the set grows during the pass, and the set drops duplicates.
 */
package landeto.cits.sdk.core.manager.traffic_sign.utils

import landeto.cits.sdk.core.manager.traffic_sign.models.GeoHash

internal fun GeoHash.getNeighbours(numberOfRings: Int): ArrayList<GeoHash>{
    val neighbours = hashSetOf<GeoHash>().also {
        it.add(this)
    }

    repeat(numberOfRings){
        HashSet(neighbours).forEach { geoHash ->
            geoHash.adjacent.forEach { neighbours.add(it) }
        }
    }

    return ArrayList(neighbours)
}
