/*
 * Turns a list of reports into map features and hands them to the overlay. For each report it
 * picks a pin image from the overlay's zoom level, adds a point feature to either the dot list or
 * the pin list, and adds line features for its GPS path. The four caller-supplied lists are only
 * appended to. They are then wrapped in feature collections and passed to the overlay's update
 * coroutine on its main scope.
 */
package app.alerts

import app.log2.AppLog
import app.analytics.getConfigurationManager
import app.config2.ReportCache
import app.core.coroutines.ReportUtils
import app.alerts.BaseReportMapOverlay.Companion.toPoints
import navigation.NavigationState
import kotlinx.coroutines.launch
import nl.talririx.fmcore.data.enums.MapZoomLevel.LineSize
import nl.talririx.fmcore.data.enums.MapZoomLevel.PinType
import nl.talririx.fmcore.data.model.reports.BaseReport
import nl.talririx.fmcore.service.lookahead.model.EventAhead.Companion.asReports
import org.maplibre.geojson.Feature
import org.maplibre.geojson.FeatureCollection
import org.maplibre.geojson.LineString
import org.maplibre.geojson.Point

class ReportFeatureBuilder(
    val reports: List<BaseReport>,
    val dotFeatures: ArrayList<Feature>,
    val pinFeatures: ArrayList<Feature>,
    val polylineFeatures: ArrayList<Feature>,
    val relevantPolylineFeatures: ArrayList<Feature>,
    val overlay: BaseReportMapOverlay<BaseReport>,
    val reportsAhead: ArrayList<BaseReport>,
) : (Throwable?) -> Unit {

    /**
     * The cause argument is never read, so the same work runs whatever is passed.
     */
    override fun invoke(cause: Throwable?) {
        reports.forEach { report ->
            val reportLocation = report.location
            if (reportLocation != null) {
                // A report is relevant when the user is neither driving nor has driven, and no
                // navigation is active, or when the report is in reportsAhead. For example,
                // driving without navigation with the report not ahead gives false, so DETAILS and
                // DEFAULT pins use the "<icon>_mask" image.
                val isReportRelevant = (!ReportCache.driveState.isDrivingOrHasDriven
                        && !NavigationState.isActive) || reportsAhead.contains(report)

                val image = when (overlay.zoomLevel.pinType(report)) {
                    PinType.DETAILS -> if (isReportRelevant)
                        overlay.getPinTitle(report)
                    else "${overlay.getPinIcon(report)}_mask"
                    PinType.DEFAULT -> if (isReportRelevant)
                        overlay.getPinIcon(report)
                    else "${overlay.getPinIcon(report)}_mask"
                    PinType.DOT -> overlay.getSmallPinIcon(report)
                    // HIDDEN yields null, so no point feature is made, though the polyline step
                    // below may still add lines for this report.
                    PinType.HIDDEN -> null
                }

                image?.let {
                    val feature = Feature.fromGeometry(
                        Point.fromLngLat(
                            reportLocation.longitude,
                            reportLocation.latitude
                        )
                    ).apply {
                        addStringProperty("image", it)
                        addNumberProperty("hashCode", report.hashCode())
                        addNumberProperty("country", report.country)
                        addBooleanProperty("relevant", isReportRelevant)
                    }
                    // The dot/pin split uses isDotPin, not the branch chosen above, so the two
                    // checks are made separately.
                    if (overlay.isDotPin(report)) {
                        dotFeatures.add(feature)
                    } else {
                        pinFeatures.add(feature)
                    }
                }
            }

            // Polylines are only drawn when the report allows it and has more than one point
            val gpsPath = ReportUtils.getGpsPath2(report)
                ?.takeIf { overlay.shouldShowReport(report) && it.size > 1 }

            // Reports without a location still reach this step, so a report can get lines without
            // getting a pin.
            if (gpsPath != null) {
                when (overlay.zoomLevel.lineSize(report)) {
                    LineSize.SMALL, LineSize.LARGE -> {
                        // This repeats the same relevance test as isReportRelevant above.
                        if ((!ReportCache.driveState.isDrivingOrHasDriven && !NavigationState.isActive)
                            || reportsAhead.contains(report)
                        ) {
                            val relevantPolyline = overlay.reportsAhead.value.asReports()
                                .find { it.report == report }?.metadata?.relevantPolyline
                            // When metadata exists, the full GPS path goes to
                            // relevantPolylineFeatures and the metadata polyline goes to
                            // polylineFeatures. Without metadata, the full path goes only to
                            // polylineFeatures.
                            if (relevantPolyline != null) {
                                relevantPolylineFeatures.add(
                                    Feature.fromGeometry(
                                        LineString.fromLngLats(
                                            gpsPath.toPoints()
                                        )
                                    )
                                )

                                polylineFeatures.add(
                                    Feature.fromGeometry(
                                        LineString.fromLngLats(
                                            relevantPolyline.toPoints()
                                        )
                                    )
                                )
                            } else {
                                polylineFeatures.add(
                                    Feature.fromGeometry(
                                        LineString.fromLngLats(
                                            gpsPath.toPoints()
                                        )
                                    )
                                )
                            }
                        } else {
                            // Reports judged not relevant put their full path only into
                            // relevantPolylineFeatures.
                            relevantPolylineFeatures.add(
                                Feature.fromGeometry(
                                    LineString.fromLngLats(
                                        gpsPath.toPoints()
                                    )
                                )
                            )
                        }
                    }
                    LineSize.HIDDEN -> {}
                }
            }

            getConfigurationManager()
        }

        // The collections are built after the loop so that they include every feature appended for
        // all reports.
        val dotCollection = FeatureCollection.fromFeatures(dotFeatures)
        val pinCollection = FeatureCollection.fromFeatures(pinFeatures)
        val polylineCollection = FeatureCollection.fromFeatures(polylineFeatures)
        val relevantPolylineCollection = FeatureCollection.fromFeatures(relevantPolylineFeatures)

        overlay.mainScope.launch {
            overlay.ReportsUpdateCoroutine(dotCollection, pinCollection, polylineCollection, relevantPolylineCollection)
        }

        // Logs only when the last report in the list is a speed cam, and the count covers all pin
        // features, not just speed cams.
        if (reports.lastOrNull()?.let { it.isSpeedCam() } == true) {
            AppLog.debug("[MAP PINS] showing ${pinFeatures.size} pins")
        }
    }
}
