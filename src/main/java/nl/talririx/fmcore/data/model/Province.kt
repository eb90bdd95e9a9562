/*
 * Builds a province from a GeoJSON feature by reading its code and name and collecting its
 * polygons. It also precomputes a latitude/longitude bounding box over every ring point of those
 * polygons. Location checks test that cheap box first and then ask each polygon in turn whether it
 * contains the point.
 */
package nl.talririx.fmcore.data.model

import android.location.Location

import com.cocoahero.android.geojson.Feature
import com.cocoahero.android.geojson.MultiPolygon
import com.cocoahero.android.geojson.Polygon
import com.google.android.gms.maps.model.LatLng

import app.environment.PolygonGeometry

class Province(feature: Feature) {

    private val customPolygons: List<PolygonGeometry>
    val code: String
    val name: String

    // bounding box
    private val minLat: Double
    private val maxLat: Double
    private val minLng: Double
    private val maxLng: Double

    init {
        val properties = feature.getProperties()
        val geometry = feature.getGeometry()
        val geometries = ArrayList<PolygonGeometry>()
        // Only MultiPolygon and Polygon geometries add shapes; any other geometry leaves the list
        // empty.
        if (geometry is MultiPolygon) {
            val multi = geometry as MultiPolygon?
            for (p in multi!!.polygons) {
                geometries.add(PolygonGeometry(p))
            }
        } else if (geometry is Polygon) {
            geometries.add(PolygonGeometry(geometry))
        }
        customPolygons = geometries

        code = properties.getString("code")
        name = properties.getString("name")

        // Gathers every point of every ring, holes included, so the min/max values below span the
        // whole outline.
        var boundingBox: MutableList<LatLng> = ArrayList()
        for (polygon in customPolygons) {
            val l = ArrayList<LatLng>()
            for (linearRing in polygon.rings)
                l.addAll(linearRing.points)
            boundingBox.addAll(l)
        }
        // With no points, all four bounds fall back to 0.0, so the box only admits exactly (0,0),
        // and the empty-list check below then rejects it.
        minLat = boundingBox.map { it.latitude }.minOrNull() ?: 0.0
        minLng = boundingBox.map { it.longitude }.minOrNull() ?: 0.0
        maxLat = boundingBox.map { it.latitude }.maxOrNull() ?: 0.0
        maxLng = boundingBox.map { it.longitude }.maxOrNull() ?: 0.0
    }

    fun isLocationInside(location: Location): Boolean {

        // Points on the box edge pass this test, so borders are inclusive here, and the polygon
        // test decides the rest.
        if (location.latitude < minLat || location.latitude > maxLat
                || location.longitude < minLng || location.longitude > maxLng) {
            return false
        }

        if (customPolygons.isEmpty()) {
            return false
        }

        // Returns on the first polygon that contains the point, so overlapping parts do not
        // matter.
        for (polygon in customPolygons) {
            if (polygon.containsLocation(location)) {
                return true
            }
        }
        return false
    }

}
