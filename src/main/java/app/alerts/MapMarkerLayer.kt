package app.alerts

import android.graphics.Color
import android.graphics.drawable.Drawable
import androidx.annotation.UiThread
import app.core.coroutines.addLayerBelowSafely
import app.core.coroutines.addSourceSafely
import app.core.coroutines.removeLayerSafely
import app.core.coroutines.removeSourceSafely
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import nl.talririx.fmcore.models.data.Target
import nl.talririx.fmcore.models.data.map.objects.FMMapPin
import org.maplibre.android.maps.Style
import org.maplibre.android.style.layers.FillLayer
import org.maplibre.android.style.layers.LineLayer
import org.maplibre.android.style.layers.Property
import org.maplibre.android.style.layers.PropertyFactory
import org.maplibre.android.style.sources.GeoJsonSource
import org.maplibre.geojson.Feature
import org.maplibre.geojson.FeatureCollection
import org.maplibre.geojson.LineString
import org.maplibre.geojson.Point
import org.maplibre.geojson.Polygon

/**
 * A simple overlay of icon markers, route lines and warning areas, drawn from what the screen adds
 * to it: icons by name, markers at a position with one of those icons, lines through targets and
 * one callout marker drawn over the rest.
 *
 * Lines are drawn in [polygonFill] with a [polygonStroke] casing; areas are filled with
 * [fillColor] and outlined in [borderColor].
 */
