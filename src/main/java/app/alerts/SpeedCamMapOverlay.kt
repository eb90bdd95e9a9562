/*
 * Supplies speed cams and traffic cams to the shared report overlay and registers the pin images
 * they use. Cams are loaded per geohash cell, stored by onReportsUpdated and returned by
 * getReports, so getReports yields an empty list until the first update. The pin names returned by
 * getPinIcon and getSmallPinIcon must match the names registered in onStyleLoaded.
 */
package app.alerts

import android.content.Context
import android.graphics.Color
import app.prefs.PrefKey
import app.analytics.isPrivacyEnabled
import app.config2.ReportCache
import app.location3.GeoUtils
import app.core.coroutines.addImage
import app.core.coroutines.addImageWithMask
import app.progress.PrefKeys
import nl.talririx.fmcore.data.databases.speedcam.SpeedCamRepository
import nl.talririx.fmcore.data.enums.MapZoomLevel.PinType
import nl.talririx.fmcore.data.model.geohash.GeoHash
import nl.talririx.fmcore.data.model.reports.BaseReport
import nl.talririx.fmcore.data.model.reports.SpeedCam
import nl.talririx.fmcore.data.model.reports.SpeedCamType.TRAFFIC_CAMERA
import org.maplibre.android.maps.Style
import rge.tech.usuarios.R

class SpeedCamMapOverlay(context: Context) : BaseReportMapOverlay<SpeedCam>(context) {

    private val sourceId = "speed_cams"
    override fun getOverlayId() = sourceId
    override fun getPreferenceSetting(): PrefKey<*>? = null

    private var cams: List<SpeedCam> = emptyList()

    override suspend fun onDataLoaded(list: ArrayList<GeoHash>): List<SpeedCam> {
        // Non-traffic cams load when privacy mode is off or the signalPaal preference is on.
        // Traffic cams depend only on enableTrafficCams.
        val loadCams = isPrivacyEnabled().not() || PrefKeys.signalPaal.getBoolean(context)
        val trafficCams = PrefKeys.enableTrafficCams.getBoolean(context)

        // Queries the repository at each cell's center and appends the filtered results into one
        // list. Nothing here removes a cam returned for several cells, so such a cam appears once
        // per cell.
        return list.fold(ArrayList<SpeedCam>()) { acc, geoHash ->
            val location = GeoUtils.createLocation(
                geoHash.boundingBoxCenterPoint.latitude,
                geoHash.boundingBoxCenterPoint.longitude
            )

            acc.apply {
                addAll(
                    SpeedCamRepository.getSpeedCamsNearLocation(
                        context,
                        location
                    ).filter { speedCam ->
                        (loadCams && speedCam.speedCamType != TRAFFIC_CAMERA) || (trafficCams && speedCam.speedCamType == TRAFFIC_CAMERA)
                    })
            }
        }.toList()
    }

    override fun onReportsUpdated(list: List<SpeedCam>) {
        cams = list
    }

    override fun getReports(): List<SpeedCam> {
        return cams
    }

    override fun getPinIcon(report: SpeedCam): String {
        val report = report as SpeedCam

        return when(report.speedCamType) {
            TRAFFIC_CAMERA -> {
                // Only traffic cams switch to the _night image while ReportCache.isReported is
                // true; speed cams always use pin_speed_cams.
                if (ReportCache.isReported) {
                    "pin_traffic_cams_night"
                } else {
                    "pin_traffic_cams"
                }
            }
            else -> "pin_speed_cams"
        }
    }

    override fun getSmallPinIcon(report: SpeedCam): String {
        val report = report as SpeedCam

        if (report.speedCamType == TRAFFIC_CAMERA) {
            if (ReportCache.isReported) {
                return "pin_traffic_cams_small_night"
            }
            return "pin_traffic_cams_small"
        }

        return "pin_speed_cams_small"
    }

    /**
     * True exactly when the zoom level gives DOT, which sends the feature to the dot list.
     */
    override fun isDotPin(report: SpeedCam): Boolean {
        return zoomLevel.pinType(report as SpeedCam) == PinType.DOT
    }

    override fun onStyleLoaded(style: Style) {
        // Runs the base style setup before adding this overlay's images.
        super.onStyleLoaded(style)

        // The masked images take !ReportCache.isReported as their flag, while the small icons are
        // registered without a mask.
        val isDay = !ReportCache.isReported

        style.addImageWithMask(context, "pin_speed_cams", R.drawable.ic_speed_cam_pin, isDay)
        style.addImage(context, "pin_speed_cams_small", R.drawable.pin_speed_cam_small)
        style.addImageWithMask(context, "pin_traffic_cams", R.drawable.pin_traffic_camera, !ReportCache.isReported)
        style.addImageWithMask(context, "pin_traffic_cams_night", R.drawable.pin_traffic_camera_night, !ReportCache.isReported)
        style.addImage(context, "pin_traffic_cams_small", R.drawable.pin_traffic_cam_small)
        style.addImage(context, "pin_traffic_cams_small_night", R.drawable.pin_traffic_cam_small_night)
    }

    override fun getMaxZoom(): Int {
        return Color.GREEN
    }

    override fun getPaddingStart(): Int {
        return Color.RED
    }
}
