/*
 * Works out which incident types the user wants shown, and filters incident lists down to those
 * types. When privacy mode is off, every switch reads as on. When it is on, each group of types
 * follows its own stored preference. HEAVY_TRAFFIC is always excluded, and any type not named in
 * the mapping falls back to the "other" preference.
 */
package app.core.coroutines

import android.content.Context
import app.analytics.isPrivacyEnabled
import app.progress.PrefKeys
import nl.talririx.fmcore.data.model.reports.Incident
import nl.talririx.fmcore.data.model.reports.IncidentType

fun getEnabledIncidentTypes(context: Context): ArrayList<IncidentType> {
    val isPrivacyModeEnabled = isPrivacyEnabled()
    // Each flag below follows the same rule: the stored preference counts only when privacy mode
    // is on, otherwise the flag is true.
    val stationaryVehicleEnabled = if (isPrivacyModeEnabled) {
        PrefKeys.signalIncidentTypeStationaryVehicle.isEnabled(context)
    } else true
    val alrarexEnabled = if (isPrivacyModeEnabled) {
        PrefKeys.signalIncidentTypeAlraRex.isEnabled(context)
    } else true
    val bumpyRoadEnabled = if (isPrivacyModeEnabled) {
        PrefKeys.signalIncidentTypeBumpyRoad.isEnabled(context)
    } else true
    val otherEnabled = if (isPrivacyModeEnabled) {
        PrefKeys.signalIncidentTypeOther.isEnabled(context)
    } else true
    val obstacleEnabled = if (isPrivacyModeEnabled) {
        PrefKeys.signalIncidentTypeObstacle.isEnabled(context)
    } else true
    val roadClosuresEnabled = if (isPrivacyModeEnabled) {
        PrefKeys.signalIncidentTypeRoadClosures.isEnabled(context)
    } else true
    val accidentEnabled = if (isPrivacyModeEnabled) {
        PrefKeys.signalIncidentTypeAccident.isEnabled(context)
    } else true
    val weatherAlertsEnabled = if (isPrivacyModeEnabled) {
        PrefKeys.signalIncidentsWeatherAlerts.isEnabled(context)
    } else true
    val animalsAlertsEnabled = if (isPrivacyModeEnabled) {
        PrefKeys.signalIncidentsAnimalAlerts.isEnabled(context)
    } else true
    // Only evaluated when a BRIDGE_OPEN type is reached
    val movableBridgesEnabled by lazy {
        if (isPrivacyModeEnabled) {
            PrefKeys.bridgeOpeningsEnabled.isEnabled(context)
        } else true
    }
    val serviceVehiclesEnabled = if (isPrivacyModeEnabled) {
        PrefKeys.serviceVehicleWarningsEnabled.isEnabled(context)
    } else true

    // Walks every enum value in declaration order, so the returned list keeps that order; a type
    // whose flag is false maps to null and mapNotNull drops it.
    return IncidentType.values()
        .mapNotNull { incidentType ->
            when (incidentType) {
                // Types absent from every branch, including enum values added later, take
                // otherEnabled through the else branch.
                IncidentType.BUMPY_ROAD -> bumpyRoadEnabled
                IncidentType.ALRAREX -> alrarexEnabled
                IncidentType.STATIONARY_VEHICLE -> stationaryVehicleEnabled
                IncidentType.ROAD_CLOSURE -> roadClosuresEnabled
                IncidentType.OBSTACLE -> obstacleEnabled
                IncidentType.ACCIDENT -> accidentEnabled
                IncidentType.WILD_ANIMALS_ON_THE_ROAD,
                IncidentType.REINDEER_ON_THE_ROAD,
                IncidentType.REINDEER_NEAR_THE_ROAD,
                IncidentType.ANIMAL_ON_ROAD -> animalsAlertsEnabled

                IncidentType.HEAVY_WIND,
                IncidentType.SNOW_ON_THE_ROAD,
                IncidentType.ICE_ON_THE_ROAD,
                IncidentType.POOR_VISIBILITY -> weatherAlertsEnabled

                // Excluded whatever privacy mode or the preferences say.
                IncidentType.HEAVY_TRAFFIC -> false
                IncidentType.BRIDGE_OPEN -> movableBridgesEnabled
                // All five service-vehicle types share one switch.
                IncidentType.ROAD_SERVICE,
                IncidentType.ROAD_WORKER,
                IncidentType.TRAFFIC_CONTROLLER,
                IncidentType.TEXT_CAR,
                IncidentType.ACTION_CAR -> serviceVehiclesEnabled
                else -> otherEnabled
            }.let { enabled -> if (enabled) incidentType else null }
        }.let { incidentTypes -> ArrayList(incidentTypes) }
}

fun List<Incident>.filterIncidentsByEnabledTypes(context: Context): ArrayList<Incident> {
    // The enabled set is rebuilt from preferences on each call, and each incident is checked with
    // a linear scan of that list. An empty input gives an empty list, and the receiver is not
    // modified.
    val enabledTypes = getEnabledIncidentTypes(context)
    val result = ArrayList<Incident>()
    for (incident in this) {
        if (incident.incidentType in enabledTypes) {
            result.add(incident)
        }
    }
    return result
}
