/*
 * Draws two report trace lines and a look-ahead polyline on the map as MapLibre line layers, each
 * fed by its own GeoJSON source and placed above the annotation points layer. Two preferences are
 * read once in a coroutine started at construction, and they decide which layers onStyleLoaded
 * adds; onStyleUnloaded removes all of them. The overlay is its own lifecycle owner: onMapIdle
 * moves it to STARTED and onDetach moves it back to CREATED, which bounds a FlowObserver that
 * writes each look-ahead polyline into the tfp source. onMapIdle also replaces any earlier
 * location subscription with a new one.
 */
package app.alerts

import android.content.Context
import android.graphics.Color
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import app.core.coroutines.addLayerAbove
import app.core.coroutines.addSource
import app.core.coroutines.launchInScope
import app.core.coroutines.removeLayer
import app.core.coroutines.removeSource
import app.eventbus.SubscriptionManager
import app.lifecycle.observer.FlowObserver
import app.location2.LocationStates
import app.preferences.ext.AppPreferences
import app.preferences.ext.AppDataStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import nl.talririx.fmcore.service.lookahead.LookAheadPolylineService
import org.maplibre.android.maps.Style
import org.maplibre.android.style.layers.LineLayer
import org.maplibre.android.style.layers.Property
import org.maplibre.android.style.layers.PropertyFactory.lineCap
import org.maplibre.android.style.layers.PropertyFactory.lineColor
import org.maplibre.android.style.layers.PropertyFactory.lineJoin
import org.maplibre.android.style.layers.PropertyFactory.lineWidth
import org.maplibre.android.style.sources.GeoJsonSource
import org.maplibre.geojson.Feature
import org.maplibre.geojson.FeatureCollection
import org.maplibre.geojson.LineString
import org.maplibre.geojson.Point
import rge.tech.usuarios.R

