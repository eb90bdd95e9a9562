package app.core.coroutines

import com.google.android.gms.maps.model.LatLng
import org.maplibre.geojson.Point

/**
 * Uses the latitude and longitude accessors, so LatLng gets latitude first, unlike GeoJSON order.
 */
fun List<Point>.toLatLngList(): ArrayList<LatLng> {
    val points = arrayListOf<LatLng>()
    for (p in this) {
        points.add(
            LatLng(
                p.latitude(),
                p.longitude()
            )
        )
    }

    return points
}

object MapPointConverter {
    @JvmStatic
    fun toLatLngList(points: List<Point>): ArrayList<LatLng> = points.toLatLngList()
}
