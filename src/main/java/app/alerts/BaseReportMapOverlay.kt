/*
 * Draws one kind of map report as a MapLibre overlay and reloads those reports as the camera
 * moves. Camera and zoom changes feed two state flows, which are debounced and combined into a
 * geohash for the current zoom index. Each new hash loads its covering geohashes through
 * onDataLoaded, passes the filtered result to onReportsUpdated and calls requestUpdate.
 * requestUpdate is also fired by map idle, show/hide, the setting, driving state, route updates
 * and the reports-ahead flow; it styles the line layers on the main thread and then hands
 * getReports() to ReportFeatureBuilder. The observers are tied to the overlay's own lifecycle,
 * which onStart and onStop move between STARTED and CREATED.
 */
package app.alerts

import android.content.Context
import android.content.SharedPreferences
import androidx.annotation.CallSuper
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.lifecycleScope
import androidx.preference.PreferenceManager
import app.analytics.isPrivacyEnabled
import app.eventbus.SubscriptionManager
import app.lifecycle.observer.FlowObserver
import app.location.GeoHashUtil
import app.map.MapDefaults
import app.preferences.ext.Preference
import app.preferences.ext.dataStore
import app.prefs.PrefKey
import app.core.coroutines.addLayerBelowSafely
import app.core.coroutines.addSourceSafely
import app.core.coroutines.launchOn
import app.core.coroutines.removeLayerSafely
import app.core.coroutines.removeSourceSafely
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import nl.talririx.fmcore.data.databases.reports.DbReportsDatabase
import nl.talririx.fmcore.data.enums.MapZoomLevel
import nl.talririx.fmcore.data.model.geohash.GeoHash
import nl.talririx.fmcore.data.model.reports.BaseReport
import nl.talririx.fmcore.models.data.map.objects.FMMapPin
import nl.talririx.fmcore.models.data.map.payload.FMMapPinReportPayload
import nl.talririx.fmcore.models.eventbuses.DriveStateFlow
import nl.talririx.fmcore.models.eventbuses.RouteBus
import nl.talririx.fmcore.service.lookahead.EventsAheadService
import nl.talririx.fmcore.service.lookahead.model.EventAhead.Companion.asReports
import org.maplibre.android.camera.CameraPosition
import org.maplibre.android.maps.Style
import org.maplibre.android.style.expressions.Expression
import org.maplibre.android.style.layers.LineLayer
import org.maplibre.android.style.layers.PropertyFactory
import org.maplibre.android.style.sources.GeoJsonSource
import org.maplibre.geojson.Feature
import org.maplibre.geojson.FeatureCollection
import org.maplibre.geojson.Point
import kotlin.math.abs
import kotlin.math.floor
import kotlin.time.Duration.Companion.seconds

/**
 * The overlay is its own LifecycleOwner, so lifecycleScope and the FlowObservers follow onStart
 * and onStop rather than an activity's lifecycle.
 */
abstract class BaseReportMapOverlay<T : BaseReport>(val context: Context) : BaseMapOverlay(), SharedPreferences.OnSharedPreferenceChangeListener, MapOverlay, LifecycleOwner {
    /** The colour of a report line's border. */
    open fun getMinZoom(): Int = 0
    /** The colour of a report line. */
    open fun getMaxZoom(): Int = 0
    /**
     * Must return the reports as currently held; both requestUpdate and toPin read it.
     */
    abstract fun getReports(): List<T>
    open fun isVisible(report: T): Boolean = true
    /**
     * The title and description both fall back to the pin icon name, so a subclass that overrides
     * neither shows the icon name as text.
     */
    open fun getTitle(report: T): String = getPinIcon(report)
    open fun getDescription(report: T): String = getPinIcon(report)
    /**
     * Falls back to getDescription, so by default it also ends at the pin icon name.
     */
    open fun getPinTitle(report: T) : String = getDescription(report)
    open val pinType: MapZoomLevel.PinType get() = MapZoomLevel.PinType.DEFAULT
    /**
     * Called from the loading observer inside withContext(Dispatchers.IO), so implementations run
     * off the main thread.
     */
    abstract fun onReportsUpdated(reports: List<T>)

