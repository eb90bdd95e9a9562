/*
 * Keeps five MapLibre GeoJSON sources, each paired with a symbol layer (top, center, bottom, left,
 * right), built lazily under ids derived from getOverlayId(). onStyleLoaded stores the style and
 * registers the sources and layers, and onStyleUnloaded removes them, so both must run on the same
 * Style. Subclasses push features into the center, bottom and top sources through the setters,
 * while onCameraMove and onZoomChanged record camera state. Taps are resolved by findPinAt, which
 * queries the clickable layers and hands the first hit to toPin.
 */
package app.alerts

import android.graphics.PointF
import androidx.annotation.CallSuper
import androidx.annotation.UiThread
import app.config2.ReportCache
import app.core.coroutines.addLayer
import app.core.coroutines.addLayerBelow
import app.core.coroutines.addSource
import app.core.coroutines.removeLayer
import app.core.coroutines.removeSource
import kotlinx.coroutines.flow.MutableStateFlow
import nl.talririx.fmcore.models.data.map.objects.FMMapPin
import org.maplibre.android.camera.CameraPosition
import org.maplibre.android.maps.MapLibreMap
import org.maplibre.android.maps.Style
import org.maplibre.android.style.expressions.Expression
import org.maplibre.android.style.layers.Property
import org.maplibre.android.style.layers.PropertyFactory.iconAllowOverlap
import org.maplibre.android.style.layers.PropertyFactory.iconAnchor
import org.maplibre.android.style.layers.PropertyFactory.iconIgnorePlacement
import org.maplibre.android.style.layers.PropertyFactory.iconImage
import org.maplibre.android.style.layers.PropertyFactory.iconOffset
import org.maplibre.android.style.layers.PropertyFactory.iconSize
import org.maplibre.android.style.layers.PropertyFactory.textAllowOverlap
import org.maplibre.android.style.layers.PropertyFactory.textColor
import org.maplibre.android.style.layers.PropertyFactory.textField
import org.maplibre.android.style.layers.PropertyFactory.textFont
import org.maplibre.android.style.layers.PropertyFactory.textHaloColor
import org.maplibre.android.style.layers.PropertyFactory.textHaloWidth
import org.maplibre.android.style.layers.PropertyFactory.textIgnorePlacement
import org.maplibre.android.style.layers.PropertyFactory.textSize
import org.maplibre.android.style.layers.PropertyFactory.visibility
import org.maplibre.android.style.layers.PropertyValue
import org.maplibre.android.style.layers.SymbolLayer
import org.maplibre.android.style.sources.GeoJsonOptions
import org.maplibre.android.style.sources.GeoJsonSource
import org.maplibre.geojson.Feature
import org.maplibre.geojson.FeatureCollection

/**
 * Base class for map overlays has 5 GeoJsonSources that can be used for displaying symbols on the map.
 *
 * The bottom layer is added below the center layer.
 */
abstract class BaseMapOverlay {

    /**
     * Holds the latest position passed to onCameraMove; its initial CameraPosition.DEFAULT zoom is
     * what seeds the zoom field.
     */
    private val cameraState = MutableStateFlow(CameraPosition.DEFAULT)

    /** The current camera zoom level. Updated by [onZoomChanged]. */
    @JvmField
    var zoom: Double = cameraState.value.zoom

    abstract fun onMapIdle()

    abstract fun getOverlayId(): String

    /**
     * Scales icon size and offsets of the top, bottom, left and right layers, but not the center
     * layer. It is read only when each lazy layer is first built, so the value must be fixed
     * before onStyleLoaded; for example, 1.5 gives a bottom offset of (0, -15) and a left offset
     * of (-30, -15).
     */
    open fun getPinScale(): Float = 1F

    /**
     * The getter hides a style that is not fully loaded by returning null, so callers using
     * mapStyle?. or getLoadedStyle skip work instead of touching a half-built or torn-down style.
     */
    var mapStyle: Style? = null
        get() = field?.takeIf { it.isFullyLoaded }

    /** The style the overlay is on, once it has fully loaded. */
    fun getLoadedStyle(): Style? = mapStyle

