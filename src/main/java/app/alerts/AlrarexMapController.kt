/*
 * Shows alrarex incidents as map pins through the shared report-overlay base. observeUpdates
 * exposes AlraRexCache.lastUpdated as the refresh signal. onDataLoaded queries the incident DAO
 * once per geohash, converts the rows to incidents and drops types the user has disabled. The
 * result is stored via onReportsUpdated and returned by getReports. Road closures, and incidents
 * whose zoom pin type is DOT, become dot pins. Stationary vehicles or accidents with updates get a
 * per-incident label image, built in the background on this controller's own coroutine scope.
 */
package app.alerts

import android.content.Context
import androidx.core.content.ContextCompat
import app.location3.truncate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import nl.talririx.fmcore.data.api.util.toIncidentList
import nl.talririx.fmcore.data.enums.MapZoomLevel
import nl.talririx.fmcore.data.model.geohash.GeoHash
import nl.talririx.fmcore.data.model.reports.BaseReport
import nl.talririx.fmcore.data.model.reports.Incident
import nl.talririx.fmcore.data.model.reports.IncidentType
import org.maplibre.android.maps.Style
import rge.tech.usuarios.R
import alrarex.AlraRexCache
import app.core.coroutines.addImage
import app.core.coroutines.addIncidentImages
import app.core.coroutines.filterIncidentsByEnabledTypes

class AlrarexMapController(context: Context) : BaseReportMapOverlay<Incident>(context) {
    // ------------------------- | ReportOverlay - Properties | -------------------------

    override fun getOverlayId() = "alrarex"
    /**
     * Pin type depends only on zoom and the alrarex type, not on the individual report.
     */
    override val pinType
        get() = zoomLevel.pinType(Incident().apply { incidentType = IncidentType.ALRAREX })
    /**
     * Latest loaded incidents, replaced as a whole on every onReportsUpdated call.
     */
    private var reports = emptyList<Incident>()
    private val pinColor = ContextCompat.getColor(context, R.color.report_type_alrarex)
    private val borderColor = ContextCompat.getColor(context, R.color.report_type_alrarex_border)
    private val outlineColor = ContextCompat.getColor(context, R.color.report_type_alrarex_border)
    /**
     * The SupervisorJob lets one failing label load fail without cancelling the other loads on
     * this scope.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.Default + SupervisorJob())

    override fun getSmallPinIcon(report: Incident): String = "alrarex_pin_small"

    override fun getPinIcon(report: Incident): String = report.incidentType.name

    override fun getPinTitle(report: Incident): String {
        val incident = report
        // Only stationary vehicles and accidents with at least one update get a counted label; all
        // other incidents use the plain type name.
        if (incident.isStationaryVehicle() || incident.isAccident()) {
            if (incident.updateCount > 0) {
                // The count is capped for display: 42 gives "42", while 1500 gives "999+".
                val nr = if (incident.updateCount <= 999) incident.updateCount.toString() else "999+"
                val incidentId = incident.id
                // Reference to the label image used for this pin
                val labelRef = "${incident.incidentType.name}$incidentId"
                // Update the pin's label
                coroutineScope.launch {
                    // The title is returned right away while IncidentPinLoader runs on
                    // coroutineScope, so the pin names its label image before the loader has
                    // finished.
                    IncidentPinLoader(this@AlrarexMapController, incident, nr, labelRef).load()
                }
                // For example, an ACCIDENT with id 17 yields "ACCIDENT17", which gives each
                // incident its own image name.
                return labelRef
            }
        }
        return incident.incidentType.name
    }

    override fun isDotPin(report: Incident): Boolean {
        val incident = report
        // Road closures are always dots whatever the zoom; other incidents are dots only when the
        // zoom's pin type says so.
        return incident.hasRoadClosure() || zoomLevel.pinType(incident) == MapZoomLevel.PinType.DOT
    }

    // -------------------------- | ReportOverlay - Methods | ----------------------------

    override fun observeUpdates(): Flow<Long> {
        return AlraRexCache.lastUpdated
    }

    override suspend fun onDataLoaded(hashes: ArrayList<GeoHash>): List<Incident> {
        // Results from all hashes are concatenated; incidents found under more than one hash are
        // not merged here.
        return hashes.flatMap { geoHash ->
            // Look up by the full hash and by the hash truncated to precision 5
            reportsDatabase.incidentDao()
                .findByTypeAndGeoHash(geoHash.toBase32(), geoHash.truncate(5).toBase32())
        }.toList().toIncidentList().filterIncidentsByEnabledTypes(context)
    }

    override fun getReports(): List<Incident> = reports

    override fun onReportsUpdated(reports: List<Incident>) {
        this.reports = reports
    }

    override fun getMinZoom(): Int = borderColor
    override fun getMaxZoom(): Int = pinColor
    override fun getPaddingStart(): Int = outlineColor

    // -------------------------- | MapOverlay - Lifecycle | -------------------------

    override fun onStyleLoaded(style: Style) {
        super.onStyleLoaded(style)
        // Incident images are registered first, then the small pin image named by getSmallPinIcon.
        addIncidentImages(context, style)
        addImage(style, context, "alrarex_pin_small", R.drawable.pin_alrarex_small)
    }
}