    /**
     * Applied to every report onDataLoaded returns, before onReportsUpdated sees the list.
     */
    open fun shouldShowReport(report: T): Boolean = true
    /** The setting that shows or hides this overlay's reports; null when there is none. */
    open val prefKey: PrefKey<*>? get() = null
    /**
     * Read in onStart and onSharedPreferenceChanged; when it returns null, no preference listener
     * is registered and the setting is never read.
     */
    open fun getPreferenceSetting(): PrefKey<*>? = prefKey
    /** The colour of a report line's highway shield. */
    open fun getPaddingStart(): Int = 0

    /** The icon image name of a report's pin. */
    abstract fun getPinIcon(report: T): String
    /** The icon image name of a report's dot, shown when zoomed out. */
    abstract fun getSmallPinIcon(report: T): String
    /** Whether a dot replaces the pin's icon rather than adding to it. */
    open val removeIconWhenDot: Boolean? get() = null

    /** Whether the report belongs to this overlay rather than to the weather incidents. */
    open fun isNonWeatherIncident(report: T): Boolean = true

    /** The pin type of the report at the current zoom level. */
    fun BaseReport.pinType(): MapZoomLevel.PinType = zoomLevel.pinType(this)

    /** Whether the report goes to the dot layer instead of the pin layer. */
    open fun isDotPin(report: T): Boolean = zoomLevel.pinType(report) == MapZoomLevel.PinType.DOT

    /**
     * True when the setting turns the reports off; requestUpdate then draws an empty list.
     */
    var isBottomHiddenByPrefs = false
    /**
     * Set only by show and hide; like isBottomHiddenByPrefs, it empties the drawn list without
     * touching the loaded reports.
     */
    var hidden = false

    /**
     * Holds the latest requestUpdate job so that a newer request can cancel it.
     */
    var updateJob: Job? = null

    private val lifecycleRegistry: LifecycleRegistry by lazy { LifecycleRegistry(this) }

    val reportsDatabase = DbReportsDatabase.getInstance(context)

    /**
     * Cleared in onStop.
     */
    val cancellables = SubscriptionManager()

    /**
     * Decides through pinType whether a report is drawn as a dot or a pin.
     */
    var zoomLevel: MapZoomLevel = MapZoomLevel.Street

    /** The country (its index) the camera was last over; the overlay manager sets it before requestUpdate. */
    var mapMode: Int = -1


    /**
     * The SupervisorJob keeps one failed layer-styling job from cancelling the others in this
     * scope.
     */
    val mainScope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    val appContext: Context = context.applicationContext

    val reportsAhead = EventsAheadService.reportsAhead

    /**
     * Layer and source ids are built from the subclass's simple name, so two instances of the same
     * subclass use the same ids. Each layer's source id matches the id of the GeoJsonSource below
     * it.
     */
    val highwayShieldLayer: LineLayer by lazy { LineLayer("${this.javaClass.simpleName}-shield-layer", "${this.javaClass.simpleName}-shield-source") }
    val lineBorderLayer: LineLayer by lazy { LineLayer("${this.javaClass.simpleName}-line-layer-border", "${this.javaClass.simpleName}-line-source-border") }
    val lineLayer: LineLayer by lazy { LineLayer("${this.javaClass.simpleName}-line-layer", "${this.javaClass.simpleName}-line-source") }
    val shieldSource: GeoJsonSource by lazy { GeoJsonSource("${this.javaClass.simpleName}-shield-source") }
    val borderSource: GeoJsonSource by lazy { GeoJsonSource("${this.javaClass.simpleName}-line-source-border") }
    val lineSource: GeoJsonSource by lazy { GeoJsonSource("${this.javaClass.simpleName}-line-source") }