class ReportTraceOverlay(
    context: Context
) : BaseMapOverlay(), LifecycleOwner {

    /**
     * The lazily built layers resolve their colors through this application context rather than
     * through the context passed in.
     */
    val appContext: Context = context.applicationContext
    /**
     * Holds the location subscription; it is cleared in both onMapIdle and onDetach, so at most
     * one listener is registered at a time.
     */
    private val disposables = SubscriptionManager()
    private val settings = AppDataStore.getDataStore2(context).let(::AppPreferences)
    /**
     * Both flags stay false until the coroutine launched in init has read the preferences, so a
     * style loaded before that adds no layers.
     */
    private var showPositiveTrace = false
    private var showNegativeTrace = false

    // Report traces
    private val positiveLayerId = "report-trace-positive-layer"
    private val positiveSourceId = "report-trace-positive-source"

    private val negativeLayerId = "report-trace-negative-layer"
    private val negativeSourceId = "report-trace-negative-source"

    // User look-ahead polyline
    private val tfpLayerId = "tfp-layer"
    private val tfpSourceId = "tfp-source"

    /**
     * The registry starts in INITIALIZED; the state changes in onMapIdle and onDetach are what
     * dispatch ON_START and ON_STOP to observers.
     */
    private val lifeCycleOwner = LifecycleRegistry(this)
    override val lifecycle: Lifecycle get() = lifeCycleOwner

    init {
        launchInScope(Dispatchers.Main) {
            showPositiveTrace = settings.showTraceLines.get()
            showNegativeTrace = settings.showTfpLines.get()
            if (showNegativeTrace) {
                // ON_START and ON_STOP are passed as the observer's bounds, so polyline updates
                // follow the STARTED and CREATED transitions made in onMapIdle and onDetach.
                FlowObserver(
                    lifecycle,
                    LookAheadPolylineService.userLookAheadPolyline,
                    Lifecycle.Event.ON_START,
                    Lifecycle.Event.ON_STOP
                ) {
                    // Builds the feature on the Default dispatcher; each location is turned into a
                    // Point in longitude, latitude order, which is the order GeoJSON uses.
                    val polylineFeature = withContext(Dispatchers.Default) {
                        val points = it.polyline.map { loc ->
                            Point.fromLngLat(loc.longitude, loc.latitude)
                        }
                        Feature.fromGeometry(
                            LineString.fromLngLats(points)
                        )
                    }
                    // Each emission replaces the whole source with a one-feature collection, so
                    // only the latest polyline is drawn.
                    withContext(Dispatchers.Main) {
                        tfpSource.setGeoJson(FeatureCollection.fromFeatures(listOf(polylineFeature)))
                    }
                }
            }
        }
    }

    /**
     * Lazy, so each layer is created once and the same instance is added on every style load and
     * removed on unload.
     */
    private val positiveTraceLayer by lazy {
        LineLayer(positiveLayerId, positiveSourceId).withProperties(
            lineCap(Property.LINE_CAP_ROUND),
            lineJoin(Property.LINE_JOIN_ROUND),
            lineWidth(2.5f),
            lineColor(
                Color.WHITE
            )
        )
    }
    private val negativeTraceLayer by lazy {
        LineLayer(negativeLayerId, negativeSourceId).withProperties(
            lineCap(Property.LINE_CAP_ROUND),
            lineJoin(Property.LINE_JOIN_ROUND),
            lineWidth(2.5f),
            lineColor(ContextCompat.getColor(appContext, R.color.report_type_alrarex))
        )
    }
    private val tfpLayer by lazy {
        LineLayer(tfpLayerId, tfpSourceId).withProperties(
            lineCap(Property.LINE_CAP_ROUND),
            lineJoin(Property.LINE_JOIN_ROUND),
            lineWidth(2.5f),
            lineColor(ContextCompat.getColor(appContext, R.color.report_type_alrarex_border))
        )
    }


    /**
     * These two sources are public, unlike the tfp source, so code outside this class can reach
     * them.
     */
    val positiveTraceSource by lazy { GeoJsonSource(positiveSourceId) }
    val negativeTraceSource by lazy { GeoJsonSource(negativeSourceId) }
    private val tfpSource by lazy { GeoJsonSource(tfpSourceId) }


    /**
     * Removes every layer and source whatever the flags were when the style loaded.
     */
    override fun onStyleUnloaded(style: Style) {
        super.onStyleUnloaded(style)
        style.removeLayer(negativeTraceLayer)
        style.removeSource(negativeTraceSource)

        style.removeLayer(positiveTraceLayer)
        style.removeSource(positiveTraceSource)

        style.removeSource(tfpSource)
        style.removeLayer(tfpLayer)

    }

    /**
     * The positive flag adds both the positive and the negative trace layers, while the negative
     * flag adds only the look-ahead layer.
     */
    override fun onStyleLoaded(style: Style) {
        super.onStyleLoaded(style)
        if (showPositiveTrace) {
            style.addSource(positiveTraceSource)
            style.addLayerAbove(positiveTraceLayer, "org.maplibre.annotations.points")

            style.addSource(negativeTraceSource)
            style.addLayerAbove(negativeTraceLayer, "org.maplibre.annotations.points")

        }
        if (showNegativeTrace) {
            style.addSource(tfpSource)
            style.addLayerAbove(tfpLayer, "org.maplibre.annotations.points")
        }
    }

    /**
     * Clearing first keeps repeated idle events from stacking location subscriptions; setting
     * STARTED again when already STARTED dispatches nothing new.
     */
    override fun onMapIdle() {
        disposables.clear()
        disposables.add(LocationStates.locationAux.subscribe(LocationUpdateListener(this)))
        launchInScope(Dispatchers.Main) {
            lifeCycleOwner.currentState = Lifecycle.State.STARTED
        }
    }

    /**
     * Returning to CREATED dispatches ON_STOP, which ends the polyline observer until the next
     * idle event.
     */
    override fun onDetach() {
        disposables.clear()
        launchInScope(Dispatchers.Main) {
            lifeCycleOwner.currentState = Lifecycle.State.CREATED
        }
    }

    override fun getOverlayId() = "report_traces"
}
