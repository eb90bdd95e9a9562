/*
 * Shows traffic incident reports as map pins, loading only the incident types that are enabled for
 * early warning. onDataLoaded queries the reports database per geohash with those type codes and
 * converts the rows to Incident models. onReportsUpdated keeps the list that getReports returns.
 * Accident and stationary-vehicle pins that have updates carry a count in their title, and
 * getPinTitle launches a background IncidentPinLoader to build that pin. onStyleLoaded registers
 * the incident type images and the two small pin images named by getSmallPinIcon.
 */
package app.alerts

import android.content.Context
import androidx.core.content.ContextCompat
import app.core.coroutines.addImage
import app.core.coroutines.addIncidentImages
import app.core.coroutines.getEnabledIncidentTypes
import app.data.sync.ReportsDataManager
import app.prefs.PrefKey
import incidents.IncidentDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import nl.talririx.fmcore.data.api.util.toIncidentList
import nl.talririx.fmcore.data.enums.MapZoomLevel
import nl.talririx.fmcore.data.model.geohash.GeoHash
import nl.talririx.fmcore.data.model.reports.Incident
import nl.talririx.fmcore.data.model.reports.IncidentType
import nl.talririx.fmcore.data.model.reports.filterEarlyWarningTypes
import org.maplibre.android.maps.Style
import rge.tech.usuarios.R

/**
 * POI laag: Verkeer hinder
 *
 * POI config:
 * - isDotPin = wegafsluiting of DOT pinType
 * - pinType = bron regulier uit fmcore
 * - pinImage = enum.name
 *
 */
class IncidentLayer(context: Context) : BaseReportMapOverlay<Incident>(context) {

	private val layerId: String = "incidents"

	private val fillColor = ContextCompat.getColor(context, R.color.fm_red)
	private val borderColor = ContextCompat.getColor(context, R.color.report_type_other_incident_border)
	private val outlineColor = ContextCompat.getColor(context, R.color.report_type_other_incident_border)
	/**
	 * Runs the pin loaders started from getPinTitle on the default dispatcher. The SupervisorJob
	 * keeps one failing loader from cancelling the others.
	 */
	private val scope = CoroutineScope(Dispatchers.Default + SupervisorJob())

	private var incidents: List<Incident> = emptyList()

	/**
	 * This layer has no preference key, unlike the other report layers.
	 */
	override val prefKey: PrefKey<*>?
		get() = null
	
	// Configuratie van verkeer...
	override fun isDotPin(report: Incident): Boolean = report.hasRoadClosure() || report.pinType() == MapZoomLevel.PinType.DOT

	/**
	 * Updates are signalled by ReportsDataManager.
	 */
	override fun observeUpdates() = ReportsDataManager.lastUpdated

	override val pinType: MapZoomLevel.PinType
		get() = Incident().pinType()

	/**
	 * The title doubles as a pin identity, so two incidents of the same type with different counts
	 * get different titles.
	 */
	override fun getPinTitle(report: Incident): String {
		if (report.isStationaryVehicle() || report.isAccident()) {
			// Only accidents and stationary vehicles with at least one update get a counted title;
			// every other incident uses the bare type name.
			if (report.updateCount > 0) {
				// Label the pin with the update count, capped at 999+
				val updateCount = (if (report.updateCount <= 999) report.updateCount else "999+").toString()
				// A new loader is launched on every call with a positive count, and the call does
				// not wait for it. Example: an ACCIDENT with 1200 updates gets the label "999+",
				// and the loader receives that same string.
				scope.launch { IncidentPinLoader(this@IncidentLayer, report, updateCount).load() }

				// The title appends the count label directly to the enum name, for example the
				// type name followed by "12".
				return report.incidentType.name + updateCount
			}
		}

		return report.incidentType.name
	}

	/**
	 * The weather variant is chosen by IncidentType.isWeatherIncident, which is a separate check
	 * from isNonWeatherIncident below.
	 */
	override fun getSmallPinIcon(report: Incident): String =
		if (report.incidentType.isWeatherIncident) "incidents_weather_pin_small" else "incidents_pin_small"

	// Regular
	override fun getPinIcon(report: Incident): String = report.incidentType.name

	// /Configuratie

	override fun onReportsUpdated(reports: List<Incident>) {
		incidents = reports
	}

	override fun getReports(): List<Incident> = incidents

	/**
	 * Returns false for the eight animal, visibility, snow, wind and ice types listed here, and
	 * true for every other type.
	 */
	override fun isNonWeatherIncident(report: Incident): Boolean {
		return when (report.incidentType) {
			IncidentType.REINDEER_ON_THE_ROAD,
			IncidentType.ELKS_ON_THE_ROAD,
			IncidentType.WILD_ANIMALS_ON_THE_ROAD,
			IncidentType.POOR_VISIBILITY,
			IncidentType.SNOW_ON_THE_ROAD,
			IncidentType.HEAVY_WIND,
			IncidentType.ICE_ON_THE_ROAD,
			IncidentType.REINDEER_NEAR_THE_ROAD -> false

			else -> true
		}
	}

	override fun getOverlayId(): String = layerId

	override fun onStyleLoaded(style: Style) {
		super.onStyleLoaded(style)

		// Registers the large images, which getPinIcon refers to by the incident type's enum name.
		addIncidentImages(appContext, style)

		style.addImage(
			appContext, "incidents_pin_small", R.drawable.pin_incident_small
		)

		style.addImage(
			appContext, "incidents_weather_pin_small", R.drawable.pin_speed_trap_small
		)
	}

	/**
	 * Override to load and convert your reports within bounds.
	 */
	override suspend fun onDataLoaded(geoHashList: ArrayList<GeoHash>): List<Incident> {
		// Reads the enabled types and filters them to early-warning types before querying. If
		// nothing is enabled, each query receives an empty code list.
		val incidentTypes = getEnabledIncidentTypes(appContext).filterEarlyWarningTypes().map { it.incidentCode }
		val result = ArrayList<IncidentDto>()

		// Load data per geohash for the enabled incident types
		for (geoHash in geoHashList) {
			// Each geohash is queried only by its full base32 form, with no shorter prefix, and
			// the results are appended in order.
			result.addAll(reportsDatabase.incidentDao().findByTypesAndGeoHash(geoHash.toBase32(), incidentTypes))
		}

		return result.toList().toIncidentList()
	}

	override fun getMinZoom(): Int = borderColor
	override fun getMaxZoom(): Int = fillColor
	override fun getPaddingStart(): Int = outlineColor

}
