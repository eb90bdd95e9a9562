/*
 * Hosts a MapLibre MapView for a car screen by adding it directly to the window manager, and
 * drives the view from the lifecycle passed to the constructor. onCreate runs on the main thread:
 * it builds the view in texture mode, adds and starts it, and hands readiness to MapReadyListener.
 * onDestroy undoes those steps in reverse and cancels the norsavex scope. The surface size is
 * stored in fields that createLayoutParams reads, so setSurfaceSize can re-layout a live view or
 * size one that does not exist yet. Traffic-light updates and norsavex plates are collected only
 * between ON_START and ON_STOP.
 */
package app.car.map

import android.animation.ValueAnimator
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.PointF
import android.view.View
import android.view.WindowManager
import android.view.animation.DecelerateInterpolator
import androidx.appcompat.content.res.AppCompatResources
import androidx.car.app.CarContext
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.stringSetPreferencesKey
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.alerts.MapMarkerLayer
import app.alerts.NorsavexMapOverlay
import app.cits5.TrafficLightManager
import app.core.coroutines.getWindowManager
import app.core.coroutines.launchInScope
import app.eventbus.SubscriptionManager
import app.flow.contracts.FlowProvider
import app.listeners.FeatureFlags
import app.lifecycle.observer.FlowObserver
import app.map.MapLibreMapController
import app.map.trafficlight.TrafficLightLayer
import app.overlay2.MatrixSignsOverlay
import app.preferences.ext.Preference
import app.preferences.ext.dataStore
import dagger.hilt.android.EntryPointAccessors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.shareIn
import nl.talririx.fmcore.data.model.tol.Blankenburg
import org.maplibre.android.MapLibre
import org.maplibre.android.geometry.LatLng
import org.maplibre.android.maps.MapLibreMap
import org.maplibre.android.maps.MapLibreMapOptions
import org.maplibre.android.maps.MapView
import rge.tech.usuarios.R

