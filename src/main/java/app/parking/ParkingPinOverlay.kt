package app.parking

import android.content.Context
import app.alerts.BaseMapOverlay
import app.camera.MapListener
import app.map.MapLibreMapController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import map.MapFragmentFlagToggle
import nl.talririx.fmcore.data.model.geohash.GeoHash
import nl.talririx.parking.domain.model.Parking4411Location
import nl.talririx.parking.domain.model.Parking4411Session
import nl.talririx.parking.domain.model.Parking4411Zone
import rge.tech.usuarios.R
import org.maplibre.android.maps.MapLibreMap
import org.maplibre.android.maps.Style
import org.maplibre.android.style.layers.FillLayer
import org.maplibre.android.style.layers.SymbolLayer
import org.maplibre.android.style.sources.GeoJsonSource
import org.maplibre.geojson.Feature
import kotlin.time.Duration

/**
 * The parking overlay of the map: pins, zone polygons, zone outlines, zone code labels and the
 * pop-up of the selected location, loaded per geohash around the camera centre.
 */
class ParkingPinOverlay internal constructor(
    @JvmField val appContext: Context,
    @JvmField internal val overlayListener: MapFragmentFlagToggle,
) : BaseMapOverlay(), MapListener {

    var map: MapLibreMap? = null
    var mapController: MapLibreMapController? = null

    @JvmField val pinSourceId = "parking-pin-source"
    @JvmField val polygonSourceId = "parking-polygon-source"
    @JvmField val polygonLayerId = "parking-polygon-layer"
    @JvmField val borderedLineSourceId = "parking-bordered-line-source"
    @JvmField val borderedLineLayerId = "parking-bordered-line-layer"
    @JvmField val zoneCodeSourceId = "parking-zone-code-source"
    @JvmField val zoneCodeLayerId = "parking-zone-code-layer"
    @JvmField val popUpSourceId = "parking-pop-up-source"
    @JvmField val popUpLayerId = "parking-pop-up-layer"
    @JvmField val popOutIconFormat = "parking-pop-out-%s"

    @JvmField val selectedPinColor = R.color.fmx_parking_blue
    @JvmField val unselectedPinColor = R.color.fmx_parking_blue

    @JvmField val zones: MutableList<Parking4411Zone> = ArrayList()
    @JvmField var visibleFeatures: List<Feature> = emptyList()
    @JvmField val loadedImageIds: MutableSet<String> = HashSet()
    @JvmField val clickedLocationIds: MutableSet<String> = HashSet()

    @JvmField val geoHashLock = Any()
    @JvmField var previousGeoHash: GeoHash? = null

    @JvmField val startScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    @JvmField val loadScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    @JvmField val refreshScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    @JvmField var isStarted = false
    @JvmField var isReady = false
    @JvmField var isFirstCameraUpdate = true
    @JvmField var hasInitialLocation = false

    @JvmField var activeSession: Parking4411Session? = null
    @JvmField var selectedLocation: Parking4411Location? = null

    @JvmField val zoneCodeSource: Lazy<GeoJsonSource> = lazy { GeoJsonSource(zoneCodeSourceId) }
    @JvmField val polygonFillLayer: Lazy<FillLayer> = lazy { FillLayerFactory(this, appContext).invoke() as FillLayer }
    @JvmField val pinSymbolLayer: Lazy<SymbolLayer> = lazy { SymbolLayer("parking-pin-layer", pinSourceId) }

    fun getStyle(): Style? = mapStyle

    override fun getOverlayId(): String = "parking"

    override fun onMapIdle() {}

    override fun onZoomChanged(toZoom: Double) {
        super<BaseMapOverlay>.onZoomChanged(toZoom)
    }

    override fun onDetach() {
        startScope.coroutineContext[kotlinx.coroutines.Job]?.cancel()
        loadScope.coroutineContext[kotlinx.coroutines.Job]?.cancel()
        refreshScope.coroutineContext[kotlinx.coroutines.Job]?.cancel()
    }

    fun refreshOverlay() {
        refreshScope.launch { RefreshOverlayJob(this@ParkingPinOverlay).invoke() }
    }

    suspend fun refreshAfterDelay(refreshDelay: Duration) {
        delay(refreshDelay)
        refreshOverlay()
    }

    fun updateVisibleFeatures() {
        refreshOverlay()
    }

    fun selectLocation(location: Parking4411Location?) {
        selectedLocation = location
        updateSelectedPin(location)
    }

    fun updateSelectedPin(location: Parking4411Location?) {
        refreshOverlay()
    }

    companion object {
        @JvmStatic
        fun reload(overlay: ParkingPinOverlay) {
            overlay.refreshOverlay()
        }
    }
}