class MapMarkerLayer @JvmOverloads constructor(
    markerIcons: List<Pair<String, Drawable>>? = null,
    val polygonFill: Int = DEFAULT_LINE_COLOR,
    val polygonStroke: Int = DEFAULT_LINE_CASING_COLOR,
    val borderColor: Int = Color.TRANSPARENT,
    private val overlayId: String = DEFAULT_OVERLAY_ID,
    val fillColor: Int = Color.TRANSPARENT,
) : BaseMapOverlay() {

    /** Where a marker's icon sits relative to its position. */
    enum class Anchor {
        CENTER,
        BOTTOM,
    }

    /** A marker: its id, icon name, position and what a tap on it runs (given the id). */
    data class HashEntry(
        val id: Int,
        val icon: String,
        val latitude: Double,
        val longitude: Double,
        val onClick: ((Int) -> Any?)?,
        val anchor: Anchor = Anchor.CENTER,
    )

    /** A line through targets, drawn under the markers. */
    data class SearchResult(val id: Int, val targets: List<Target>)

    val icons = LinkedHashMap<String, Drawable>()

    val markers = ArrayList<HashEntry>()

    val results = ArrayList<SearchResult>()

    val areas = ArrayList<SearchResult>()

    /** The trip or route line set as a whole. */
    var route: List<Target> = emptyList()
        private set

    var nextId = 0

    /** The marker drawn over all others, e.g. a report's label on a route. */
    var callout: HashEntry? = null

    /** When the callout was last shown (elapsedRealtime). */
    var calloutShownAt = 0L

    /** The icon name of a callout for a marker id. */
    val iconIdFormat = "$overlayId-callout-%s"

    @JvmField
    val sourceId = "$overlayId-area-source"
    val layerId = "$overlayId-area-layer"
    val outlineColor: Int get() = borderColor

    private val lineSourceId = "$overlayId-line-source"
    private val lineLayerId = "$overlayId-line-layer"
    private val lineCasingLayerId = "$overlayId-line-casing-layer"
    private val uiScope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    private val areaSource by lazy { GeoJsonSource(sourceId) }
    private val lineSource by lazy { GeoJsonSource(lineSourceId) }
    private val areaLayer by lazy {
        FillLayer(layerId, sourceId).withProperties(
            PropertyFactory.fillColor(fillColor),
            PropertyFactory.fillOutlineColor(outlineColor),
            PropertyFactory.fillOpacity(1f),
        )
    }
    private val lineCasingLayer by lazy {
        LineLayer(lineCasingLayerId, lineSourceId).withProperties(
            PropertyFactory.lineColor(polygonStroke),
            PropertyFactory.lineWidth(8f),
            PropertyFactory.lineCap(Property.LINE_CAP_ROUND),
            PropertyFactory.lineJoin(Property.LINE_JOIN_ROUND),
        )
    }
    private val lineLayer by lazy {
        LineLayer(lineLayerId, lineSourceId).withProperties(
            PropertyFactory.lineColor(polygonFill),
            PropertyFactory.lineWidth(5f),
            PropertyFactory.lineCap(Property.LINE_CAP_ROUND),
            PropertyFactory.lineJoin(Property.LINE_JOIN_ROUND),
        )
    }

    init {
        markerIcons?.forEach { (name, drawable) -> icons[name] = drawable }
    }

    override fun getOverlayId(): String = overlayId

    override fun onMapIdle() {
        redraw()
    }

    override fun onDetach() {}

    override fun onStyleLoaded(style: Style) {
        super.onStyleLoaded(style)
        icons.forEach { (name, drawable) -> style.addImage(name, drawable) }
        style.addSourceSafely(areaSource)
        style.addLayerBelowSafely(areaLayer, centerLayerId)
        style.addSourceSafely(lineSource)
        style.addLayerBelowSafely(lineCasingLayer, centerLayerId)
        style.addLayerBelowSafely(lineLayer, centerLayerId)
        redraw()
    }

    override fun onStyleUnloaded(style: Style) {
        style.removeLayerSafely(lineLayer)
        style.removeLayerSafely(lineCasingLayer)
        style.removeSourceSafely(lineSource)
        style.removeLayerSafely(areaLayer)
        style.removeSourceSafely(areaSource)
        super.onStyleUnloaded(style)
    }

    /** Registers an icon under a name, replacing an icon of the same name. */
    fun addIcon(name: String, drawable: Drawable) {
        icons[name] = drawable
        runOnStyle { it.addImage(name, drawable) }
    }

    fun addImage(name: String, drawable: Drawable) = addIcon(name, drawable)

    /** Adds a marker with the named icon and returns its id. */
    @JvmOverloads
    fun addMarker(
        pinResId: String,
        lat: Double,
        lng: Double,
        anchor: Anchor = Anchor.CENTER,
        onClick: ((Int) -> Any?)? = null,
    ): Int {
        val id = nextId++
        synchronized(markers) { markers.add(HashEntry(id, pinResId, lat, lng, onClick, anchor)) }
        redraw()
        return id
    }

    /** Adds a marker described by an entry (its id is replaced by a new one) and returns the id. */
    fun addPin(pin: HashEntry, anchor: Anchor): Int =
        addMarker(pin.icon, pin.latitude, pin.longitude, anchor, pin.onClick)

    fun removeMarker(id: Int) {
        synchronized(markers) { markers.removeAll { it.id == id } }
        synchronized(results) { results.removeAll { it.id == id } }
        synchronized(areas) { areas.removeAll { it.id == id } }
        redraw()
    }

    fun removePin(id: Int) = removeMarker(id)

    fun findMarker(id: Int): HashEntry? = synchronized(markers) { markers.firstOrNull { it.id == id } }

    /** Adds a line through the targets and returns its id. */
    fun addPolyline(targets: List<Target>): Int {
        val id = nextId++
        synchronized(results) { results.add(SearchResult(id, targets)) }
        redraw()
        return id
    }

    /** Adds an area bounded by the targets and returns its id. */
    fun drawTargets(targets: List<Target>): Int {
        val id = nextId++
        synchronized(areas) { areas.add(SearchResult(id, targets)) }
        redraw()
        return id
    }

    fun setRoute(targets: List<Target>) {
        route = targets
        redraw()
    }

    fun refresh() = redraw()

    fun refreshCallout() = redraw()

    /** The icon markers, the callout last, as features for the symbol layers. */
    fun markerFeatures(): List<Feature> {
        val entries = synchronized(markers) { markers.toList() } + listOfNotNull(callout)
        return entries.map { entry ->
            Feature.fromGeometry(Point.fromLngLat(entry.longitude, entry.latitude)).apply {
                addStringProperty("image", entry.icon)
                addNumberProperty(MARKER_ID, entry.id)
                val iconHeight = icons[entry.icon]?.intrinsicHeight ?: 0
                val offsetY = if (entry.anchor == Anchor.BOTTOM) -iconHeight / 2f else 0f
                addProperty("iconOffset", com.google.gson.JsonArray().apply {
                    add(0f)
                    add(offsetY)
                })
            }
        }
    }

    /** The route and the added lines, as line features. */
    fun lineFeatures(): List<Feature> {
        val lines = listOf(route) + synchronized(results) { results.map { it.targets } }
        return lines.filter { it.size > 1 }.map { targets ->
            Feature.fromGeometry(LineString.fromLngLats(targets.map { Point.fromLngLat(it.lng, it.lat) }))
        }
    }

    /** The areas, each closed back to its first target, as polygon features. */
    fun areaFeatures(): List<Feature> =
        synchronized(areas) { areas.toList() }.filter { it.targets.size > 2 }.map { area ->
            val ring = area.targets.map { Point.fromLngLat(it.lng, it.lat) }
            Feature.fromGeometry(Polygon.fromLngLats(listOf(ring + ring.first())))
        }

    /** Draws the current markers, lines and areas; nothing happens before a style is loaded. */
    fun redraw() {
        runOnStyle {
            setCenterFeatures(FeatureCollection.fromFeatures(markerFeatures()))
            lineSource.setGeoJson(FeatureCollection.fromFeatures(lineFeatures()))
            areaSource.setGeoJson(FeatureCollection.fromFeatures(areaFeatures()))
        }
    }

    /** A tap on a marker runs its click action; markers carry no map pin. */
    override fun toPin(feature: Feature): FMMapPin? {
        val id = feature.getNumberProperty(MARKER_ID)?.toInt() ?: return null
        findMarker(id)?.onClick?.invoke(id)
        return null
    }

    private fun runOnStyle(block: (Style) -> Unit) {
        uiScope.launch {
            mapStyle?.let(block)
        }
    }

    @UiThread
    fun clear() {
        synchronized(markers) { markers.clear() }
        synchronized(results) { results.clear() }
        synchronized(areas) { areas.clear() }
        route = emptyList()
        callout = null
        redraw()
    }

    companion object {
        const val DEFAULT_OVERLAY_ID = "simple-icons-default"
        private const val MARKER_ID = "markerId"
        private val DEFAULT_LINE_COLOR = Color.parseColor("#2D7FF9")
        private val DEFAULT_LINE_CASING_COLOR = Color.parseColor("#1B4F9C")
    }
}
