package app.map.overlay2

import android.content.Context
import app.alerts.BaseMapOverlay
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

class MapLibreOverlayManager(context: Context, private val configuration: Configuration) {
    /**
     * Only the application context is kept, so this manager and the overlays it builds never hold
     * the Context passed in.
     */
    private val context = context.applicationContext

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
             * Turns every overlay type off. The overlays still receive it and decide for
             * themselves what that means.
             */
            val NONE = Configuration(false, false, false, false, false, false, false, false, false, false)
        }

        /**
         * Value equality over all ten flags. Two separately built configurations with the same
         * flags compare equal.
         */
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
         * Hashes the same ten flags as equals, so equal configurations always give equal hashes.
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
        // Overlays are told about the new style before the field is set. Overlays added later read
        // it from the field.
        activeOverlays.forEach { it.onStyleLoaded(style) }
        this.style = style
    }

    @Synchronized
    fun onStyleUnloaded(style: Style) {
        activeOverlays.forEach { it.onStyleUnloaded(style) }
        // Clearing the field means clearOverlays() will not unload from a style that is already
        // gone.
        this.style = null
    }

    var overlayJobA: Job? = null
    var overlayJobB: Job? = null
    /**
     * Every iteration in this file runs under the manager's monitor. The wrapper alone does not
     * cover iteration.
     */
    val activeOverlays: MutableList<BaseMapOverlay> = Collections.synchronizedList(mutableListOf())

    var isStyleReady: Boolean = false
    var style: Style? = null

    @Synchronized
    fun clearOverlays() {
        // Order matters: unload from the current style, then detach, then empty the list. With no
        // style loaded, overlays are only detached.
        style?.let { style ->
            activeOverlays.forEach { overlay -> overlay.onStyleUnloaded(style) }
        }

        activeOverlays.forEach { it.onDetach() }
        activeOverlays.clear()
    }

    // Defines available overlays
    private val pinOverlay by lazy { PinOverlay(this.context, configuration) }
    /**
     * Each overlay is built on first access. Overlays that are never used are never created.
     */
    private val tapOverlay by lazy { TapOverlay() }
    private val incidentOverlay by lazy { IncidentPinsOverlay(configuration) }
    private val trafficJamOverlay by lazy { TrafficJamOverlay(configuration) }
    private val roadWorkOverlay by lazy { RoadWorkOverlay(configuration) }
    private val hotspotOverlay by lazy { HotspotOverlay(configuration) }
    private val speedCamOverlay by lazy { SpeedCameraOverlay(configuration) }
    private val speedTrapOverlay by lazy { SpeedTrapOverlay(this.context, configuration) }
    private val avgSpeedOverlay by lazy { AverageSpeedOverlay(this.context, configuration) }
    private val customUserPinOverlay by lazy { CustomUserPinOverlay(configuration) }
    private val alertedReportsOverlay by lazy { OwnReportsOverlay(configuration) }
    private val trafficSignOverlay by lazy { TrafficSignOverlay(configuration) }

    val zoomLevelState: CountryDetector by lazy { get(this.context) }
    val clusterState: BaseReportDataManager by lazy { get(this.context) }
    var zoomLevelIndex = RegionIds.DEFAULT
    private var zoomLevel: MapZoomLevel = MapZoomLevel.Companion.Street
    /**
     * Null until the first camera idle, so the first position always counts as new.
     */
    var lastGeoHash: GeoHash? = null

    @Synchronized
    fun findPinAt(mapLibreMap: MapLibreMap, lng: LatLng): FMMapPin? = with(mapLibreMap.projection.toScreenLocation(lng)) {
        activeOverlays.firstNotNullOfOrNull { it.findPinAt(mapLibreMap, this) }
    }
}
