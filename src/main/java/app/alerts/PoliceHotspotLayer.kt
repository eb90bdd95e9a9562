/*
 * Shows police hotspot reports as map pins, loading them from the local reports database for each
 * requested geohash. onDataLoaded converts the rows to PoliceHotspot models, and onReportsUpdated
 * stores the list that getReports returns. Every hotspot is drawn as a full pin, since isDotPin is
 * false for all of them. onStyleLoaded registers the images named by getPinIcon and
 * getSmallPinIcon.
 */
package app.alerts

import android.content.Context
import app.config2.ReportCache
import app.core.coroutines.addImage
import app.core.coroutines.addImageWithMask
import app.prefs.PrefKey
import app.progress.PrefKeys
import nl.talririx.fmcore.data.api.util.toPoliceHotspotList
import nl.talririx.fmcore.data.enums.MapZoomLevel
import nl.talririx.fmcore.data.model.geohash.GeoHash
import nl.talririx.fmcore.data.model.reports.PoliceHotspot
import org.maplibre.android.maps.Style
import app.police.hotspots.PoliceHotspotDto
import calvino.PoliceHotspotDataService
import rge.tech.usuarios.R

/**
 * POI laag: politie hotspots
 *
 */
class PoliceHotspotLayer(context: Context) :
	BaseReportMapOverlay<PoliceHotspot>(context) {

	private val layerId: String = "police_hotspots"

	private var hotspots = listOf<PoliceHotspot>()

	/**
	 * Ties this layer to the hotspot signal preference.
	 */
	override val prefKey: PrefKey<*> = PrefKeys.enableHotspotSignal


	// Configuratie
	override fun isDotPin(report: PoliceHotspot): Boolean = false
	
	/**
	 * Updates are signalled by the hotspot service's last-run timestamp.
	 */
	override fun observeUpdates() = PoliceHotspotDataService.lastRunTimestampAlias
	
	override val pinType: MapZoomLevel.PinType
		get() = PoliceHotspot().pinType()

	/**
	 * Overrides the base setting with a fixed false.
	 */
	override val removeIconWhenDot: Boolean?
		get() = false

	override fun getSmallPinIcon(report: PoliceHotspot): String = "pin_police_hotspots_small"

	override fun getPinIcon(report: PoliceHotspot): String = "pin_police_hotspots"

	// /Configuratie

	override fun onReportsUpdated(reports: List<PoliceHotspot>) {
		hotspots = reports
	}

	override fun getReports(): List<PoliceHotspot> = hotspots

	override fun getOverlayId(): String = layerId
	
	override fun onStyleLoaded(style: Style) {
		super.onStyleLoaded(style)

		// As in the other report layers, the masked pin gets extra padding only when
		// ReportCache.isReported is false.
		val canvasExtraPadding = !ReportCache.isReported

		style.addImageWithMask(
			appContext, "pin_police_hotspots", R.drawable.pin_hotspot, canvasExtraPadding
		)

		style.addImage(appContext, "pin_police_hotspots_small", R.drawable.pin_hotspot_small)
	}

	override suspend fun onDataLoaded(geoHashList: ArrayList<GeoHash>): List<PoliceHotspot> {
		val result = ArrayList<PoliceHotspotDto>()

		// Load data per geohash
		for (geoHash in geoHashList) {
			// Unlike the average-speed layer, this uses a deep-geohash lookup on the full hash
			// alone. Results are appended in geoHashList order, so an empty list returns no
			// hotspots.
			result.addAll(
				reportsDatabase.getReportDao()
					.getHotspotsByDeepGeoHash(geoHash.toBase32())
			)
		}
		return result.toList().toPoliceHotspotList()
	}
}
