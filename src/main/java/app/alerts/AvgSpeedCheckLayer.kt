/*
 * Shows average-speed-check reports as map pins, loading them from the local reports database and
 * keeping them in memory. onDataLoaded queries each requested geohash and converts the rows to
 * AvgSpeedCheck models. onReportsUpdated stores that list, and getReports returns it.
 * onStyleLoaded registers the two pin images under the same names that getPinIcon and
 * getSmallPinIcon return, so those strings must stay in step.
 */
package app.alerts

import android.content.Context
import androidx.core.content.ContextCompat
import app.config2.ReportCache
import app.core.coroutines.addImage
import app.core.coroutines.addImageWithMask
import app.location3.truncate
import app.prefs.PrefKey
import app.progress.PrefKeys
import nl.talririx.fmcore.data.api.util.toAvgSpeedCheckList
import nl.talririx.fmcore.data.enums.MapZoomLevel
import nl.talririx.fmcore.data.model.geohash.GeoHash
import nl.talririx.fmcore.data.model.reports.AvgSpeedCheck
import org.maplibre.android.maps.Style
import rge.tech.usuarios.R
import app.avgspeed.AvgSpeedCheckDataService
import app.data.avgspeed.AvgSpeedCheckDto

/**
 * POI laag: segmentcontroles
 *
 *
 */
class AvgSpeedCheckLayer(context: Context) : BaseReportMapOverlay<AvgSpeedCheck>(context) {

	/**
	 * Returned by getOverlayId, so it is the identifier this layer is known by.
	 */
	private val layerId: String = "avg_speed_checks"

	private val fillColor = ContextCompat.getColor(context, R.color.report_type_avg_speed_check)
	private val borderColor = ContextCompat.getColor(context, R.color.report_type_avg_speed_check_border)
	private val outlineColor = ContextCompat.getColor(context, R.color.report_type_avg_speed_check_border)

	/**
	 * Holds the last list passed to onReportsUpdated; it is empty until the first update arrives.
	 */
	private var avgSpeedChecks: List<AvgSpeedCheck> = emptyList()

	override val prefKey: PrefKey<*> = PrefKeys.signalTraject

	// Config
	override fun isDotPin(report: AvgSpeedCheck): Boolean = report.pinType() == MapZoomLevel.PinType.DOT

	/**
	 * The update signal comes from AvgSpeedCheckDataService rather than from a shared reports
	 * manager.
	 */
	override fun observeUpdates() = AvgSpeedCheckDataService.lastUpdated

	override val pinType: MapZoomLevel.PinType
		get() = AvgSpeedCheck().pinType()

	override fun getSmallPinIcon(report: AvgSpeedCheck): String = "pin_avg_speed_checks_small"
	override fun getPinIcon(report: AvgSpeedCheck): String = "pin_avg_speed_checks"

	override fun onReportsUpdated(reports: List<AvgSpeedCheck>) {
		avgSpeedChecks = reports
	}

	override fun getReports(): List<AvgSpeedCheck> = avgSpeedChecks

	override fun getOverlayId(): String = layerId

	override fun onStyleLoaded(style: Style) {
		super.onStyleLoaded(style)

		// The extra canvas padding for the masked pin is used only while ReportCache.isReported is
		// false.
		val canvasExtraPadding = !ReportCache.isReported

		style.addImageWithMask(
			appContext, "pin_avg_speed_checks", R.drawable.ic_avg_speedcheck_pin, canvasExtraPadding
		)

		style.addImage(appContext, "pin_avg_speed_checks_small", R.drawable.pin_avg_speed_check_small)
	}

	override suspend fun onDataLoaded(geoHashList: ArrayList<GeoHash>): List<AvgSpeedCheck> {
		val result = ArrayList<AvgSpeedCheckDto>()

		// Load data per geohash, together with its 5 character prefix
		for (geoHash in geoHashList) {
			// Each geohash is queried with its full base32 form and its 5-character truncation,
			// and every returned row is appended in geoHashList order. An empty geoHashList yields
			// an empty result.
			result.addAll(
				reportsDatabase.getSpeedCamDao().getAvgSpeedChecksByGeoHash(geoHash.toBase32(), geoHash.truncate(5).toBase32())
			)
		}

		// Converts the DTO snapshot to domain models in a single step after all queries have
		// finished.
		return result.toList().toAvgSpeedCheckList()
	}

	override fun getMinZoom(): Int = borderColor
	override fun getMaxZoom(): Int = fillColor
	override fun getPaddingStart(): Int = outlineColor

}
