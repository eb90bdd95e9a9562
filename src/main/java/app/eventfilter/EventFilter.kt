package app.eventfilter

import android.content.Context
import app.cits2.SlowMovingVehicleEnabledCheck
import app.core.coroutines.getEnabledIncidentTypes
import kotlinx.coroutines.runBlocking
import landeto.cits.sdk.core.model.response.Accident
import landeto.cits.sdk.core.model.response.AlraRex
import landeto.cits.sdk.core.model.response.AnimalsOnTheRoad
import landeto.cits.sdk.core.model.response.BridgeClosed
import landeto.cits.sdk.core.model.response.BrokenDownVehicle
import landeto.cits.sdk.core.model.response.CarriagewayClosed
import landeto.cits.sdk.core.model.response.GhostDriver
import landeto.cits.sdk.core.model.response.ObjectsOnTheRoad
import landeto.cits.sdk.core.model.response.PeopleOnTheRoad
import landeto.cits.sdk.core.model.response.SlipperyRoad
import landeto.cits.sdk.core.model.response.SlowMovingMaintenanceVehicle
import landeto.cits.sdk.core.model.response.SlowMovingVehicle
import landeto.cits.sdk.core.model.response.generalObjects.BaseEvent
import landeto.cits.sdk.core.model.response.generalObjects.SourceVehicleSubType
import nl.talririx.fmcore.data.model.reports.IncidentType

/**
 * Decides whether the user's own signalling settings let a C-ITS event through. Incidents follow
 * the enabled incident types, slow-moving vehicles the slow-moving vehicle warning check; emergency
 * vehicles are checked per warning type when their report is built, and traffic jams have no
 * setting here.
 */
object EventFilter {

    fun isRelevant(event: BaseEvent, context: Context): Boolean {
        if (event is SlowMovingVehicle) {
            return runBlocking { SlowMovingVehicleEnabledCheck(context)() }
        }
        // The same incident types ReportMapper gives these events.
        val incidentType = when (event) {
            is Accident -> IncidentType.ACCIDENT
            is BrokenDownVehicle -> IncidentType.STATIONARY_VEHICLE
            is CarriagewayClosed -> IncidentType.ROAD_CLOSURE
            is SlipperyRoad -> IncidentType.SLIPPERY_ROAD
            is ObjectsOnTheRoad -> IncidentType.OBSTACLE
            is PeopleOnTheRoad -> IncidentType.PERSON_ON_ROAD
            is AnimalsOnTheRoad -> IncidentType.ANIMAL_ON_ROAD
            is BridgeClosed -> IncidentType.BRIDGE_OPEN
            is AlraRex -> IncidentType.ALRAREX
            is GhostDriver -> IncidentType.WRONG_WAY_DRIVER
            is SlowMovingMaintenanceVehicle ->
                if (event.sourceVehicleWhat.vehicleSubType == SourceVehicleSubType.MOWER) {
                    IncidentType.ALRAREX
                } else {
                    IncidentType.ROAD_SERVICE
                }
            else -> return true
        }
        return incidentType in getEnabledIncidentTypes(context)
    }
}
