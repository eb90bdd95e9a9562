package app.map

import android.content.Context
import android.graphics.Color
import app.alerts.BaseMapOverlay
import app.alerts.MapOverlay
import app.camera.CameraUtils
import app.camera.MapListener
import app.core.coroutines.addLayerSafely
import app.core.coroutines.addSourceSafely
import app.eventbus.SubscriptionManager
import app.location2.LocationStates
import app.log2.AppLog
import app.map.overlay2.MapLibreOverlayManager
import app.map.overlay2.cameraIdle
import app.map.overlay2.zoomChanged
import app.preferences.ext.AppPreferences
import app.preferences.ext.dataStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import nl.talririx.fmcore.data.enums.MapLibreStyle
import nl.talririx.fmcore.data.enums.MapZoomLevel
import nl.talririx.fmcore.models.data.Target
import org.maplibre.android.camera.CameraPosition
import org.maplibre.android.camera.CameraUpdateFactory
import org.maplibre.android.geometry.LatLng
import org.maplibre.android.geometry.LatLngBounds
import org.maplibre.android.maps.MapLibreMap
import org.maplibre.android.maps.MapView
import org.maplibre.android.maps.Style
import org.maplibre.android.style.expressions.Expression
import org.maplibre.android.style.layers.LineLayer
import org.maplibre.android.style.layers.Property
import org.maplibre.android.style.layers.PropertyFactory
import org.maplibre.android.style.sources.GeoJsonSource
import org.maplibre.geojson.Feature
import org.maplibre.geojson.FeatureCollection
import org.maplibre.geojson.LineString
import org.maplibre.geojson.Point
import org.maplibre.geojson.utils.PolylineUtils
import org.maplibre.navigation.android.navigation.v5.models.DirectionsRoute
import org.maplibre.navigation.android.navigation.v5.navigation.MapLibreNavigation

/**
 * Drives one MapLibre map: its style, the overlays on it, the drawn routes and the camera (which
 * follows the user's location unless the user looks around freely or the mode is STATIC).
 *
 * The controller can be built before the map exists; calls that need the map do nothing until
 * [attachMap].
 */
