package nl.talririx.fmcore.data.model.geohash

import app.location3.radiusNeighbours

/**
 * A geohash cell with the given number of rings of neighbouring cells around it.
 */
class GeoHashArea(center: GeoHash, rings: Int) {
    @JvmField
    val mGeoHashes: List<GeoHash> = center.radiusNeighbours(rings)
}
