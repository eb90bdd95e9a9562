/*
 * Geohash cell helpers for map work: shortening a hash, collecting neighbouring cells by ring
 * count or by heading, outlining a cell as a LatLng polygon, and covering a polyline with cells.
 * `cover` seeds cells from the polyline's points at a given character precision. It then grows
 * that set round by round through adjacent cells that `intersectsPolyline` accepts.
 * `intersectsPolyline` checks the polyline against the closed outline from `boundingPolygon`. The
 * `negativeSet` carried through the recursion ensures each candidate cell is tested only once.
 */
package app.location3

import com.google.android.gms.maps.model.LatLng
import nl.talririx.fmcore.data.model.geohash.GeoHash

/**
 * Returns true at the first pair where a cell of the first collection lies within a cell of the
 * second, checking every pair. If either collection is empty, the result is false.
 */
fun anyWithin(geoHashes1: Collection<GeoHash>, geoHashes2: Collection<GeoHash>): Boolean {
    geoHashes1.forEach { h1 ->
        geoHashes2.forEach { h2 ->
            if (h1.within(h2)) return true
        }
    }
    return false
}


/**
 * Keeps the first `length` base32 characters, so a 9-character hash truncated to 5 keeps 5. A hash
 * already that short is returned unchanged. A negative `length` makes `substring` throw.
 */
fun GeoHash.truncate(length: Int): GeoHash {
    val base32 = toBase32()
    if (base32.length <= length) {
        return this
    }
    return GeoHash.fromGeohashString(base32.substring(0, length))
}


// Grows the set of geohashes along the polyline by adding adjacent cells that the polyline crosses,
// until no new crossing cells are found. Cells already tested are remembered in negativeSet.
fun cover(
    polyline: List<LatLng>,
    precision: Int,
    expandedSet: MutableSet<GeoHash>? = null,
    negativeSet: LinkedHashSet<GeoHash> = LinkedHashSet()
): Set<GeoHash>? {
    // A caller-supplied `expandedSet` is mutated in place and returned.
    val expanded = if (expandedSet != null) {
        expandedSet
    } else {
        val empty = LinkedHashSet<GeoHash>()
        for (point in polyline) {
            val hash = GeoHash.withCharacterPrecision(point.latitude, point.longitude, precision)
            empty.add(hash)
        }
        // The first call only seeds one cell per polyline point; the recursion does the growing.
        return cover(polyline, precision, empty)
    }
    // Candidates are every adjacent cell of the current set, minus those already included and
    // those already tested.
    val next: MutableSet<GeoHash> = expanded
        .flatMap { geoHash -> geoHash.adjacent.toMutableSet() }
        .toMutableSet()
    next.removeAll(expanded)
    next.removeAll(negativeSet)
    val intersecting = next.filter { it.intersectsPolyline(polyline) }

    // All candidates, crossing or not, are marked as tested so later rounds skip them.
    negativeSet.addAll(next)

    if (intersecting.isEmpty()) {
        return expanded
    }
    expanded.addAll(intersecting)
    return cover(polyline, precision, expanded, negativeSet)
}

/**
 * Always holds the start cell and its eight surrounding cells, plus cells two steps out toward
 * `heading`. Range ends overlap, so heading 40 adds north-north, north-east-north and
 * north-east-east, giving 12 cells. Headings outside 0..360 add no extras.
 */
fun neighboursForHeading(startGeoHash: GeoHash, heading: Float) : ArrayList<GeoHash> {
    val resultList = ArrayList<GeoHash>()

    resultList.add(startGeoHash)
    resultList.add(startGeoHash.easternNeighbour)
    resultList.add(startGeoHash.southernNeighbour)
    resultList.add(startGeoHash.westernNeighbour)
    resultList.add(startGeoHash.northernNeighbour)
    resultList.add(startGeoHash.easternNeighbour.northernNeighbour)
    resultList.add(startGeoHash.easternNeighbour.southernNeighbour)
    resultList.add(startGeoHash.westernNeighbour.northernNeighbour)
    resultList.add(startGeoHash.westernNeighbour.southernNeighbour)

    if ((heading in 315f..360f) || (heading in 0f..45f)) {
        resultList.add(startGeoHash.northernNeighbour.northernNeighbour)
    }
    if (heading in 45f..135f) {
        resultList.add(startGeoHash.easternNeighbour.easternNeighbour)
    }
    if (heading in 135f..225f) {
        resultList.add(startGeoHash.southernNeighbour.southernNeighbour)
    }
    if (heading in 225f..315f) {
        resultList.add(startGeoHash.westernNeighbour.westernNeighbour)
    }

    if ((heading in 350f..360f) || (heading in 0f..55f)) {
        resultList.add(startGeoHash.northernNeighbour.easternNeighbour.northernNeighbour)
    }
    if (heading in 35f..100f) {
        resultList.add(startGeoHash.northernNeighbour.easternNeighbour.easternNeighbour)
    }
    if (heading in 80f..145f) {
        resultList.add(startGeoHash.southernNeighbour.easternNeighbour.easternNeighbour)
    }
    if (heading in 125f..190f) {
        resultList.add(startGeoHash.southernNeighbour.easternNeighbour.southernNeighbour)
    }
    if (heading in 170f..235f) {
        resultList.add(startGeoHash.southernNeighbour.westernNeighbour.southernNeighbour)
    }
    if (heading in 215f..280f) {
        resultList.add(startGeoHash.southernNeighbour.westernNeighbour.westernNeighbour)
    }
    if (heading in 260f..325f) {
        resultList.add(startGeoHash.northernNeighbour.westernNeighbour.westernNeighbour)
    }
    if ((heading in 305f..360f) || (heading in 0f..10f)) {
        resultList.add(startGeoHash.northernNeighbour.westernNeighbour.northernNeighbour)
    }

    return resultList
}


