/*
 * Maps an incident to a monitoring use case and sends it to the CITS service. It builds a
 * monitoring event from the incident's position and an alert from the last cached device location,
 * then passes both to the service's request manager on a background coroutine. reportIncident is
 * the entry point. It returns silently for an unmapped type or a missing location, and it logs
 * analytics status events when it is called, when the service is missing, and just before sending.
 * getVehicleType supplies the vehicle type string from stored preferences.
 */
package app.cits4

import android.content.Context
import app.analytics.getAuthProvider
import app.analytics.trackEvent
import app.cits.CitsManager
import app.config2.LocationCache
import app.core.coroutines.launchInScope
import app.settings5.AppPreferences
import landeto.cits.sdk.core.model.enums.monitoring.UseCase
import landeto.cits.sdk.core.model.request.MonitoringAlert
import landeto.cits.sdk.core.model.request.MonitoringEvent
import landeto.cits.sdk.core.service.CITSService
import java.lang.ref.WeakReference
import kotlinx.coroutines.Dispatchers
import nl.talririx.fmcore.data.model.reports.Incident
import nl.talririx.fmcore.data.model.reports.IncidentType
import nl.talririx.fmcore.data.model.vehicle.VehicleType

object IncidentMonitoringSender {
	
	@JvmStatic
	fun reportIncident(context: Context, incident: Incident) {
		// Some pairs change name on the way: TRAFFIC becomes TRAFFIC_JAM and MAJOR_EVENT becomes
		// INCIDENT_EVENT. Any type not listed returns before any analytics event is logged.
		val useCase = when (incident.incidentType) {
            IncidentType.OTHER -> UseCase.INCIDENT_OTHER
            IncidentType.ALRAREX -> UseCase.INCIDENT_ALRAREX
            IncidentType.ACCIDENT -> UseCase.INCIDENT_ACCIDENT
            IncidentType.TRAFFIC -> UseCase.TRAFFIC_JAM
            IncidentType.STATIONARY_VEHICLE -> UseCase.INCIDENT_STATIONARY_VEHICLE
            IncidentType.OBSTACLE -> UseCase.INCIDENT_OBSTACLE
            IncidentType.SLIPPERY_ROAD -> UseCase.INCIDENT_SLIPPERY_ROAD
            IncidentType.BUMPY_ROAD -> UseCase.INCIDENT_BUMPY_ROAD
            IncidentType.MAJOR_EVENT -> UseCase.INCIDENT_EVENT
            IncidentType.ROAD_CLOSURE -> UseCase.INCIDENT_ROAD_CLOSURE
            IncidentType.BRIDGE_OPEN -> UseCase.BRIDGE_OPEN
            IncidentType.ANIMAL_ON_ROAD -> UseCase.INCIDENT_ANIMAL
            else -> return // other incident types are not reported
		}

		// Both the incident position and a cached device location are required; if either is null,
		// the method ends without logging or sending anything.
		val location = incident.location ?: return
		val masterLocation = LocationCache.lastLocation ?: return

		// The heading is taken from bearing1, then bearing2, and is null when both are missing.
		// This timestamp is read separately from the alert's, so the two can differ by a few
		// milliseconds.
		val event = MonitoringEvent(
				incident.id,
				location,
				System.currentTimeMillis(),
				incident.bearing1?.toInt() ?: incident.bearing2?.toInt()
		)

		val alert = MonitoringAlert(
				userLocation = masterLocation,
				timestamp = System.currentTimeMillis(),
				description = incident.getShortDescription(context)
		)
		
		trackEvent(context, "gmp_ttme_status", mapOf("status" to "function called"))

		// The service is looked up when the coroutine runs, not when reportIncident is called. The
		// weak reference may have been cleared by then.
		launchInScope(Dispatchers.Default) {
			val reference: WeakReference<CITSService?> = CitsManager.serviceRef

			val cits = reference.get()

			if (cits == null) {
				trackEvent(context, "gmp_ttme_status", mapOf("status" to "failed - citsService is null"))
				return@launchInScope
			}

			trackEvent(context, "gmp_ttme_status", mapOf("status" to "event sent to service"))

			// getVehicleType runs here, on the Default dispatcher, so the preference read happens
			// off the caller's thread.
			cits.requestManager.sendEventMonitoringAndEvaluation(
					useCase, event, alert,
					getVehicleType(context)
			)
		}
	}
	
	/**
	 * Converts the stored preference string through VehicleType.valueOfString and then to the CITS
	 * representation. getAuthProvider is called only for its side effects.
	 */
	internal fun getVehicleType(context: Context): String {
		// return value is not needed here
		getAuthProvider()

		val vehicleTypeString = AppPreferences.getStringPref(
				context, AppPreferences.vehicleTypePreference
		)
		
		val vehicleType = VehicleType.valueOfString(vehicleTypeString)
		
		return vehicleType.toCitsVehicleType()
		
	}
}
