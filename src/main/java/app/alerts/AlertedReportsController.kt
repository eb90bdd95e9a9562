/*
 * Draws alerted wrong-way-driver reports as a map overlay. Once the map goes idle, it subscribes
 * to the alerted-reports bus. It keeps only wrong-way-driver incidents in pendingReports, then
 * starts a background reload that calls requestUpdate. When a style loads, it adds a clustered
 * source for lines and an unclustered source for points, plus a black 4 px outline layer under a
 * 2.5 px colored line layer. It removes all of these when the style unloads. Each reload cancels
 * the previous job before launching, and onDetach drops the subscriptions and cancels the job.
 */
package app.alerts

import app.analytics.isPrivacyEnabled
import android.content.Context
import android.content.SharedPreferences
import androidx.annotation.CallSuper
import androidx.preference.PreferenceManager
import app.eventbus.SubscriptionManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import app.log2.AppLog
import nl.talririx.fmcore.data.model.reports.Incident
import nl.talririx.fmcore.data.model.reports.IncidentType
import nl.talririx.fmcore.models.eventbuses.AppNotificationBus
import org.maplibre.android.maps.Style
import org.maplibre.android.style.expressions.Expression
import org.maplibre.android.style.layers.LineLayer
import org.maplibre.android.style.layers.Property
import org.maplibre.android.style.layers.PropertyFactory
import org.maplibre.android.style.sources.GeoJsonOptions
import org.maplibre.android.style.sources.GeoJsonSource
import org.maplibre.geojson.Feature
import org.maplibre.geojson.FeatureCollection
import org.maplibre.geojson.Point
import app.core.coroutines.addLayerBelowSafely
import app.core.coroutines.addSourceSafely
import app.core.coroutines.removeLayerSafely
import app.core.coroutines.removeSourceSafely
import app.core.coroutines.launchInScope

class AlertedReportsController(context: Context) : BaseMapOverlay(),
    SharedPreferences.OnSharedPreferenceChangeListener {

    // -------------------------- | Properties | -------------------------

    override fun getOverlayId() = sourceIdValue
    private val appContext = context
    private val disposables = SubscriptionManager()
    var needsRefresh = false
    /**
     * The reload currently in flight; reloadAlerts cancels it before assigning a new one, so a
     * newer reload supersedes an older one.
     */
    private var alertJob: Job? = null
    /** The wrong-way drivers among the alerted reports. */
    var pendingReports = listOf<Incident>()

    /** The wrong-way drivers' pins, drawn on the overlay's symbol layer. */
    var alertCollection: FeatureCollection = FeatureCollection.fromFeatures(emptyList())
        set(value) {
            field = value
            // Every assignment is pushed straight to the base overlay's center features, so
            // callers redraw the pins just by setting this property.
            setCenterFeatures(value)
        }

    /**
     * Clustered source read by both line layers; its id derives from the companion constant,
     * giving "alertedReportsSource". Being lazy, the same instance is added on style load and
     * removed on unload.
     */
    val alertSource = lazy {
        GeoJsonSource("${sourceIdValue}Source", GeoJsonOptions().withCluster(true))
    }
    /**
     * Unclustered point source with id "alertedReportsPoints"; it is a Lazy rather than a
     * delegate, so the instance is reached through value.
     */
    val alertPinSource = lazy {
        GeoJsonSource("${sourceIdValue}Points", GeoJsonOptions().withCluster(false))
    }
    private val alertLineLayer by lazy {
        LineLayer("${sourceIdValue}Lines", alertSource.value.id).apply {
            setProperties(
                PropertyFactory.lineCap(Property.LINE_CAP_ROUND),
                PropertyFactory.lineJoin(Property.LINE_JOIN_ROUND),
                PropertyFactory.lineWidth(2.5f),
                PropertyFactory.lineColor(
                    Expression.get("color")
                )
            )
            // Only features carrying a "color" property are drawn, and that property also supplies
            // the line color.
            setFilter(Expression.has("color"))
        }
    }
    private val alertOutlineLayer by lazy {
        LineLayer("${sourceIdValue}LinesOutline", alertSource.value.id).apply {
            setProperties(
                PropertyFactory.lineCap(Property.LINE_CAP_ROUND),
                PropertyFactory.lineJoin(Property.LINE_JOIN_ROUND),
                PropertyFactory.lineWidth(4F),
                PropertyFactory.lineColor(
                    "black"
                )
            )
            // Same filter as the colored line, so the outline sits under exactly the same
            // features.
            setFilter(Expression.has("color"))
        }
    }

    // -------------------------- | Lifecycle | -------------------------

    override fun onSharedPreferenceChanged(sharedPrefs: SharedPreferences?, key: String?) {
        // Android delivers a null key when the preferences are cleared as a whole; changes to
        // individual named keys are ignored here.
        if (key == null) {
            isPrivacyEnabled()
            needsRefresh = false
            reloadAlerts()
        }
    }

    override fun onStyleLoaded(style: Style) {
        super.onStyleLoaded(style)
        // Sources are added before the layers, because both layers reference alertSource by id.
        style.addSourceSafely(alertPinSource.value)
        style.addSourceSafely(alertSource.value)
        // Each layer is inserted directly below the named symbol layer, so the line added second
        // ends up above the outline, which then shows as a black border.
        style.addLayerBelowSafely(alertOutlineLayer, "simple-icons-default-symbol-bottom-layer")
        style.addLayerBelowSafely(alertLineLayer, "simple-icons-default-symbol-bottom-layer")
    }

    override fun onStyleUnloaded(style: Style) {
        super.onStyleUnloaded(style)
        with(style) {
            // Layers are removed before the sources they read from.
            removeLayerSafely(alertLineLayer)
            removeLayerSafely(alertOutlineLayer)
            removeSourceSafely(alertPinSource.value)
            removeSourceSafely(alertSource.value)
            // A failure removing the image is logged and does not stop the unload.
            try {
                removeImage("alerted_report_pin_small")
            } catch (ex: Throwable) {
                AppLog.logError("[MapLibreMapController] Exception removing image: $ex")
            }
        }
    }

    @CallSuper
    override fun onMapIdle() {
        // Clearing first keeps repeated idle events from stacking duplicate bus subscriptions.
        disposables.clear()
        disposables.add(AppNotificationBus.getBusAlertedReports().subscribe { alertedReports ->
            pendingReports = alertedReports.map { it.report }.filterIsInstance<Incident>()
                .filter { it.incidentType == IncidentType.WRONG_WAY_DRIVER }
            reloadAlerts()
        })
        // Reloads immediately, without waiting for the bus to emit.
        reloadAlerts()
    }

    @CallSuper
    override fun onDetach() {
        disposables.clear()
        alertJob?.cancel()
        PreferenceManager.getDefaultSharedPreferences(appContext)
            .unregisterOnSharedPreferenceChangeListener(this)
    }

    // -------------------------- | Methods | -------------------------

    fun reloadAlerts() {
        // Cancels any running reload so only the newest requestUpdate call is meant to finish.
        alertJob?.cancel()
        alertJob = launchInScope(Dispatchers.Default) {
            requestUpdate()
        }
    }

    // -------------------------- | Statics | -------------------------

    companion object {
        /**
         * Base for the overlay id and every source and layer id above.
         */
        private const val sourceIdValue = "alertedReports"
    }
}
