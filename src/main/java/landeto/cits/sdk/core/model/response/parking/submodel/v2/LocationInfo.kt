package landeto.cits.sdk.core.model.response.parking.submodel.v2

/**
 * Where a parking is: its WGS84 points (the first is its position).
 */
class LocationInfo {
    val wgs84: List<Wgs84Point> = emptyList()

    class Wgs84Point {
        val lat: Double = 0.0
        val lng: Double = 0.0
    }
}