class MapLibreMapController @JvmOverloads constructor(
    context: Context,
    configuration: MapLibreOverlayManager.Configuration = MapLibreOverlayManager.Configuration.DEFAULT,
) {
    val context: Context = context.applicationContext

    val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    /** Overlay and style work, run in order; the overlays a job adds (the standing set) start with the map. */
    val coroutineHelper = MapJobQueue(scope) { startOverlays() }

    val overlayManager = MapLibreOverlayManager(this.context, configuration)

    val cameraController = CameraController(this)

    lateinit var mapLibreMap: MapLibreMap

    var mapView: MapView? = null

    /** The screen's listener: camera, pins and map load. */
    var listener: MapListener? = null

    /** A second listener a sheet on top of the map installs while it is shown. */
    var mapControllerListener: MapListener? = null

    /** The listener of the car screen's map events. */
    var mapEventListener: MapListener? = null

    private val listeners = mutableListOf<MapListener>()

    /** The style the screen asks for; [mapStyle] is the one loaded last. */
    var styleMode: CameraUtils.MapStyleMode = CameraUtils.MapStyleMode.FM_LIGHT

    var mapStyle: CameraUtils.MapStyleMode? = null

    val styleUrl: String
        get() = if (styleMode == CameraUtils.MapStyleMode.FM_DARK) STYLE_URL_DARK else STYLE_URL_LIGHT

    var controlMode: CameraUtils.MapControlMode = CameraUtils.MapControlMode.DEFAULT
        set(value) {
            field = value
            if (value == CameraUtils.MapControlMode.STATIC) setFreeLook()
        }

    /** The zoom the camera uses while tracking north up. */
    var zoomLevel: Double = DEFAULT_ZOOM

    /** While tracking, whether the map turns with the driving direction. */
    var followLocation: Boolean = true

    /** Whether the camera is on the user's location; false while the user looks around. */
    var isTracking: Boolean = true
        private set

    /** True until the first route after start has put the camera back in its mode. */
    var startupPending: Boolean = true

    /** Left, top, right and bottom padding of the map's content, in pixels. */
    val mapPadding = IntArray(4)

    @JvmField
    var cameraIdleJob: Job? = null

    var navigation: MapLibreNavigation? = null
        private set

    private var started = false
    private val startedOverlays = mutableSetOf<MapOverlay>()
    private val subscriptions = SubscriptionManager()
    private var lastZoomLevel: MapZoomLevel? = null

    private var routes: List<DirectionsRoute> = emptyList()
    private var primaryRouteIndex = 0
    private var drawnRoute: List<Point>? = null
    private val routeSource by lazy { GeoJsonSource(ROUTE_SOURCE_ID) }
    private val routeLayer by lazy {
        LineLayer(ROUTE_LAYER_ID, ROUTE_SOURCE_ID).withProperties(
            PropertyFactory.lineColor(Color.parseColor(ROUTE_COLOR)),
            PropertyFactory.lineWidth(6f),
            PropertyFactory.lineCap(Property.LINE_CAP_ROUND),
            PropertyFactory.lineJoin(Property.LINE_JOIN_ROUND),
        ).also { it.setFilter(Expression.eq(Expression.get(PRIMARY_PROPERTY), Expression.literal(true))) }
    }
    private val alternativeRouteLayer by lazy {
        LineLayer(ALTERNATIVE_ROUTE_LAYER_ID, ROUTE_SOURCE_ID).withProperties(
            PropertyFactory.lineColor(Color.parseColor(ALTERNATIVE_ROUTE_COLOR)),
            PropertyFactory.lineWidth(5f),
            PropertyFactory.lineCap(Property.LINE_CAP_ROUND),
            PropertyFactory.lineJoin(Property.LINE_JOIN_ROUND),
        ).also { it.setFilter(Expression.eq(Expression.get(PRIMARY_PROPERTY), Expression.literal(false))) }
    }

    fun isMapLibreMapInitialized(): Boolean = ::mapLibreMap.isInitialized

    fun attachMap(map: MapLibreMap) {
        mapLibreMap = map
        map.setPadding(mapPadding[0], mapPadding[1], mapPadding[2], mapPadding[3])
        map.addOnCameraMoveStartedListener { reason ->
            if (reason == MapLibreMap.OnCameraMoveStartedListener.REASON_API_GESTURE) setFreeLook()
        }
        map.addOnCameraMoveListener { onCameraMove() }
        map.addOnCameraIdleListener { onCameraIdle() }
        map.addOnMoveListener(MapMoveListener(this))
        map.addOnScaleListener(ScaleTiltListener(this))
        map.addOnMapClickListener { latLng ->
            val pin = overlayManager.findPinAt(map, latLng)
            if (pin != null) {
                notifyListeners { it.onPinClicked(pin) }
            } else {
                notifyListeners { it.onMapClick() }
            }
            pin != null
        }
        val loaded = map.style
        if (loaded != null && loaded.isFullyLoaded) {
            applyStyleTweaks(loaded)
        } else {
            mapStyle = styleMode
            // the style chosen on the map-style sheet, else the asset style (as MapThemeChangedCoroutine loads it)
            scope.launch {
                val chosen = MapLibreStyle.fromName(AppPreferences(context.dataStore).overrideMapStyle.get()).url
                map.setStyle(Style.Builder().fromUri(chosen ?: styleUrl)) { style ->
                    applyStyleTweaks(style)
                    notifyListeners { it.onMapLoaded() }
                }
            }
        }
    }

    fun start() = onStart()

    fun onStart() {
        if (started) return
        started = true
        subscriptions.add(LocationStates.getRealTimeLocation().subscribe(LocationForwarder(cameraController)))
        startOverlays()
    }

    private fun startOverlays() {
        if (!started) return
        synchronized(overlayManager) {
            startedOverlays.retainAll { started -> overlayManager.activeOverlays.any { it === started } }
            overlayManager.activeOverlays.forEach { if (it is MapOverlay && startedOverlays.add(it)) it.onStart() }
        }
    }

    fun onStop() {
        if (!started) return
        started = false
        subscriptions.clear()
        cameraIdleJob?.cancel()
        cameraIdleJob = null
        synchronized(overlayManager) {
            startedOverlays.forEach { it.onStop() }
            startedOverlays.clear()
        }
    }

    /** Puts the overlays and the drawn routes on a newly loaded style. */
    fun applyStyleTweaks(style: Style) {
        style.addSourceSafely(routeSource)
        style.addLayerSafely(alternativeRouteLayer)
        style.addLayerSafely(routeLayer)
        overlayManager.onStyleLoaded(style)
        updateRouteSource()
    }

    /** Reloads the overlays' data from the current camera position. */
    fun reload() {
        synchronized(overlayManager) {
            overlayManager.activeOverlays.forEach { it.onMapIdle() }
        }
        onCameraIdle()
    }

    fun addCustomOverlay(overlay: BaseMapOverlay) {
        synchronized(overlayManager) {
            if (overlayManager.activeOverlays.contains(overlay)) return
            overlayManager.activeOverlays.add(overlay)
            overlay.start()
            overlayManager.style?.let { style ->
                try {
                    overlay.onStyleLoaded(style)
                } catch (e: Exception) {
                    AppLog.logError("[MapLibreOverlayManager] Exception adding style for overlay: $e")
                }
            }
            overlay.onMapIdle()
            startOverlays()
        }
    }

    fun removeAllOverlays() {
        synchronized(overlayManager) {
            startedOverlays.forEach { it.onStop() }
            startedOverlays.clear()
            overlayManager.clearOverlays()
        }
    }

    fun addListener(listener: MapListener) {
        listeners.add(listener)
        // A layer handed on as a listener (the overlay mode's fuel stations) is drawn on the style too.
        if (listener is BaseMapOverlay) addCustomOverlay(listener)
    }

    fun removeListeners() {
        synchronized(overlayManager) {
            listeners.filterIsInstance<BaseMapOverlay>().forEach { overlay ->
                overlayManager.style?.let { overlay.onStyleUnloaded(it) }
                if (overlay is MapOverlay && startedOverlays.remove(overlay)) overlay.onStop()
                overlayManager.activeOverlays.remove(overlay)
            }
        }
        listeners.clear()
    }

    fun setNavigation(navigation: MapLibreNavigation?) {
        this.navigation = navigation
    }

    fun setPadding(padding: Array<Int>) {
        padding.forEachIndexed { index, value -> if (index < mapPadding.size) mapPadding[index] = value }
        if (isMapLibreMapInitialized()) {
            mapLibreMap.setPadding(mapPadding[0], mapPadding[1], mapPadding[2], mapPadding[3])
        }
    }

    // Camera

    /** The user moves the map: the camera stops tracking until the mode is restored. */
    fun setFreeLook() {
        if (!isTracking) return
        isTracking = false
        notifyListeners { it.onFollowModeChanged(false) }
    }

    /** Puts the camera back in its mode: on the user's location, unless the mode is STATIC. */
    fun updateCameraMode() {
        if (controlMode == CameraUtils.MapControlMode.STATIC) return
        if (!isTracking) {
            isTracking = true
            notifyListeners { it.onFollowModeChanged(true) }
        }
        cameraController.lastLocation?.let { cameraController.onLocationChanged(it) }
    }

    fun startFollowing() {
        followLocation = true
        updateCameraMode()
    }

    fun stopFollowing() {
        setFreeLook()
    }

    fun applyCamera(position: CameraPosition, animated: Boolean) {
        if (!isMapLibreMapInitialized()) return
        val update = CameraUpdateFactory.newCameraPosition(position)
        if (animated) mapLibreMap.animateCamera(update) else mapLibreMap.moveCamera(update)
    }

    fun animateToPosition(target: Target, bearing: Double, tilt: Double, zoom: Float) {
        setFreeLook()
        applyCamera(
            CameraPosition.Builder()
                .target(LatLng(target.lat, target.lng))
                .bearing(bearing)
                .tilt(tilt)
                .zoom(zoom.toDouble())
                .build(),
            animated = true,
        )
    }

    /**
     * Fits all targets in view with the given padding in pixels; a zoom above 0 is the most the
     * camera zooms in.
     */
    fun fitBoundsWithPadding(targets: List<Target>, left: Int, top: Int, right: Int, bottom: Int, zoom: Float) {
        if (!isMapLibreMapInitialized() || targets.isEmpty()) return
        setFreeLook()
        if (targets.size == 1) {
            val target = targets.first()
            applyCamera(CameraPosition.Builder().target(LatLng(target.lat, target.lng)).build(), animated = true)
            return
        }
        val bounds = LatLngBounds.Builder().apply {
            targets.forEach { include(LatLng(it.lat, it.lng)) }
        }.build()
        val position = mapLibreMap.getCameraForLatLngBounds(bounds, intArrayOf(left, top, right, bottom)) ?: return
        val fitted = if (zoom > 0 && position.zoom > zoom) {
            CameraPosition.Builder(position).zoom(zoom.toDouble()).build()
        } else {
            position
        }
        applyCamera(CameraPosition.Builder(fitted).bearing(0.0).tilt(0.0).build(), animated = true)
    }

    /** Centres the camera on a point the screen chose, leaving the tracking mode. */
    fun setScreenMiddle(latLng: LatLng?) {
        latLng ?: return
        setFreeLook()
        applyCamera(CameraPosition.Builder().target(latLng).build(), animated = true)
    }

    fun clearSelection() {
        notifyListeners { it.onPinSelected(null) }
    }

    fun onCameraMove() {
        if (!isMapLibreMapInitialized()) return
        val position = mapLibreMap.cameraPosition
        val zoomLevel = MapZoomLevel.invoke(position.zoom.toInt())
        if (zoomLevel != lastZoomLevel) {
            lastZoomLevel = zoomLevel
            notifyListeners { it.onZoomLevelChanged(zoomLevel) }
        }
        notifyListeners {
            it.onZoomChanged(position.zoom)
            it.onCameraChanged(position)
        }
        synchronized(overlayManager) {
            overlayManager.activeOverlays.forEach { overlay -> overlay.onCameraMove(position) }
        }
    }

    private fun onCameraIdle() {
        if (!isMapLibreMapInitialized()) return
        val position = mapLibreMap.cameraPosition
        notifyListeners { it.onMapIdle() }
        cameraIdleJob?.cancel()
        cameraIdleJob = scope.launch {
            overlayManager.zoomChanged(position.zoom)
            position.target?.let { overlayManager.cameraIdle(it) }
        }.also { job -> job.invokeOnCompletion { ClearErrorHandler(this).invoke(it) } }
    }

    private inline fun notifyListeners(event: (MapListener) -> Unit) {
        listener?.let(event)
        mapControllerListener?.let(event)
        mapEventListener?.let(event)
        listeners.toList().forEach(event)
    }

    // Routes

    /** Shows one route; the camera mode is kept. */
    fun addRoute(route: DirectionsRoute) {
        addRoutes(0, listOf(route))
    }

    /** Shows routes with the one at primaryIndex highlighted. */
    fun addRoutes(primaryIndex: Int, routes: List<DirectionsRoute>) {
        this.routes = ArrayList(routes)
        primaryRouteIndex = primaryIndex
        drawnRoute = null
        updateRouteSource()
    }

    /** Draws a plain route line through the points (LatLng or Point). */
    fun drawRoute(points: List<*>?) {
        routes = emptyList()
        drawnRoute = points?.mapNotNull { point ->
            when (point) {
                is Point -> point
                is LatLng -> Point.fromLngLat(point.longitude, point.latitude)
                is com.google.android.gms.maps.model.LatLng -> Point.fromLngLat(point.longitude, point.latitude)
                else -> null
            }
        }
        updateRouteSource()
    }

    fun removeRoute() {
        routes = emptyList()
        drawnRoute = null
        updateRouteSource()
    }

    /** The features of the drawn routes: one line per route, flagged primary or not. */
    fun routeFeatures(): List<Feature> {
        val features = ArrayList<Feature>()
        drawnRoute?.takeIf { it.size > 1 }?.let { points ->
            features.add(Feature.fromGeometry(LineString.fromLngLats(points)).apply { addBooleanProperty(PRIMARY_PROPERTY, true) })
        }
        routes.forEachIndexed { index, route ->
            val geometry = route.geometry() ?: return@forEachIndexed
            val points = PolylineUtils.decode(geometry, ROUTE_PRECISION)
            if (points.size < 2) return@forEachIndexed
            features.add(
                Feature.fromGeometry(LineString.fromLngLats(points)).apply {
                    addBooleanProperty(PRIMARY_PROPERTY, index == primaryRouteIndex)
                }
            )
        }
        // The primary route goes last, so it is drawn over the alternatives.
        return features.sortedBy { it.getBooleanProperty(PRIMARY_PROPERTY) }
    }

    private fun updateRouteSource() {
        val style = overlayManager.style ?: return
        if (!style.isFullyLoaded) return
        routeSource.setGeoJson(FeatureCollection.fromFeatures(routeFeatures()))
    }

    companion object {
        const val DEFAULT_ZOOM = 15.5
        const val STYLE_URL_LIGHT = "asset://map_style_light.json"
        const val STYLE_URL_DARK = "asset://map_style_dark.json"
        private const val ROUTE_SOURCE_ID = "map-controller-route-source"
        private const val ROUTE_LAYER_ID = "map-controller-route-layer"
        private const val ALTERNATIVE_ROUTE_LAYER_ID = "map-controller-alternative-route-layer"
        private const val PRIMARY_PROPERTY = "primary"
        private const val ROUTE_COLOR = "#2D7FF9"
        private const val ALTERNATIVE_ROUTE_COLOR = "#A0A7B4"
        private const val ROUTE_PRECISION = 6
    }
}