    /**
     * Draws each feature's "image" icon with its "count" property turned into a white text label,
     * haloed in ReportCache.markerColor. With overlap allowed and placement ignored, neither pins
     * nor labels are hidden by collisions.
     */
    private val topLayer: SymbolLayer by lazy {
        SymbolLayer(
            topLayerId,
            topSource.id
        ).apply {
            setProperties(
                visibility(Property.VISIBLE),
                iconSize(getPinScale()),
                iconAllowOverlap(true),
                iconIgnorePlacement(true),
                textAllowOverlap(true),
                textIgnorePlacement(true),
                textField(Expression.toString(Expression.get("count"))),
                textSize(10f),
                textColor("#FFFFFF"),
                textHaloColor(ReportCache.markerColor.toInt()),
                textHaloWidth(1f),
                textFont(arrayOf("Montserrat Medium")),
                iconImage(Expression.get("image"))
            )
        }
    }

    /**
     * Every source and layer id is built from getOverlayId(), so two overlays returning the same
     * id would produce identical ids in one style.
     */
    protected val bottomLayerId: String
        get() = "${getOverlayId()}-symbol-bottom-layer"
    /**
     * The source takes the layer id as its own id, and the layer finds it through bottomSource.id.
     * All five sources share the same options: tolerance 0.1, max zoom 9, buffer 1.
     */
    private val bottomSource: GeoJsonSource by lazy {
        GeoJsonSource(
            bottomLayerId,
            GeoJsonOptions()
                .withTolerance(0.1f)
                .withMaxZoom(9)
                .withBuffer(1)
        )
    }

    /**
     * The offset comes from each feature's own "iconOffset" property, so features can shift
     * individually, and the size stays at 1 whatever getPinScale returns.
     */
    private val centerLayer: SymbolLayer by lazy {
        SymbolLayer(
            centerLayerId,
            centerSource.id
        ).apply {
            setProperties(
                visibility(Property.VISIBLE),
                iconAnchor(Property.ICON_ANCHOR_CENTER),
                iconImage(Expression.get("image")),
                iconSize(1f),
                iconAllowOverlap(true),
                iconIgnorePlacement(true),
                iconOffset(Expression.get("iconOffset"))
            )
        }
    }

    protected val centerLayerId: String
        get() = "${getOverlayId()}-symbol-center-layer"
    private val centerSource: GeoJsonSource by lazy {
        GeoJsonSource(
            centerLayerId,
            GeoJsonOptions()
                .withTolerance(0.1f)
                .withMaxZoom(9)
                .withBuffer(1)
        )
    }

    /**
     * Lifts every icon by 10 pixels times the pin scale and lets icons overlap freely.
     */
    private val bottomLayer: SymbolLayer by lazy {
        SymbolLayer(
            bottomLayerId,
            bottomSource.id
        ).apply {
            setProperties(
                visibility(Property.VISIBLE),
                iconAnchor(Property.ICON_ANCHOR_CENTER),
                iconImage(Expression.get("image")),
                iconSize(getPinScale()),
                iconAllowOverlap(true),
                iconIgnorePlacement(true),
                iconOffset(arrayOf(0f, (-10f * getPinScale())))
            )
        }
    }

    /**
     * Shows only features whose "highlighted" property is true, shifted left and up by 20 and 10
     * pixels times the scale. Unlike the other layers, it sets no overlap or ignore-placement
     * properties.
     */
    private val leftLayer: SymbolLayer by lazy {
        SymbolLayer(
            getLeftId(),
            leftSource.id
        ).apply {
            setProperties(
                visibility(Property.VISIBLE),
                iconAnchor(Property.ICON_ANCHOR_CENTER),
                iconImage(Expression.get("image")),
                iconSize(getPinScale()),
                iconOffset(
                    arrayOf(-20f * getPinScale(), (-10f * getPinScale()))
                )
            )
            setFilter(getIds())
        }
    }

    /**
     * Mirrors the left layer with a rightward shift of 20 pixels times the scale, under the same
     * "highlighted" filter.
     */
    private val rightLayer: SymbolLayer by lazy {
        SymbolLayer(
            getRightId(),
            rightSource.id
        ).apply {
            setProperties(
                visibility(Property.VISIBLE),
                iconAnchor(Property.ICON_ANCHOR_CENTER),
                iconImage(Expression.get("image")),
                iconSize(getPinScale()),
                iconOffset(
                    arrayOf(20f * getPinScale(), (-10f * getPinScale()))
                )
            )
            setFilter(getIds())
        }
    }

    private val rightSource: GeoJsonSource by lazy {
        GeoJsonSource(
            getRightId(),
            GeoJsonOptions()
                .withTolerance(0.1f)
                .withMaxZoom(9)
                .withBuffer(1)
        )
    }