/**
 * The first corner is repeated at the end, so consecutive pairs yield all four edges for
 * `intersectsPolyline`.
 */
fun GeoHash.boundingPolygon(): List<LatLng> {
    return listOf(
        LatLng(boundingBox.minLat, boundingBox.minLon),
        LatLng(boundingBox.minLat, boundingBox.maxLon),
        LatLng(boundingBox.maxLat, boundingBox.maxLon),
        LatLng(boundingBox.maxLat, boundingBox.minLon),
        LatLng(boundingBox.minLat, boundingBox.minLon)
    )
}


/**
 * Each round adds the adjacent cells of everything gathered so far. Iterations 0 gives only this
 * cell; 1 gives up to 9 cells. The order of the resulting list follows HashSet iteration.
 */
fun GeoHash.radiusNeighbours(iterations: Int): ArrayList<GeoHash> {
    val geoHashSet = HashSet<GeoHash>()
    geoHashSet.add(this)

    for (i in 0 until iterations) {
        // Iterates a copy because the set grows during the loop.
        val currentHashSetCopy = HashSet(geoHashSet)
        for (geohash in currentHashSetCopy) {
            val neighbours = geohash.adjacent
            for (neighbour in neighbours) {
                geoHashSet.add(neighbour)
            }
        }
    }
    return ArrayList<GeoHash>(geoHashSet)
}


// Tests every polyline segment against every edge of the cell's bounding polygon for a segment intersection.
fun GeoHash.intersectsPolyline(polyline: List<LatLng>): Boolean {
    val bounding = this.boundingPolygon()

    // Reaching the last point returns false, so a polyline with fewer than two points never
    // intersects.
    polyline.forEachIndexed { i1, p1 ->
        val p2 = polyline.getOrNull(i1 + 1) ?: return false
        bounding.forEachIndexed { i2, p3 ->
            val p4 = bounding.getOrNull(i2 + 1) ?: return@forEachIndexed

            val x1 = p1.longitude
            val x2 = p2.longitude
            val x3 = p3.longitude
            val x4 = p4.longitude
            val y1 = p1.latitude
            val y2 = p2.latitude
            val y3 = p3.latitude
            val y4 = p4.latitude
            // Parallel segments make `det` zero, and the divisions give Infinity or NaN, so the
            // range test fails. A polyline lying wholly inside the cell touches no edge and is not
            // counted.
            val det = (x1-x2)*(y3-y4)-(y1-y2)*(x3-x4)
            val t = ((x1-x3)*(y3-y4)-(y1-y3)*(x3-x4)) / det
            val u = -((x1-x2)*(y1-y3)-(y1-y2)*(x1-x3)) / det
            // `t` places the crossing on the polyline segment and `u` on the cell edge; both
            // within 0..1 means the segments meet.
            if ((t >= 0) && (t <= 1) && (u >= 0) && (u <= 1)) {
                return true
            }
        }
    }

    return false
}

/**
 * The cell itself and those of its eight neighbours that lie at most 90 degrees off [bearing]
 * (compass degrees), i.e. the cells ahead and to either side.
 */
fun getGeoHashesInDirection(geoHash: GeoHash, bearing: Float): List<GeoHash> {
    val north = geoHash.northernNeighbour
    val south = geoHash.southernNeighbour
    val neighbours = listOf(
        0f to north,
        45f to north.easternNeighbour,
        90f to geoHash.easternNeighbour,
        135f to south.easternNeighbour,
        180f to south,
        225f to south.westernNeighbour,
        270f to geoHash.westernNeighbour,
        315f to north.westernNeighbour,
    )
    return listOf(geoHash) + neighbours.filter { (angle, _) ->
        val difference = ((angle - bearing) % 360f + 360f) % 360f
        minOf(difference, 360f - difference) <= 90f
    }.map { it.second }
}
