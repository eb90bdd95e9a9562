/*
 * Sorts incoming back-end messages and turns them into typed objects. Callers test a message with
 * the is* predicates and then call getGeneralEvent or getParkingEvent. Each of those two reads
 * "type" and looks up a constructor in its own table. An event type missing from its table still
 * yields an UnknownEvent, while a parking type missing from its table yields null. Both tables are
 * built once, on first use of the object, and never change.
 */
package landeto.cits.sdk.core.utils

import landeto.cits.sdk.core.model.response.*
import landeto.cits.sdk.core.model.response.generalObjects.BaseEvent
import landeto.cits.sdk.core.model.response.generalObjects.UnknownEvent
import landeto.cits.sdk.core.model.response.parking.BaseParkingEvent
import landeto.cits.sdk.core.model.response.parking.ParkingsNearEvent
import landeto.cits.sdk.core.model.response.parking.tripadvice.ParkingsTripAdviceResponse
import org.json.JSONException
import org.json.JSONObject

/**
 * Reads the messages of the C-ITS back end: which kind of message a JSON object is, and the
 * event it carries, by its "type".
 */
object ObjectParserHelper {

    /**
     * Maps each event "type" to its class's constructor. A type missing here still parses, but
     * only as an UnknownEvent with BaseEvent's parts, so a new event class needs an entry.
     */
    private val generalEvents: Map<String, (JSONObject) -> BaseEvent> = mapOf(
        Accident.TYPE to { json -> Accident(json) },
        AccidentInvestigation.TYPE to { json -> AccidentInvestigation(json) },
        AccidentWithLorry.TYPE to { json -> AccidentWithLorry(json) },
        AlraRex.TYPE to { json -> AlraRex(json) },
        AnimalsOnTheRoad.TYPE to { json -> AnimalsOnTheRoad(json) },
        AverageSpeedCheck.TYPE to { json -> AverageSpeedCheck(json) },
        BridgeClosed.TYPE to { json -> BridgeClosed(json) },
        BrokenDownVehicle.TYPE to { json -> BrokenDownVehicle(json) },
        CarriagewayClosed.TYPE to { json -> CarriagewayClosed(json) },
        ClearanceWorks.TYPE to { json -> ClearanceWorks(json) },
        ExpressLaneClosed.TYPE to { json -> ExpressLaneClosed(json) },
        ExpressLaneOpen.TYPE to { json -> ExpressLaneOpen(json) },
        Fog.TYPE to { json -> Fog(json) },
        GhostDriver.TYPE to { json -> GhostDriver(json) },
        IceOnTheRoad.TYPE to { json -> IceOnTheRoad(json) },
        ImpactAttenuator.TYPE to { json -> ImpactAttenuator(json) },
        IncomingEmergencyVehicle.TYPE to { json -> IncomingEmergencyVehicle(json) },
        MobileSpeedTrap.TYPE to { json -> MobileSpeedTrap(json) },
        ObjectsOnTheRoad.TYPE to { json -> ObjectsOnTheRoad(json) },
        PeopleOnTheRoad.TYPE to { json -> PeopleOnTheRoad(json) },
        PoliceSpeedTrap.TYPE to { json -> PoliceSpeedTrap(json) },
        SlipperyRoad.TYPE to { json -> SlipperyRoad(json) },
        SlowMovingMaintenanceVehicle.TYPE to { json -> SlowMovingMaintenanceVehicle(json) },
        SlowMovingVehicle.TYPE to { json -> SlowMovingVehicle(json) },
        SpeedAdvice.TYPE to { json -> SpeedAdvice(json) },
        StaticSpeedLimit.TYPE to { json -> StaticSpeedLimit(json) },
        StationaryEmergencyVehicle.TYPE to { json -> StationaryEmergencyVehicle(json) },
        TrafficCongestion.TYPE to { json -> TrafficCongestion(json) },
        TrafficLight.TYPE to { json -> TrafficLight(json) },
        VMSDanger.TYPE to { json -> VMSDanger(json) },
        VMSLaneClosed.TYPE to { json -> VMSLaneClosed(json) },
        VMSLaneDivertLeft.TYPE to { json -> VMSLaneDivertLeft(json) },
        VMSLaneDivertRight.TYPE to { json -> VMSLaneDivertRight(json) },
        VMSLaneOpen.TYPE to { json -> VMSLaneOpen(json) },
        VMSNonActive.TYPE to { json -> VMSNonActive(json) },
        VMSRestrictionEnd.TYPE to { json -> VMSRestrictionEnd(json) },
        VMSSpeedLimit.TYPE to { json -> VMSSpeedLimit(json) },
    )

    /**
     * Parking answers by "type". This table has no fallback, so a type not listed here gives null.
     */
    private val parkingEvents: Map<String, (JSONObject) -> BaseParkingEvent> = mapOf(
        ParkingsNearEvent.TYPE to { json -> ParkingsNearEvent(json) },
        ParkingsTripAdviceResponse.TYPE to { json -> ParkingsTripAdviceResponse(json) },
    )

    /**
     * Null only when "type" is absent. optString turns a present non-string value into its string
     * form, so the checks below treat such a message as typed.
     */
    private fun typeOf(jsonObject: JSONObject): String? =
        if (jsonObject.has("type")) jsonObject.optString("type") else null

    /** An event message: one with "type" and "info" parts. */
    fun isEvent(jsonObject: JSONObject): Boolean = typeOf(jsonObject) != null && jsonObject.has("info")

    /**
     * An exact, case-sensitive match; a message without "type" never matches.
     */
    fun isCurrentType(jsonObject: JSONObject, type: String): Boolean = typeOf(jsonObject) == type

    /** A message of the OBU proxy's module [type] ("module" names it). */
    fun isOBUType(jsonObject: JSONObject, type: String): Boolean =
        jsonObject.has("module") && jsonObject.optString("module") == type

    /**
     * Only the key's presence is tested, so a message of any type that carries a "timestamp" field
     * returns true.
     */
    fun isTimestamp(jsonObject: JSONObject): Boolean = jsonObject.has("timestamp")

    fun isServerEventSyncListRequest(jsonObject: JSONObject): Boolean = isCurrentType(jsonObject, "EventSyncListRequest")

    /**
     * Null when the message has no "type" or its type is not in parkingEvents. Otherwise the
     * matching constructor runs on the whole message, and any JSONException it throws reaches the
     * caller.
     */
    @Throws(JSONException::class)
    fun getParkingEvent(jsonObject: JSONObject): BaseParkingEvent? =
        typeOf(jsonObject)?.let { parkingEvents[it] }?.invoke(jsonObject)

    /** The event the message carries; a type this SDK doesn't know gives an UnknownEvent. */
    @Throws(JSONException::class)
    fun getGeneralEvent(jsonObject: JSONObject): BaseEvent? {
        // Only a message without "type" gives null, so a caller that first checks isEvent gets an
        // object or an exception.
        val type = typeOf(jsonObject) ?: return null
        // The lambda is the fallback constructor. For example, "type": "RoadWorks", which the
        // table lacks, builds an UnknownEvent whose type field still reads "RoadWorks".
        return (generalEvents[type] ?: { json -> UnknownEvent(json) }).invoke(jsonObject)
    }
}