class CarMapLibreMapContainer(
    val carContext: CarContext,
    lifecycle: Lifecycle,
) : DefaultLifecycleObserver {

    var mapView: MapView? = null
    var mapLibre: MapLibreMap? = null
    var mapController: MapLibreMapController? = null
    private var surfaceWidth: Int? = null
    private var surfaceHeight: Int? = null
    /**
     * Holds the zoom animation currently running; animateZoom cancels it before starting another,
     * so two animators never drive the zoom at once.
     */
    private var zoomAnimator: ValueAnimator? = null
    /**
     * Holds the id that overlayManager.addMarker returned for the current parking pin, or null
     * before any pin has been added.
     */
    private var parkingPinId: Int? = null
    private val subscriptions = SubscriptionManager()
    /**
     * Created in onCreate only when the norsavex flag is on; onDestroy cancels it and clears it.
     */
    private var norsavexScope: CoroutineScope? = null
    var firstLaunch = true
    val featureFlags: FeatureFlags = EntryPointAccessors.fromApplication(carContext.applicationContext, FlowProvider::class.java).flow3

    val overlayManager = MapMarkerLayer(
        listOfNotNull(AppCompatResources.getDrawable(carContext, R.drawable.pin_parking)?.let { "parking_pin" to it }),
        overlayId = "parking_pin_overlay"
    )
    /**
     * Lazy, so the norsavex overlay is built only when plates are first emitted.
     */
    val mapStateHolder = lazy {
        NorsavexMapOverlay(carContext, Blankenburg.INSTANCE.pinLocations.mapTo(ArrayList()) { LatLng(it.latitude, it.longitude) })
    }

    val trafficBarController = TrafficLightLayer(carContext, true)
    val parkingController = MatrixSignsOverlay(carContext, true)

    /** True once the map is ready and its controller is set. */
    val isMapReady: Boolean
        get() = mapController != null

    /**
     * Registering as an observer is what makes onCreate and onDestroy run. Traffic lights from
     * lightsFlow go to the bar while the lifecycle is started, and a null list is passed on as
     * empty.
     */
    init {
        lifecycle.addObserver(this)
        FlowObserver(
            lifecycle,
            TrafficLightManager.lightsFlow,
            Lifecycle.Event.ON_START,
            Lifecycle.Event.ON_STOP
        ) { lights -> trafficBarController.updateTrafficLights(lights.orEmpty()) }
    }

    /**
     * Steps the zoom by exactly one level over 300 ms. For example, zooming in from 14.2 animates
     * to 15.2. Nothing happens when mapLibre is null. With a null point the animation still runs,
     * but ZoomAnimationListener skips every frame.
     */
    fun animateZoom(point: PointF?, zoomIn: Boolean) {
        zoomAnimator?.takeIf { it.isStarted }?.cancel()

        mapLibre?.zoom?.let { currentZoom ->
            val targetZoom = (currentZoom + if (zoomIn) 1.0 else -1.0).toFloat()

            val animator = ValueAnimator.ofFloat(currentZoom.toFloat(), targetZoom).apply {
                duration = 300L
                interpolator = DecelerateInterpolator()
                addUpdateListener(ZoomAnimationListener(point, this@CarMapLibreMapContainer))
            }
            zoomAnimator = animator
            animator.start()
        }
    }

    fun setSurfaceSize(width: Int, height: Int) {
        // Skips the relayout when the size is unchanged. Otherwise the size is stored on the main
        // thread; if mapView does not exist yet, the stored size is used when onCreate adds the
        // view.
        if (surfaceWidth == width && surfaceHeight == height) return
        launchInScope(Dispatchers.Main) {
            surfaceWidth = width
            surfaceHeight = height
            mapView?.let { mapView ->
                carContext.getWindowManager().updateViewLayout(mapView, createLayoutParams())
            }
        }
    }

    fun updateParkingPin(latLng: LatLng?) {
        // The previous pin is removed before a new one is added, so one call never leaves two
        // parking pins; a null latLng adds no new pin.
        parkingPinId?.let { overlayManager.removeMarker(it) }
        latLng?.let { parkingPinId = overlayManager.addMarker("parking_pin", it.latitude, it.longitude) }
    }

    /** Shows the map at [location] (a place the car screen points at, as the parking alert's zone); null returns the camera to the driver. */
    fun updateLocation(location: LatLng?) {
        if (location == null) mapController?.updateCameraMode() else mapController?.setScreenMiddle(location)
    }

    override fun onCreate(owner: LifecycleOwner) {
        // Initialises the MapLibre library, which must happen before a MapView is constructed.
        MapLibre.getInstance(carContext)

        launchInScope(Dispatchers.Main) {
            mapView = MapView(
                carContext,
                MapLibreMapOptions.createFromAttributes(carContext).apply {
                    textureMode(true)
                }
            ).apply {
                setLayerType(View.LAYER_TYPE_HARDWARE, Paint())
            }.also { mapView ->
                carContext.getWindowManager().addView(mapView, createLayoutParams())
                // The view is not attached to an activity, so this container calls its lifecycle
                // methods itself: onStart here, and onStop and onDestroy in onDestroy.
                mapView.onStart()
                mapView.getMapAsync(MapReadyListener(this@CarMapLibreMapContainer, mapView))
            }
            if (featureFlags.isNorsavexEnabled()) {
                val store = carContext.dataStore
                val preferencesScope = CoroutineScope(Dispatchers.Default + SupervisorJob()).also { norsavexScope = it }
                val norsavexLicensePlates = Preference(store, stringSetPreferencesKey("pref_norsavex_licenseplates"), emptySet<String>())
                // Shared in its own scope; only starts collecting once something subscribes
                Preference(store, stringPreferencesKey("pref_deprecated_version"), "").flow()
                    .distinctUntilChanged()
                    .shareIn(preferencesScope, SharingStarted.WhileSubscribed(), 0)
                // Reading mapStateHolder.value builds the overlay on the first emission. An empty
                // plate set hides the pins, and updateVisibility is applied on the main thread.
                FlowObserver(
                    owner.lifecycle,
                    norsavexLicensePlates.flow(),
                    Lifecycle.Event.ON_START,
                    Lifecycle.Event.ON_STOP
                ) { plates ->
                    val mapStateHolder = mapStateHolder.value
                    mapStateHolder.pinsVisible = plates.isNotEmpty()
                    launchInScope(Dispatchers.Main) {
                        mapStateHolder.updateVisibility()
                    }
                }
            }
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // The controller is stopped before the view is stopped, destroyed and removed from the
        // window manager. The view fields are nulled so isMapReady turns false and the other
        // methods stop touching the map.
        launchInScope(Dispatchers.Main) {
            mapController?.onStop()
            mapController = null
            mapView?.run {
                onStop()
                onDestroy()
                carContext.getWindowManager().removeView(this)
            }
            mapView = null
            norsavexScope?.cancel()
            norsavexScope = null
        }

        // Runs at once, while the teardown above runs later in the launched coroutine.
        subscriptions.clear()
    }

    /**
     * Width and height fall back to -1, which is MATCH_PARENT, until setSurfaceSize has supplied a
     * size. RGBX_8888 gives an opaque surface.
     */
    private fun createLayoutParams(): WindowManager.LayoutParams {
        return WindowManager.LayoutParams(
            surfaceWidth ?: -1,
            surfaceHeight ?: -1,
            WindowManager.LayoutParams.TYPE_PRIVATE_PRESENTATION,
            WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
            PixelFormat.RGBX_8888
        )
    }
}
