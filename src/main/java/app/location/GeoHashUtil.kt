package app.location

import app.location3.truncate
import nl.talririx.fmcore.data.model.geohash.GeoHash

object GeoHashUtil {

    /**
     * The cell holding [geoHash] at the precision a map zoom index asks for: one base32 character
     * per zoom step, between 1 and 12.
     */
    fun forZoomIndex(geoHash: GeoHash, zoomIndex: Int): GeoHash = geoHash.truncate(zoomIndex.coerceIn(1, 12))

    /** [geoHash] and [depth] rings of the cells around it, without repeats. */
    fun coveringHashes(geoHash: GeoHash, depth: Int): ArrayList<GeoHash> {
        val cells = LinkedHashSet<GeoHash>()
        cells.add(geoHash)
        repeat(depth) {
            cells.addAll(cells.flatMap { it.adjacent.toList() })
        }
        return ArrayList(cells)
    }
}