    private val leftSource: GeoJsonSource by lazy {
        GeoJsonSource(
            getLeftId(),
            GeoJsonOptions()
                .withTolerance(0.1f)
                .withMaxZoom(9)
                .withBuffer(1)
        )
    }

    /**
     * Matches only features whose "highlighted" property equals true; features lacking the
     * property fail the filter and are not drawn.
     */
    private fun getIds(): Expression =
        Expression.eq(Expression.get("highlighted"), Expression.literal(true))

    private fun getLeftId(): String = "${getOverlayId()}-symbol-left-layer"

    private fun getRightId(): String = "${getOverlayId()}-symbol-right-layer"

    private val topSource: GeoJsonSource by lazy {
        GeoJsonSource(
            topLayerId,
            GeoJsonOptions()
                .withTolerance(0.1f)
                .withMaxZoom(9)
                .withBuffer(1)
        )
    }

    private val topLayerId: String
        get() = "${getOverlayId()}-symbol-top-layer"

    /**
     * Feeds findPinAt; an override can narrow or widen which layers respond to taps.
     */
    open fun getClickableLayerIds(): List<String> {
        return listOf(bottomLayerId, topLayerId, centerLayerId, getLeftId(), getRightId())
    }

    // Returns the pin of the first rendered feature at [screenPoint], or null if there is none.
    fun findPinAt(mapLibreMap: MapLibreMap, screenPoint: PointF): FMMapPin? =
        mapLibreMap.queryRenderedFeatures(screenPoint, *getClickableLayerIds().toTypedArray())
            .firstOrNull()?.let { feature -> toPin(feature) }

    /**
     * The default yields no pin, so findPinAt returns null for every tap unless a subclass
     * converts features.
     */
    open fun toPin(feature: Feature): FMMapPin? = null

    @CallSuper
    @UiThread
    open fun onCameraMove(cameraPosition: CameraPosition) {
        // Only records the position; subclasses calling super keep cameraState current.
        cameraState.value = cameraPosition
    }

    /**
     * Only stores the zoom; not marked CallSuper, so overrides must set zoom themselves, as
     * NorsavexMapOverlay does.
     */
    @UiThread
    open fun onZoomChanged(toZoom: Double) {
        zoom = toZoom
    }

    /**
     * Stores the style before adding anything, so subclass code running after super can reach it
     * through mapStyle once the style is fully loaded.
     */
    @CallSuper
    open fun onStyleLoaded(style: Style) {
        mapStyle = style
        addSource(style, bottomSource)
        addLayer(style, topLayer)
        addSource(style, centerSource)
        // The bottom layer is inserted relative to centerLayerId so that it draws beneath the
        // center layer.
        addLayerBelow(
            style,
            bottomLayer,
            centerLayerId
        )
        addLayer(style, centerLayer)
        addSource(style, leftSource)
        addLayer(style, leftLayer)
        addSource(style, rightSource)
        addLayer(style, rightLayer)
        addSource(style, topSource)
    }

    /**
     * Removes the same layers and sources onStyleLoaded added; the lazy objects survive, so the
     * same instances are re-added when a new style loads.
     */
    @CallSuper
    open fun onStyleUnloaded(style: Style) {
        removeLayer(
            style,
            topLayer
        )
        removeLayer(
            style,
            bottomLayer
        )
        removeSource(
            style,
            bottomSource
        )
        removeSource(
            style,
            centerSource
        )
        removeLayer(
            style,
            centerLayer
        )
        removeSource(
            style,
            leftSource
        )
        removeLayer(
            style,
            leftLayer
        )
        removeSource(
            style,
            rightSource
        )
        removeLayer(
            style,
            rightLayer
        )
        removeSource(
            style,
            topSource
        )
    }

    abstract fun onDetach()

    /** Called when the overlay is added to a map controller. */
    open fun start() {}

    /**
     * setGeoJson replaces the source's whole content; an empty collection clears all center pins.
     */
    @UiThread
    fun setCenterFeatures(features: FeatureCollection) {
        centerSource.setGeoJson(features)
    }

    @UiThread
    fun setBottomFeatures(features: FeatureCollection) {
        bottomSource.setGeoJson(features)
    }

    /**
     * Reading topLayer here builds it if it does not exist yet, and the properties stay on that
     * instance when it is later added to a style.
     */
    @UiThread
    protected fun setTopLayerProperties(vararg properties: PropertyValue<*>) {
        topLayer.setProperties(*properties)
    }

    @UiThread
    protected fun setTopFeatures(features: FeatureCollection) {
        topSource.setGeoJson(features)
    }
}
