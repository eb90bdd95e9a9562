/*
 * Owns the map's overlay layers: a synchronized list of active overlays, lazily built overlay
 * instances, the current style, and the region and geohash state read by the camera and zoom
 * extension functions. Style load and unload events go to each active overlay, and the stored
 * style lets clearOverlays unload overlays before it detaches and drops them. Methods that walk
 * the list are synchronized on the manager, which is the same lock the extension functions take.
 * Configuration flags decide which overlay types the default set holds.
 */
package app.map.overlay2

import android.content.Context
import app.alerts.AlertedReportsController
import app.alerts.AlrarexMapController
import app.alerts.AvgSpeedCheckLayer
import app.alerts.BaseMapOverlay
import app.alerts.IncidentLayer
import app.alerts.MapMarkerLayer
import app.alerts.PoliceHotspotLayer
import app.alerts.SpeedCamMapOverlay
import app.alerts.SpeedTrapMapOverlay
import app.alerts.TrafficJamOverlay
import app.alerts.UserPinController
import app.alerts.UserPinLayer
import app.map.overlay.TrafficSignMapOverlay
import app.data.report.BaseReportDataManager
import app.region.RegionIds
import app.settings4.CountryDetector
import java.util.Collections
import kotlinx.coroutines.Job
import nl.talririx.fmcore.data.enums.MapZoomLevel
import nl.talririx.fmcore.data.model.geohash.GeoHash
import nl.talririx.fmcore.models.data.map.objects.FMMapPin
import org.maplibre.android.geometry.LatLng
import org.maplibre.android.maps.MapLibreMap
import org.maplibre.android.maps.Style

class MapLibreOverlayManager(context: Context, val configuration: Configuration) {
    /**
     * Only the application context is kept, and each overlay built below receives it.
     */
    @JvmField
    val context = context.applicationContext

    /**
     * Ten flags, one per overlay type, all on by default. Equality and hashing compare all ten by
     * value, so two instances with the same flags are equal.
     */
    class Configuration(
        val enableIncidents: Boolean = true,
        val enableTrafficJams: Boolean = true,
        val enableAlraRex: Boolean = true,
        val enableHotspots: Boolean = true,
        val enableSpeedCams: Boolean = true,
        val enableMidaLix: Boolean = true,
        val enableAvgSpeedChecks: Boolean = true,
        val enableCustomUserPinOverlay: Boolean = true,
        val enableAlertedReportsOverlay: Boolean = true,
        val enableTrafficSigns: Boolean = true,
    ) {
        companion object {
            /**
             * All ten flags are off.
             */
            val NONE = Configuration(false, false, false, false, false, false, false, false, false, false)

            /** Every overlay type on. */
            val DEFAULT = Configuration()
        }

        override fun equals(other: Any?): Boolean {
            return this === other || (other is Configuration &&
                    enableIncidents == other.enableIncidents &&
                    enableTrafficJams == other.enableTrafficJams &&
                    enableAlraRex == other.enableAlraRex &&
                    enableHotspots == other.enableHotspots &&
                    enableSpeedCams == other.enableSpeedCams &&
                    enableMidaLix == other.enableMidaLix &&
                    enableAvgSpeedChecks == other.enableAvgSpeedChecks &&
                    enableCustomUserPinOverlay == other.enableCustomUserPinOverlay &&
                    enableAlertedReportsOverlay == other.enableAlertedReportsOverlay &&
                    enableTrafficSigns == other.enableTrafficSigns)
        }

        /**
         * Folds the ten flags in declaration order with a multiplier of 31, over the same fields
         * that equals compares.
         */
        override fun hashCode(): Int {
            var result = enableIncidents.hashCode()
            result = result * 31 + enableTrafficJams.hashCode()
            result = result * 31 + enableAlraRex.hashCode()
            result = result * 31 + enableHotspots.hashCode()
            result = result * 31 + enableSpeedCams.hashCode()
            result = result * 31 + enableMidaLix.hashCode()
            result = result * 31 + enableAvgSpeedChecks.hashCode()
            result = result * 31 + enableCustomUserPinOverlay.hashCode()
            result = result * 31 + enableAlertedReportsOverlay.hashCode()
            result = result * 31 + enableTrafficSigns.hashCode()
            return result
        }

        override fun toString(): String =
            "Configuration(enableIncidents=$enableIncidents, enableTrafficJams=$enableTrafficJams, " +
                    "enableAlraRex=$enableAlraRex, enableHotspots=$enableHotspots, " +
                    "enableSpeedCams=$enableSpeedCams, enableMidaLix=$enableMidaLix, " +
                    "enableAvgSpeedChecks=$enableAvgSpeedChecks, " +
                    "enableCustomUserPinOverlay=$enableCustomUserPinOverlay, " +
                    "enableAlertedReportsOverlay=$enableAlertedReportsOverlay, " +
                    "enableTrafficSigns=$enableTrafficSigns)"
    }

