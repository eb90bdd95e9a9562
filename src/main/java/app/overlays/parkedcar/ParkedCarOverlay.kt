/*
 * Shows one parked-car pin on a MapLibre map while the drive state is IDLE, and hides it below a
 * zoom threshold. Each drive-state event launches an OverlayStartJob on the main-thread scope. The
 * job clears the pin, and on IDLE it reads a location, publishes it as a one-feature collection
 * through setCenterFeatures and keeps it in parkedFeatures. Zoom changes and dark-theme emissions
 * rerun style loading so the pin icon matches the theme. start must be called to subscribe to
 * drive-state events, and onDetach ends both the subscriptions and the scope.
 */
package app.overlays.parkedcar

import android.content.Context
import app.alerts.BaseMapOverlay
import app.core.coroutines.addImage
import app.core.coroutines.launchInScope
import app.config2.LocationCache
import app.eventbus.SubscriptionManager
import app.progress.PrefKeys
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import nl.talririx.fmcore.data.enums.MapZoomLevel
import nl.talririx.fmcore.models.enums.DriveState
import nl.talririx.fmcore.models.eventbuses.DarkThemeFlow
import nl.talririx.fmcore.models.eventbuses.DriveStateBus
import org.maplibre.android.maps.Style
import org.maplibre.geojson.Feature
import org.maplibre.geojson.FeatureCollection
import org.maplibre.geojson.Point
import rge.tech.usuarios.R

class ParkedCarOverlay(private val context: Context) : BaseMapOverlay() {
    /**
     * Only the first job reads the stored preferences. It is set false even when they are missing,
     * so every later job uses LocationCache instead.
     */
    private var useStoredLocation = true
    private val subscriptions = SubscriptionManager()
    private val darkThemeFlow = DarkThemeFlow.darkThemeFlow
    private val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())
    /**
     * Lower bound of the Intercity range: a zoom below it empties the overlay.
     */
    private val zoomThreshold = MapZoomLevel.Intercity.zoomLevelRange.first
    private val overlayId = "parked-car"

    /**
     * Last level handled, so zoom changes that give an equal MapZoomLevel are skipped.
     */
    private var zoomLevel: MapZoomLevel? = null
    /**
     * Last published pin, kept so it can be shown again after zooming back above the threshold;
     * null while there is no pin.
     */
    private var parkedFeatures: FeatureCollection? = null

    init {
        // Each theme emission unloads and reloads the current style, which re-adds the night or
        // day icon; nothing happens while no style is loaded.
        scope.launch {
            darkThemeFlow.collect {
                getLoadedStyle()?.apply {
                    onStyleUnloaded(this)
                    onStyleLoaded(this)
                }
            }
        }
    }

    override fun getOverlayId(): String = overlayId

    override fun onMapIdle() {}

    override fun onZoomChanged(zoom: Double) {
        this.zoom = zoom

        val currentZoomLevel = zoomLevel
        // For example, zoom 12.6 rounds to 13, so the work runs only when MapZoomLevel(13) differs
        // from the stored level.
        if(currentZoomLevel == null || currentZoomLevel != MapZoomLevel(zoom.roundToInt())) {
            // The threshold test uses the raw zoom, not the rounded one.
            if (zoom < zoomThreshold) {
                launchInScope(Dispatchers.Main) {
                    setCenterFeatures(FeatureCollection.fromFeatures(emptyList()))
                }
            } else getLoadedStyle()?.apply {
                onStyleUnloaded(this)
                onStyleLoaded(this)
                parkedFeatures?.let { setCenterFeatures(it) }
            }
            zoomLevel = MapZoomLevel(zoom.roundToInt())
        }
    }

    override fun onStyleLoaded(style: Style) {
        super.onStyleLoaded(style)

        // Load icon
        addImage(style, context, PARKED_CAR_PIN_ID, when(darkThemeFlow.value) {
            true -> R.drawable.pin_parked_car_night
            else -> R.drawable.ic_my_parked_location_pin
        })

    }

    override fun start() {
        subscriptions.add(DriveStateBus.getBusDriveStateChanged().subscribe { state ->
            scope.launch {
                OverlayStartJob(state).start()
            }
        })
    }

    override fun onDetach() {
        subscriptions.clear()
        scope.cancel()
    }

    private inner class OverlayStartJob(private val state: DriveState) {
        suspend fun start() {
            withContext(Dispatchers.Main) {
                // Clearing first means any state other than IDLE leaves the overlay empty.
                parkedFeatures = null
                setCenterFeatures(FeatureCollection.fromFeatures(emptyList()))
            }
            if (state != DriveState.IDLE) return

            var lastKnownLatInSeconds: Double? = null
            var lastKnownLonInSeconds: Double? = null
            if (useStoredLocation) {
                val lastKnownLat = PrefKeys.PARKED_CAR_LATITUDE.read(context)
                val lastKnownLon = PrefKeys.PARKED_CAR_LONGITUDE.read(context)
                // Both stored values must be non-null and non-empty before they are parsed.
                if (lastKnownLat != null && lastKnownLon != null
                    && lastKnownLat.isNotEmpty() && lastKnownLon.isNotEmpty()) {
                    lastKnownLatInSeconds = lastKnownLat.toDouble()
                    lastKnownLonInSeconds = lastKnownLon.toDouble()
                }
                useStoredLocation = false
            }
            else {
                val lastGoodLocation = LocationCache.lastLocation
                if (lastGoodLocation != null) {
                    lastKnownLatInSeconds = lastGoodLocation.latitude
                    lastKnownLonInSeconds = lastGoodLocation.longitude
                }
            }
            withContext(Dispatchers.Main) {
                // When no source gave both coordinates, the empty collection set above stays in
                // place.
                if (lastKnownLatInSeconds != null && lastKnownLonInSeconds != null) {
                    // Create the GeoJson FeatureCollection
                    Feature.fromGeometry(Point.fromLngLat(lastKnownLonInSeconds, lastKnownLatInSeconds, null)).apply {
                        // Point.fromLngLat above takes longitude first, and this property names
                        // the icon added in onStyleLoaded.
                        addStringProperty("image", PARKED_CAR_PIN_ID)
                    }.let { FeatureCollection.fromFeature(it) }.apply {
                        parkedFeatures = this
                        setCenterFeatures(this)
                    }
                }
            }
        }
    }

    companion object {
        private const val PARKED_CAR_PIN_ID = "parked-car-pin"
    }

}
