/*
 * A map overlay that shows one pin at a fixed coordinate, only at city zoom and closer. Zoom
 * changes reload the overlay's style additions only when the rounded zoom moves to another
 * MapZoomLevel, and below the city threshold they are only unloaded. DarkThemeFlow is collected
 * from construction in a main-thread scope, and each theme change reloads the style so the pin
 * image for that theme is added. onMapIdle supplies the pin feature, and onDetach cancels the
 * scope.
 */
package app.maplibre.overlay

import android.content.Context
import app.alerts.BaseMapOverlay
import app.core.coroutines.addImage
import app.core.coroutines.launchInScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import nl.talririx.fmcore.data.enums.MapZoomLevel
import nl.talririx.fmcore.models.eventbuses.DarkThemeFlow
import org.maplibre.android.maps.Style
import org.maplibre.geojson.Feature
import org.maplibre.geojson.FeatureCollection
import org.maplibre.geojson.Point
import rge.tech.usuarios.R
import kotlin.math.roundToInt

class HqMapOverlay(private val context: Context) : BaseMapOverlay() {

    override fun getOverlayId(): String =
        "fm_hq"

    private val darkThemeFlow = DarkThemeFlow.darkThemeFlow
    private var currentZoomLevel: MapZoomLevel? = null
    /**
     * SupervisorJob keeps one failing child from cancelling the scope. The scope lives until
     * onDetach cancels it.
     */
    private val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    init {
        scope.launch {
            darkThemeFlow.collect(DarkThemeCollector())
        }
    }

    /**
     * The lowest zoom of the City range; below it the pin is removed.
     */
    private val cityZoomThreshold = MapZoomLevel.City.zoomLevelRange.start

    override fun onZoomChanged(mapZoom: Double) {
        zoom = mapZoom

        // don't do a full reloading unless we are crossing zoom states
        if (currentZoomLevel == MapZoomLevel(mapZoom.roundToInt())) {
            return
        }

        if (mapZoom < cityZoomThreshold) {
            // The removal is launched on the main dispatcher rather than run inline like the
            // reload branch.
            launchInScope(Dispatchers.Main) {
                getLoadedStyle()?.let { onStyleUnloaded(it) }
            }
        } else {
            getLoadedStyle()?.let {
                onStyleUnloaded(it)
                onStyleLoaded(it)
            }
        }
        // Recorded only after the reload, so the next change compares against the level just
        // applied.
        currentZoomLevel = MapZoomLevel(mapZoom.roundToInt())
    }

    override fun onStyleLoaded(style: Style) {
        super.onStyleLoaded(style)

        // The pin image is chosen from the theme at load time, so a theme change needs a reload to
        // swap it.
        style.addImage(
            context,
            "fm_hq_pin",
            if (darkThemeFlow.value) R.drawable.pin_fm_hq_night else R.drawable.ic_fm_hq_pin,
        )
    }

    override fun onMapIdle() {
        // add the actual source
        val fmHq = Feature.fromGeometry(Point.fromLngLat(5.550505, 52.039419, null)).apply {
            addStringProperty("image", "fm_hq_pin")
        }
        val featureCollection = FeatureCollection.fromFeature(fmHq)
        setCenterFeatures(featureCollection)
    }

    override fun onDetach() {
        scope.cancel(null)
    }

    private inner class DarkThemeCollector : FlowCollector<Boolean> {
        override suspend fun emit(value: Boolean) {
            getLoadedStyle()?.let {
                onStyleUnloaded(it)
                // Mirrors onZoomChanged: below the city threshold a theme change only removes the
                // pin.
                if (zoom >= cityZoomThreshold) onStyleLoaded(it)
            }
        }
    }
}