    @Synchronized
    fun onStyleLoaded(style: Style) {
        // Overlays receive the new style before it is stored, so during their callbacks the style
        // field still holds the previous value or null.
        activeOverlays.forEach { it.onStyleLoaded(style) }
        this.style = style
    }

    @Synchronized
    fun onStyleUnloaded(style: Style) {
        // Overlays are unloaded before the reference is cleared; afterwards clearOverlays finds no
        // style and skips its unload step.
        activeOverlays.forEach { it.onStyleUnloaded(style) }
        this.style = null
    }

    var overlayJobA: Job? = null
    var overlayJobB: Job? = null
    /**
     * The synchronized list guards single calls only. Iteration still needs the manager lock, and
     * every place shown here that iterates holds it.
     */
    val activeOverlays: MutableList<BaseMapOverlay> = Collections.synchronizedList(mutableListOf())

    var isStyleReady: Boolean = false
    var style: Style? = null

    @Synchronized
    fun clearOverlays() {
        // Runs only while a style is loaded. Overlays first drop their style resources, are then
        // detached, and the list ends up empty.
        style?.let { style ->
            activeOverlays.forEach { overlay -> overlay.onStyleUnloaded(style) }
        }

        activeOverlays.forEach { it.onDetach() }
        activeOverlays.clear()
    }

    // Defines available overlays
    val pinOverlay by lazy { UserPinLayer(this.context) }
    /**
     * This is the only overlay built with an explicit id. Like the others, it is created on first
     * access.
     */
    val tapOverlay by lazy { MapMarkerLayer(overlayId = "tap_overlay") }
    val incidentOverlay by lazy { IncidentLayer(this.context) }
    val trafficJamOverlay by lazy { TrafficJamOverlay(this.context) }
    val roadWorkOverlay by lazy { AlrarexMapController(this.context) }
    val hotspotOverlay by lazy { PoliceHotspotLayer(this.context) }
    val speedCamOverlay by lazy { SpeedCamMapOverlay(this.context) }
    val speedTrapOverlay by lazy { SpeedTrapMapOverlay(this.context) }
    val avgSpeedOverlay by lazy { AvgSpeedCheckLayer(this.context) }
    val customUserPinOverlay by lazy { UserPinController(this.context) }
    val alertedReportsOverlay by lazy { AlertedReportsController(this.context) }
    val trafficSignOverlay by lazy { TrafficSignMapOverlay(this.context) }

    /** Which overlays the default set holds. The user's pin and the tap pins are always there. */
    val config = DefaultOverlays(configuration)

    /**
     * Copies eight of the configuration flags, while the pin and tap flags are fixed at true.
     */
    class DefaultOverlays(configuration: Configuration) {
        val showIncidents = configuration.enableIncidents
        val showTrafficJams = configuration.enableTrafficJams
        val showAlraRex = configuration.enableAlraRex
        val showHotspots = configuration.enableHotspots
        val showSpeedCams = configuration.enableSpeedCams
        val showMidaLix = configuration.enableMidaLix
        val showAvgSpeedChecks = configuration.enableAvgSpeedChecks
        val showCustomUserPins = configuration.enableCustomUserPinOverlay
        val showPins = true
        val showTaps = true
    }

    /**
     * Both are shared instances fetched through getInstance with the application context, and both
     * are created on first use.
     */
    val zoomLevelState: CountryDetector by lazy { CountryDetector.getInstance(this.context) }
    val clusterState: BaseReportDataManager by lazy { BaseReportDataManager.getInstance(this.context) }
    /**
     * The last region found by cameraIdle. It starts at the default region, so the first lookup
     * that returns a different region triggers a reload.
     */
    var zoomLevelIndex = RegionIds.DEFAULT
    private var zoomLevel: MapZoomLevel = MapZoomLevel.Street
    /**
     * Null until the first camera idle that has report overlays present, so that idle always goes
     * on to the region lookup.
     */
    var lastGeoHash: GeoHash? = null

    /**
     * Converts the coordinate to a screen point with the map's projection, then returns the first
     * pin an active overlay reports at that point, in list order, or null if none does.
     */
    @Synchronized
    fun findPinAt(mapLibreMap: MapLibreMap, lng: LatLng): FMMapPin? = with(mapLibreMap.projection.toScreenLocation(lng)) {
        activeOverlays.firstNotNullOfOrNull { it.findPinAt(mapLibreMap, this) }
    }
}
