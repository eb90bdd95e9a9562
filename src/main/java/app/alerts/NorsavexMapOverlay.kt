/*
 * Builds one point feature per given coordinate at construction and shows them on the base center
 * layer only while pinsVisible is true and zoom exceeds the top of the City zoom range. Otherwise
 * the center source is emptied. Visibility is rechecked on every zoom change and whenever the map
 * goes idle, and both pin images are registered each time a style loads.
 */
package app.alerts

import android.content.Context
import app.config2.ReportCache
import app.core.coroutines.addImageWithMask
import nl.talririx.fmcore.data.enums.MapZoomLevel
import org.maplibre.android.geometry.LatLng
import org.maplibre.android.maps.Style
import org.maplibre.geojson.Feature
import org.maplibre.geojson.FeatureCollection
import org.maplibre.geojson.Point
import rge.tech.usuarios.R

/**
 * Displays toll booth locations on the map with fixed pin assets.
 */
class NorsavexMapOverlay(context: Context, coordinates: ArrayList<LatLng>) : BaseMapOverlay() {

    private val appContext = context.applicationContext
    private val minZoomLevel = MapZoomLevel.City.zoomLevelRange.last

    private val pinCollection: FeatureCollection
    var pinsVisible = true

    override fun getOverlayId() = "norsavex_overlay"

    override fun onZoomChanged(zoom: Double) {
        this.zoom = zoom
        updateVisibility()
    }

    init {
        val features = coordinates.map { latLon ->
            val lat = latLon.latitude
            val lon = latLon.longitude
            // The image name is fixed once here from ReportCache.isReported; a later change to
            // that flag does not update existing features.
            val imageName = if (ReportCache.isReported) "norsavex_pin_night" else "norsavex_pin"
            Feature.fromGeometry(Point.fromLngLat(lon, lat, null)).apply {
                addStringProperty("image", imageName)
            }
        }
        pinCollection = FeatureCollection.fromFeatures(features)
    }

    override fun onStyleLoaded(style: Style) {
        super.onStyleLoaded(style)
        // Both image names must match the "image" values set in init, or the center layer finds no
        // icon for the features.
        addImageWithMask(style, appContext, "norsavex_pin", R.drawable.ic_toll_pin, true)
        addImageWithMask(style, appContext, "norsavex_pin_night", R.drawable.ic_toll_pin_night, false)
    }

    override fun onMapIdle() {
        updateVisibility()
    }

    override fun onDetach() {
        // no-op
    }

    fun updateVisibility() {
        // The comparison is strict, so at exactly minZoomLevel the pins are hidden.
        if (pinsVisible && zoom > minZoomLevel) {
            setCenterFeatures(pinCollection)
        } else {
            setCenterFeatures(FeatureCollection.fromFeatures(emptyList<Feature>()))
        }
    }
}