    var defaultMapPadding: Int = MapDefaults.padding

    /**
     * Starts at latitude and longitude 0,0 until the first onCameraMove replaces it.
     */
    private val hashState = MutableStateFlow(GeoHash.deepPrecision(0.0, 0.0))

    /**
     * Starts at the last zoom of the Street range and changes only through onZoomChanged.
     */
    private val zoomState = MutableStateFlow(zoomLevel.zoomLevelRange.last.toDouble())

    open val enabled: Boolean = true

    /**
     * Not called anywhere in this class.
     */
    open fun onReset() {}

    /**
     * Every time the camera settles, the drawn features are rebuilt, even if the geohash is
     * unchanged.
     */
    override fun onMapIdle() {
        requestUpdate()
    }

    override fun onDetach() {
        updateJob?.cancel()
    }

    /**
     * Gets the geohashes chosen by the loading observer. The default returns no reports, so a
     * subclass that does not override it draws nothing from camera moves.
     */
    open suspend fun onDataLoaded(hashes: ArrayList<GeoHash>): List<T> = emptyList()

    init {
        // Both inputs wait 0.25 s after the last change, so a drag or a pinch causes one lookup
        // instead of one per frame.
        val debouncedHash = hashState
            .debounce(0.25.seconds)
            .stateIn(lifecycleScope, SharingStarted.WhileSubscribed(), hashState.value)
        val debouncedZoom = zoomState
            .debounce(0.25.seconds)
            .stateIn(lifecycleScope, SharingStarted.WhileSubscribed(), zoomState.value)
        // stateIn gives observeUpdates an initial Unit, so combine can emit even when that flow
        // emits nothing. A later emission only reloads if it changes the resulting hash.
        val updates = observeUpdates()
            .stateIn(lifecycleScope, SharingStarted.WhileSubscribed(), Unit)

        FlowObserver(lifecycle, reportsAhead, Lifecycle.Event.ON_START, Lifecycle.Event.ON_STOP) {
            requestUpdate()
        }

        // The zoom value is ignored here; zoomIndex reads zoomState.value directly.
        // distinctUntilChanged then drops hashes equal to the previous one, so panning within one
        // cell loads nothing.
        val hashObserver = combine(debouncedHash, debouncedZoom, updates) { geoHash, _, _ ->
            GeoHashUtil.forZoomIndex(geoHash, zoomIndex)
        }.distinctUntilChanged()

        FlowObserver(lifecycle, hashObserver, Lifecycle.Event.ON_START, Lifecycle.Event.ON_STOP) { hash ->
            // Depth of the surrounding geohashes grows with the zoom index
            val level = if (zoomIndex > 3) {
                if (zoomIndex == 4) 2 else 3
            } else {
                1
            }
            val hashes = GeoHashUtil.coveringHashes(hash, level)
            var reports: List<T> = emptyList()
            withContext(Dispatchers.IO) {
                // Loading, filtering, the subclass callback and the redraw request all run on the
                // IO dispatcher in that order, so requestUpdate sees the reports that
                // onReportsUpdated just stored.
                reports = onDataLoaded(hashes).filter { report -> shouldShowReport(report) }
                onReportsUpdated(reports)
                requestUpdate()
            }
        }

        launchOn(Dispatchers.IO) {
            val dataStore = context.dataStore
            val preferenceScope = CoroutineScope(Dispatchers.Default + SupervisorJob())
            val showTraceLines = Preference(dataStore, booleanPreferencesKey("pref_map_show_trace_lines"), false)
            Preference(dataStore, stringPreferencesKey("pref_deprecated_version"), "").flow()
                .distinctUntilChanged()
                .shareIn(preferenceScope, SharingStarted.WhileSubscribed(), 0)
            showTraceLines.get()
        }
    }

    /**
     * When this is non-null and privacy is not enabled, it replaces the stored setting. With the
     * default of true, reports are shown whatever the setting says.
     */
    open val preferenceOverride: Boolean? = true

