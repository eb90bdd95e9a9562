/*
 * Shows at most one traffic-light pin on the map, placed at the first light's coordinates. When
 * the style loads, four pin images are registered under fixed names. updateTrafficLights then
 * picks one of those names and replaces the overlay's center features with a single point, or with
 * an empty collection. Pins are drawn at double scale when enlarged is true.
 */
package app.map.trafficlight

import android.content.Context
import androidx.core.content.ContextCompat
import app.alerts.BaseMapOverlay
import navigation.guidance.LaneItem
import nl.talririx.fmcore.data.enums.MapZoomLevel
import org.maplibre.android.maps.Style
import org.maplibre.geojson.Feature
import org.maplibre.geojson.FeatureCollection
import org.maplibre.geojson.Point
import rge.tech.usuarios.R

/** A map overlay showing red/orange/green traffic light icons. */
class TrafficLightLayer(
    private val context: Context,
    private val enlarged: Boolean,
) : BaseMapOverlay() {
    override fun getOverlayId() = LAYER_ID
    override fun getPinScale() = if (enlarged) 2.0f else 1.0f

    init {
        MapZoomLevel.Intercity.zoomLevelRange
    }

    override fun onStyleLoaded(style: Style) {
        super.onStyleLoaded(style)
        // These image names must match the pinId strings in updateTrafficLights. A drawable that
        // fails to load is skipped, leaving its pin id with no image.
        ContextCompat.getDrawable(context, R.drawable.traffic_light_map_pin)?.let { style.addImage("traffic-light-pin", it) }
        ContextCompat.getDrawable(context, R.drawable.traffic_light_map_pin_red)?.let { style.addImage("traffic-light-pin-red", it) }
        ContextCompat.getDrawable(context, R.drawable.traffic_light_map_pin_orange)?.let { style.addImage("traffic-light-pin-orange", it) }
        ContextCompat.getDrawable(context, R.drawable.traffic_light_map_pin_green)?.let { style.addImage("traffic-light-pin-green", it) }
    }

    override fun onDetach() {}

    override fun onMapIdle() {}

    /**
     * Replaces the shown pin using the first light's lat and lng; an empty list or missing
     * coordinates clears the overlay.
     */
    fun updateTrafficLights(trafficLights: List<LaneItem>) {
        val latitude = trafficLights.firstOrNull()?.lat
        val longitude = trafficLights.firstOrNull()?.lng
        if (latitude != null && longitude != null) {
            var pinId = "traffic-light-pin"
            // A coloured pin is used only when the list holds exactly one light. With two or more
            // lights, or a colour not listed below, the default pin is drawn at the first light's
            // position.
            if (trafficLights.firstOrNull() != null && trafficLights.size == 1) {
                when (trafficLights.first().color) {
                    LaneItem.LightColor.GREEN -> {
                        pinId = "traffic-light-pin-green"
                    }
                    LaneItem.LightColor.ORANGE -> {
                        pinId = "traffic-light-pin-orange"
                    }
                    LaneItem.LightColor.RED -> {
                        pinId = "traffic-light-pin-red"
                    }
                    else -> {}
                }
            }

            val centerFeature = Feature.fromGeometry(Point.fromLngLat(longitude, latitude, null))
            // The chosen pin id is stored under the "image" property of the feature.
            centerFeature.addStringProperty("image", pinId)
            val featureCollection = FeatureCollection.fromFeature(centerFeature)
            setCenterFeatures(featureCollection)
        } else {
            // Setting an empty collection removes any pin shown by an earlier call.
            val featureCollection = FeatureCollection.fromFeatures(emptyList())
            setCenterFeatures(featureCollection)
        }
    }

    companion object {
        /**
         * Returned by getOverlayId as this overlay's id.
         */
        internal const val LAYER_ID = "traffic-light"
    }
}
