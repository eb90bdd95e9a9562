/*
 * Draws traffic signs as map features and turns a tapped feature back into a report pin. When the
 * map goes idle, the overlay sets its own lifecycle to STARTED and combines the scoped sign list
 * with the listener's full sign state. Each emission rebuilds the features, while detaching drops
 * the lifecycle back to CREATED and cancels the bus subscription. The scoped list is fed from the
 * alerted-reports bus through ReportSignCollector kind 0. refreshSigns records the kept signs so
 * toPin can match a feature by id and signCode, and style load and unload add and remove the sign
 * images, trace sources and line layers.
 */
package app.map.overlay

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.VectorDrawable
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import app.R
import app.alerts.BaseMapOverlay
import app.core.coroutines.addLayer
import app.core.coroutines.addSource
import app.core.coroutines.dpToPx
import app.core.coroutines.removeLayer
import app.core.coroutines.removeSource
import app.eventbus.SubscriptionManager
import app.lifecycle.observer.FlowObserver
import app.map.render.RenderHooks
import app.trafficsign.TrafficSignListener
import app.trafficsign.mapping.findSignType
import app.trafficsign.mapping.toReport
import app.trafficsign2.TrafficSignCode
import landeto.cits.sdk.core.manager.traffic_sign.models.TrafficSign
import java.util.Collections
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.withContext
import nl.talririx.fmcore.models.data.map.objects.FMMapPin
import nl.talririx.fmcore.models.data.map.payload.FMMapPinReportPayload
import nl.talririx.fmcore.models.eventbuses.AppNotificationBus
import org.maplibre.android.maps.Style
import org.maplibre.android.style.layers.LineLayer
import org.maplibre.android.style.layers.Property.NONE
import org.maplibre.android.style.layers.PropertyFactory
import org.maplibre.android.style.sources.GeoJsonSource
import org.maplibre.geojson.Feature
import org.maplibre.geojson.FeatureCollection
import org.maplibre.geojson.Point

class TrafficSignMapOverlay(private val context: Context) : BaseMapOverlay(), LifecycleOwner {
    override fun getOverlayId(): String =
        sourceId
    private val sourceId = "traffic-signs"
    private val subscriptionManager = SubscriptionManager()
    private val lifecycleRegistry = LifecycleRegistry(this)

    /**
     * Written by refreshSigns and read by toPin, both under this set's lock. It holds signsToKeep,
     * the listener's full state, not only the scoped signs that get drawn.
     */
    private val trafficSignsOnMap = Collections.synchronizedSet(HashSet<TrafficSign>())

    /**
     * Replaced by ReportSignCollector with the signs of the alerted reports; combined with the
     * full sign state in onMapIdle.
     */
    val scope  = MutableStateFlow(emptyList<TrafficSign>())

    override fun onMapIdle() {
        lifecycleRegistry.currentState = Lifecycle.State.STARTED
        // STARTED is set first, so a newly added observer is brought up to STARTED at once. The
        // count check registers the collector only once, so repeated idle callbacks don't stack
        // duplicate collectors.
        if (lifecycleRegistry.observerCount == 0) FlowObserver(
            lifecycle,
            scope.combine(TrafficSignListener.factory.getInstance(context).trafficSignState) { trafficSignsScope, trafficSignsAll ->
                Pair(trafficSignsScope, trafficSignsAll)
            },
            Lifecycle.Event.ON_START,
            Lifecycle.Event.ON_STOP,
        ) {
            refreshSigns(it.first, it.second)
        }
        // Clearing before adding keeps exactly one bus subscription however often onMapIdle runs.
        subscriptionManager.clear()
        subscriptionManager.add(AppNotificationBus.getBusAlertedReports().subscribe(ReportSignCollector(this, 0)))
    }

    override fun onDetach() {
        // Moving back to CREATED takes the lifecycle below STARTED, which dispatches ON_STOP to
        // the registered observer.
        lifecycleRegistry.currentState = Lifecycle.State.CREATED
        subscriptionManager.clear()
    }

    override val lifecycle: Lifecycle = lifecycleRegistry


    private suspend fun refreshSigns(
        signs: List<TrafficSign>,
        signsToKeep: List<TrafficSign>
    ) {
        val features = mutableListOf<Feature>()
        val featuresPositiveTrace = mutableListOf<Feature>()
        val featuresNegativeTrace = mutableListOf<Feature>()

        // Features are built on the Default dispatcher; the lists are read only after withContext
        // returns, so no other thread touches them meanwhile.
        withContext(Dispatchers.Default) {
            signs
                .forEach { ts ->
                    val trafficSignType = findSignType(ts)
                    // Signs whose type findSignType cannot resolve are skipped and never drawn.
                    if (trafficSignType != null) {
                        val l = ts.latitude
                        val p = ts.longitude
                        val drawable = trafficSignType.signCode
                        // Point.fromLngLat takes longitude first, hence p before l.
                        val feature = Feature.fromGeometry(Point.fromLngLat(p, l, null))
                        // The image key is the type's signCode; onStyleLoaded registers bitmaps
                        // under TrafficSignCode signCode values.
                        feature.addStringProperty("image", drawable)
                        // id and signCode together are the key toPin uses to find the sign again.
                        feature.addStringProperty("id", ts.sourceId)
                        feature.addStringProperty("signCode", ts.signCode)
                        features.add(feature)
                    }

                }
            RenderHooks.onFeaturesBuilt()
        }

        val trafficSigns = FeatureCollection.fromFeatures(features)
        setBottomFeatures(trafficSigns)

        positiveSource.value.setGeoJson(FeatureCollection.fromFeatures(featuresPositiveTrace))
        negativeSource.value.setGeoJson(FeatureCollection.fromFeatures(featuresNegativeTrace))
        // The clear and addAll run under one lock, so toPin never sees a half-filled set.
        synchronized(trafficSignsOnMap){
            trafficSignsOnMap.clear()
            trafficSignsOnMap.addAll(signsToKeep)
        }
    }