    @CallSuper
    final override fun onStart() {
        // Moving to STARTED delivers ON_START to the FlowObservers, which are built with ON_START
        // and ON_STOP as their events.
        lifecycleRegistry.currentState = Lifecycle.State.STARTED
        getPreferenceSetting()?.let {
            PreferenceManager.getDefaultSharedPreferences(context)
                .registerOnSharedPreferenceChangeListener(this)

            // Read once here; later changes come through onSharedPreferenceChanged.
            var showReports = it.getBoolean(context)
            if (preferenceOverride != null && !isPrivacyEnabled()) {
                showReports = preferenceOverride!!
            }
            isBottomHiddenByPrefs = !showReports
        }

        FlowObserver(lifecycle, DriveStateFlow.flow, Lifecycle.Event.ON_START, Lifecycle.Event.ON_STOP) { drivingState ->
            if (drivingState.isDrivingOrHasDriven) {
                requestUpdate()
            }
        }

        RouteBus.getBusUpdated().subscribe {
            requestUpdate()
        }

        // Redraws at once, so the stored visibility applies without waiting for a camera move.
        requestUpdate()
    }

    @CallSuper
    override fun onStop() {
        // Back to CREATED, which gives ON_STOP to the observers started in onStart and init.
        lifecycleRegistry.currentState = Lifecycle.State.CREATED
        cancellables.clear()
        // Android ignores unregistering a listener that was never registered, so this also holds
        // when getPreferenceSetting is null.
        PreferenceManager.getDefaultSharedPreferences(context).unregisterOnSharedPreferenceChangeListener(this)
    }

    final override val lifecycle: Lifecycle
        get() = lifecycleRegistry

    final override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {
        if (key == getPreferenceSetting()?.key) {
            // Uses the same override rule as onStart; a null setting falls back to showing
            // reports.
            var showReports = getPreferenceSetting()?.getBoolean(context) ?: true
            if (preferenceOverride != null && !isPrivacyEnabled()) {
                showReports = preferenceOverride!!
            }
            isBottomHiddenByPrefs = !showReports
            requestUpdate()
        }
    }

    final override fun onZoomChanged(zoom: Double) {
        this.zoom = zoom
        // Tiny zoom changes do not trigger a new lookup
        if (abs(zoom - zoomState.value) > 0.0005) {
            zoomState.value = zoom
        }
    }

    final override fun onCameraMove(position: CameraPosition) {
        super.onCameraMove(position)

        // A camera without a target leaves the current hash unchanged.
        val latLng = position.target ?: return

        // The 12-character hash is trimmed later by GeoHashUtil.forZoomIndex for the current zoom
        // index.
        val geoHash = GeoHash.withCharacterPrecision(latLng.latitude, latLng.longitude, 12)
        hashState.value = geoHash
    }

    final override fun show() {
        // Nothing happens when the overlay is already visible, so repeated calls queue no
        // redundant redraws.
        if (hidden) {
            hidden = false
            requestUpdate()
        }
    }

    final override fun hide() {
        // Like show, this only redraws when the state actually changes.
        if (!hidden) {
            hidden = true
            requestUpdate()
        }
    }

    override fun onStyleLoaded(style: Style) {
        super.onStyleLoaded(style)

        // Each source is added before the layer that reads from it, and each layer goes below the
        // named layer. This puts the line under its border id and the border under the line id
        // built from getOverlayId.
        style.addSourceSafely(shieldSource)
        style.addLayerBelowSafely(highwayShieldLayer, "highway-shield")

        style.addSourceSafely(borderSource)
        style.addLayerBelowSafely(lineBorderLayer, getOverlayId() + "-line-layer")

        style.addSourceSafely(lineSource)
        style.addLayerBelowSafely(lineLayer, getOverlayId() + "-line-layer-border")
    }

