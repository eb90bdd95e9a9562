package app.parking

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import nl.talririx.parking.domain.repository.ParkingLocationRepository
import org.maplibre.geojson.Point
import org.maplibre.geojson.Polygon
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
    /** A tapped pin's location (the map's parking start, androidx.compose.foundation.layout.ParkingPinClickHandler). */
    @JvmField internal val onLocationClicked: (Parking4411Location?) -> Any?,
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
    /** Zone code icons already drawn, by zone code id, so each bitmap is built once. */
    @JvmField val clickedLocationIds: MutableSet<Pair<String, BitmapDrawable>> = HashSet()
    /** The parking locations of the loaded geohashes; their pins come from these. */
    @JvmField val locations: MutableList<Parking4411Location> = ArrayList()
    /** The pin of the selected location, drawn in the pop-up source while it is visible. */
    @JvmField var lastClickedFeature: ClickedPin? = null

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
    @JvmField val pinSource: Lazy<GeoJsonSource> = lazy { GeoJsonSource(pinSourceId) }
    @JvmField val polygonSource: Lazy<GeoJsonSource> = lazy { GeoJsonSource(polygonSourceId) }
    @JvmField val popUpSource: Lazy<GeoJsonSource> = lazy { GeoJsonSource(popUpSourceId) }
    @JvmField val borderedOuterLineSource: Lazy<GeoJsonSource> = lazy { GeoJsonSource(borderedLineSourceId) }

    /** A selected location's pin: where it stands, its pop-out image, and whether it shows. */
    data class ClickedPin(val latitude: Double, val longitude: Double, val image: String, val visible: Boolean)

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
        CurrentVisibleFeaturesJob(this).invoke()
    }

    fun selectLocation(location: Parking4411Location?) {
        selectedLocation = location
        lastClickedFeature = location?.let {
            ClickedPin(it.lat, it.lng, String.format(popOutIconFormat, it.databaseId), true)
        }
        updateSelectedPin(location)
    }

    fun updateSelectedPin(location: Parking4411Location?) {
        refreshOverlay()
    }

    /** Tells the listener whether the overlay still waits for its first location. */
    suspend fun setLoadingActiveCoroutine() {
        if (hasInitialLocation) overlayListener.setFlagOff() else overlayListener.setFlagOn()
    }

    /** Loads the zones and locations of [geoHashes] from the local parking store, replacing those held. */
    suspend fun loadZones(geoHashes: List<*>) {
        val hashes = geoHashes.filterIsInstance<GeoHash>()
        val repository = ParkingLocationRepository.getInstance(appContext)
        val newZones = repository.getParkingZonesByGeoHashes(hashes)
        val newLocations = repository.getParkingLocationsByGeoHashes(hashes)
        synchronized(zones) {
            zones.clear()
            zones.addAll(newZones.distinctBy { it.databaseId })
        }
        synchronized(locations) {
            locations.clear()
            locations.addAll(newLocations)
        }
        hasInitialLocation = true
    }

    /** The pin features of all held locations, each made by [match] (location, selected, list). */
    fun filterFeatures(match: Function3<Any?, Any?, Any?, Any?>): ArrayList<Feature> {
        val features = ArrayList<Feature>()
        val selected = selectedLocation
        synchronized(locations) {
            for (location in locations) {
                @Suppress("UNCHECKED_CAST")
                val found = match(location, selected, ArrayList<Feature>()) as? List<Feature>
                if (found != null) features.addAll(found)
            }
        }
        return features
    }

    /**
     * Adds [location]'s pin to [results] and returns it. The pin carries the zone code icon's id and
     * text and its position as text; the selected location's pin is left out, its pop-up shows it.
     */
    fun matchesFeature(location: Parking4411Location, selected: Parking4411Location?, results: ArrayList<*>): ArrayList<Feature> {
        @Suppress("UNCHECKED_CAST")
        val list = results as ArrayList<Feature>
        if (selected != null && selected.databaseId == location.databaseId) return list
        val feature = Feature.fromGeometry(Point.fromLngLat(location.lng, location.lat))
        feature.addStringProperty("databaseId", location.databaseId)
        feature.addStringProperty("zoneCodeId", String.format(popOutIconFormat, location.databaseId))
        feature.addStringProperty("zoneCodeB2CCode", location.b2c_code)
        feature.addStringProperty("locationLat", location.lat.toString())
        feature.addStringProperty("locationLng", location.lng.toString())
        list.add(feature)
        return list
    }

    companion object {
        /** The zone's area as a polygon (outer ring, then its holes); null for a zone without geometry. */
        @JvmStatic
        fun createZoneFeature(overlay: ParkingPinOverlay, zone: Parking4411Zone): Feature? {
            if (zone.geometry_outer.isEmpty()) return null
            val rings = ArrayList<List<Point>>()
            rings.add(zone.geometry_outer.map { Point.fromLngLat(it.longitude, it.latitude) })
            zone.geometry_inner.filter { it.isNotEmpty() }.forEach { ring ->
                rings.add(ring.map { Point.fromLngLat(it.longitude, it.latitude) })
            }
            val feature = Feature.fromGeometry(Polygon.fromLngLats(rings))
            feature.addStringProperty("databaseId", zone.databaseId)
            val selected = overlay.selectedLocation
            feature.addBooleanProperty("selected", selected != null && zone.parking4411DatabaseLocationIds.contains(selected.databaseId))
            return feature
        }

        @JvmStatic
        fun reload(overlay: ParkingPinOverlay) {
            overlay.refreshOverlay()
        }
    }
}