    override fun toPin(feature: Feature): FMMapPin? {
        // Features without both keys cannot be matched, so no pin is made.
        if (!feature.hasProperty("id") || !feature.hasProperty("signCode")) return null

        val id = feature.getStringProperty("id")
        val signCode = feature.getStringProperty("signCode")
        val signOnMap = synchronized(trafficSignsOnMap){
            trafficSignsOnMap.firstOrNull {
                it.sourceId == id && it.signCode == signCode
            }
        }
        if (signOnMap != null) {
            // If toReport yields null, the method falls through and returns null.
            signOnMap.toReport()?.let {
                return FMMapPin(FMMapPinReportPayload(context, it))
            }
        }
        return null
    }

    @JvmField
    val positiveLayerId = "traffic-sign-trace-positive-layer"
    @JvmField
    val positiveSourceId = "traffic-sign-trace-positive-source"

    private val negativeLayerId = "traffic-sign-trace-negative-layer"
    private val negativeSourceId = "traffic-sign-trace-negative-source"


    private fun createlayerPositive(): LineLayer {
        return LineLayer(positiveLayerId, positiveSourceId).withProperties(
            PropertyFactory.visibility(NONE),
            PropertyFactory.lineColor(ContextCompat.getColor(context, R.color.green_06)),
            PropertyFactory.lineOpacity(0.3f),
        )
    }

    private fun createlayerNegative(): LineLayer {
        return LineLayer(negativeLayerId, negativeSourceId).withProperties(
            PropertyFactory.visibility(NONE),
            PropertyFactory.lineColor(ContextCompat.getColor(context, R.color.orange_18)),
            PropertyFactory.lineOpacity(0.3f),
        )
    }

    private fun createPositiveTraceSource(): GeoJsonSource = GeoJsonSource(positiveSourceId)

    private fun createNegativeTraceSource(): GeoJsonSource = GeoJsonSource(negativeSourceId)


    /**
     * Lazy, so each layer and source is created once and the same instance is added on every style
     * load and removed on unload.
     */
    private val positiveLayer: Lazy<LineLayer> = lazy(::createlayerPositive)
    private val negativeLayer: Lazy<LineLayer> = lazy(::createlayerNegative)

    private val positiveSource: Lazy<GeoJsonSource> = lazy(::createPositiveTraceSource)
    private val negativeSource: Lazy<GeoJsonSource> = lazy(::createNegativeTraceSource)


    override fun onStyleUnloaded(style: Style) {
        super.onStyleUnloaded(style)
        // Layers go before their sources, since a source still used by a layer cannot be removed.
        removeLayer(style, positiveLayer.value)
        removeLayer(style, negativeLayer.value)
        removeSource(style, positiveSource.value)
        removeSource(style, negativeSource.value)
    }

    override fun onStyleLoaded(style: Style) {
        super.onStyleLoaded(style)
        TrafficSignCode.values().forEach {
            // A drawableRes of -1 marks a code with no icon; those get no image.
            if (it.drawableRes != -1) {
                ContextCompat.getDrawable(context, it.drawableRes)?.let { drawable ->
                    var (width, height) = if (drawable.intrinsicHeight > drawable.intrinsicWidth) {
                        val scaleFactor = dpToPx(24) / drawable.intrinsicHeight
                        val scaledWidth = drawable.intrinsicWidth * scaleFactor
                        val scaledHeight = drawable.intrinsicHeight * scaleFactor
                        Pair(scaledWidth, scaledHeight)
                    } else {
                        val scaleFactor = dpToPx(24) / drawable.intrinsicWidth
                        val scaledWidth = drawable.intrinsicWidth * scaleFactor
                        val scaledHeight = drawable.intrinsicHeight * scaleFactor
                        Pair(scaledWidth, scaledHeight)
                    }
                    val bitmap = (drawable as VectorDrawable).toBitmap(width.toInt(), height.toInt())
                    // Registered under the sign code so features whose image property holds that
                    // code show this bitmap.
                    style.addImage(it.signCode, BitmapDrawable(context.resources, bitmap))
                }
            }
        }

        // Sources are added before the layers that refer to them by id.
        addSource(style, positiveSource.value)
        addSource(style, negativeSource.value)
        addLayer(style, positiveLayer.value)
        addLayer(style, negativeLayer.value)
    }
}