    final override fun onStyleUnloaded(style: Style) {
        super.onStyleUnloaded(style)

        // Each layer is removed before its source, because MapLibre does not remove a source that
        // a layer still uses.
        style.removeLayerSafely(lineLayer)
        style.removeSourceSafely(lineSource)
        style.removeLayerSafely(highwayShieldLayer)
        style.removeSourceSafely(shieldSource)
        style.removeLayerSafely(lineBorderLayer)
        style.removeSourceSafely(borderSource)
    }

    final override fun toPin(feature: Feature): FMMapPin? {
        // The feature's hashCode property is matched against report.hashCode(). A missing number,
        // a missing country or no matching report all give null.
        val hashCode = feature.getNumberProperty("hashCode")?.toInt() ?: return null
        val country = feature.getNumberProperty("country")?.toInt() ?: return null
        val report = getReports().firstOrNull { report ->
            report.hashCode() == hashCode
        } ?: return null

        return FMMapPin(FMMapPinReportPayload(context, report))
    }

    fun requestUpdate() {
        // Cancelling the previous job ensures that a burst of requests ends with one rebuild from
        // the newest state.
        updateJob?.cancel()
        updateJob = launchOn(Dispatchers.Default) {
            // When hidden, the builder still runs with an empty list.
            val reports = if (!isBottomHiddenByPrefs && !hidden) getReports() else emptyList()
            val shieldFeatures = ArrayList<Feature>()
            val borderFeatures = ArrayList<Feature>()
            val lineFeatures = ArrayList<Feature>()
            val dotFeatures = ArrayList<Feature>()
            val pinFeatures = ArrayList<Feature>()
            // Reports that lie ahead are drawn fully opaque
            val opacity = Expression.switchCase(
                Expression.bool(Expression.get("relevant")),
                Expression.literal(1.0f),
                Expression.literal(0.75f)
            )
            // Snapshot of the reports ahead, copied into a new list for the builder.
            val reportsAheadList = reportsAhead.value.asReports().map { it.report }
            // Layer properties are set on the main scope. The features are built and the sources
            // replaced only after that job completes.
            mainScope.launch {
                // The line colour comes from getMaxZoom, the border colour from getMinZoom and the
                // shield colour from getPaddingStart; by default all three are 0.
                lineLayer.setProperties(PropertyFactory.lineOpacity(opacity), PropertyFactory.lineColor(getMaxZoom()))
                lineBorderLayer.setProperties(PropertyFactory.lineOpacity(opacity), PropertyFactory.lineColor(getMinZoom()))
                highwayShieldLayer.setProperties(PropertyFactory.lineColor(getPaddingStart()))
            }.invokeOnCompletion(
                @Suppress("UNCHECKED_CAST")
                ReportFeatureBuilder(
                    reports,
                    dotFeatures,
                    pinFeatures,
                    borderFeatures,
                    lineFeatures,
                    this@BaseReportMapOverlay as BaseReportMapOverlay<BaseReport>,
                    ArrayList(reportsAheadList),
                )
            )
        }
    }

    /**
     * For example, zoom 15 gives floor(14.04 × 12 / 24.54) = floor(6.87) = 6. Any zoom below 0.96
     * gives a negative value, which is raised to 0.
     */
    private val zoomIndex: Int
        get() = floor((zoomState.value - 0.96) * 12.0 / 24.54).toInt().coerceAtLeast(0)

    /**
     * The default flow completes without emitting, so only the initial Unit from stateIn reaches
     * combine. Override it to force a lookup when data changes.
     */
    open fun observeUpdates() : Flow<Any> {
        return flow {
        }
    }

    companion object {
        /**
         * Converts Google Maps LatLng values to GeoJSON Points, which take longitude first; an
         * empty list gives an empty result.
         */
        fun List<com.google.android.gms.maps.model.LatLng>.toPoints(): ArrayList<Point> {
            val points = ArrayList<Point>()
            for (latLng in this) {
                points.add(Point.fromLngLat(latLng.longitude, latLng.latitude))
            }
            return points
        }
    }
}
