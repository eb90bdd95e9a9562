package landeto.cits.sdk.core.extensions

import landeto.cits.sdk.core.model.enums.obu.OBUProxyModule
import landeto.cits.sdk.core.model.response.generalObjects.BaseEvent
import landeto.cits.sdk.core.model.response.generalObjects.SlowMovingVehicleEvent
import landeto.cits.sdk.core.model.response.parking.BaseParkingEvent
import landeto.cits.sdk.core.utils.ObjectParserHelper
import landeto.cits.sdk.core.utils.ParseHelper
import org.json.JSONException
import org.json.JSONObject

/**
 * Receives a [JSONObject] from the OBU client and checks if it has an event object.
 */
fun JSONObject.isCITSEvent(): Boolean = ObjectParserHelper.isEvent(this)

/**
 * Gets a Base parking event from the received JSONObject, if possible.
 */
fun JSONObject.getParkingEvent(): BaseParkingEvent? = try {
    // Any parse exception is printed and turned into null, so callers only need a null check.
    ObjectParserHelper.getParkingEvent(jsonObject = this)
} catch (e: Exception) {
    e.printStackTrace()
    null
}

/**
 * Gets a SlowMovingVehicle event from the received JSONObject, if possible.
 */
fun JSONObject.getSlowMovingVehicleEvent(): SlowMovingVehicleEvent? = try {
    ParseHelper().getSlowMovingVehicleEvent(jsonObject = this)
} catch (e: Exception) {
    e.printStackTrace()
    null
}

/**
 * Gets a general event from the received JSONObject, if possible.
 */
fun JSONObject.getGeneralEvent(): BaseEvent? = try {
    ObjectParserHelper.getGeneralEvent(jsonObject = this)
} catch (e: Exception) {
    e.printStackTrace()
    null
}

/**
 * Checks if the message is a welcome message.
 */
fun JSONObject.isWelcome(): Boolean = try {
    // The has check keeps a missing "Msg" from throwing; the match is exact and case-sensitive.
    if (has("Msg")) getString("Msg") == "welcome"
    else false
} catch (e: JSONException) {
    e.printStackTrace()
    false
}

/**
 * Checks if it is a response to the OBU ClientUpdate request.
 */
fun JSONObject.isClientUpdateResponse(): Boolean = ObjectParserHelper.isOBUType(
    this,
    OBUProxyModule.CLIENT_UPDATE.type
)

/**
 * Checks if it is a response to the Fleet Metadata GET request.
 */
fun JSONObject.isOBUTypeFleetMetadata(): Boolean = ObjectParserHelper.isOBUType(
    this,
    OBUProxyModule.FLEET_META.type
)

/**
 * Checks if it is a response to the current Fleet Dispatch Message request.
 */
fun JSONObject.isOBUTypeFleetDispatchMessage(): Boolean = ObjectParserHelper.isOBUType(
    this,
    OBUProxyModule.FLEET_DISPATCH_MESSAGE.type
)

/**
 * Checks if the message is a company OBU message.
 */
fun JSONObject.isOBUTypeCompany(): Boolean = ObjectParserHelper.isOBUType(
    this,
    OBUProxyModule.COMPANY.type
)

/**
 * Checks if the message is a Truck Parking location OBU message.
 */
fun JSONObject.isOBUTypeTruckParking(): Boolean = ObjectParserHelper.isOBUType(
    this,
    OBUProxyModule.TRUCK_PARKING.type
)

/**
 * Checks if the message is a Job OBU message.
 */
fun JSONObject.isOBUTypeJob(): Boolean = ObjectParserHelper.isOBUType(
    this,
    OBUProxyModule.JOB.type
)

/**
 * Checks if the message is a Navigation OBU message.
 */
fun JSONObject.isOBUTypeNavigation(): Boolean = ObjectParserHelper.isOBUType(
    this,
    OBUProxyModule.NAVIGATION.type
)

/**
 * Checks if the message is a Connection Status Update OBU message.
 */
fun JSONObject.isConnectionStatusUpdate(): Boolean = ObjectParserHelper.isOBUType(
    this,
    OBUProxyModule.CONNECTION_STATUS_UPDATE.type
)

/**
 * Checks if the message is a CITS OBU message.
 */
fun JSONObject.isOBUTypeCITS(): Boolean = ObjectParserHelper.isOBUType(
    this,
    OBUProxyModule.CITS.type
)

/**
 * Checks if the message is a "get driver service times" OBU message response.
 */
fun JSONObject.isDriverServiceTimesResponse(): Boolean = ObjectParserHelper.isOBUType(
    this,
    OBUProxyModule.DRIVER_SERVICE_TIMES.type
)

/**
 * Checks if the message is a Speed Trap Event OBU message response.
 */
fun JSONObject.isSpeedTrapEventResponse(): Boolean = ObjectParserHelper.isOBUType(
    this,
    OBUProxyModule.SPEED_TRAP_EVENT.type
)

/**
 * Checks if the message is a GPS OBU message.
 */
fun JSONObject.isOBUTypeGPS(): Boolean = ObjectParserHelper.isOBUType(
    this,
    OBUProxyModule.GPS.type
)

/**
 * Checks if the message is an ECHO OBU message.
 */
fun JSONObject.isOBUTypeEcho(): Boolean = ObjectParserHelper.isOBUType(
    this,
    OBUProxyModule.ECHO.type
)

/**
 * Checks if the message is a OBU Hello response message.
 */
fun JSONObject.isOBUHelloResponse(): Boolean = ObjectParserHelper.isOBUType(
    this,
    OBUProxyModule.CLIENT_UPDATE.type
) && ObjectParserHelper.isTimestamp(this)

/**
 * Checks if the message is the response to a SetRoute request from the OBU.
 */
fun JSONObject.isSetRouteResponse(): Boolean = ObjectParserHelper.isCurrentType(
    this,
    "SetRouteResponse"
)

/**
 * Checks if the message is the response to a CancelRoute request from the OBU.
 */
fun JSONObject.isCancelRouteResponse(): Boolean = ObjectParserHelper.isCurrentType(
    this,
    "CancelRouteResponse"
)

/**
 * Checks if the message is a notification from the OBU that the route has stopped.
 */
fun JSONObject.isRouteStoppedNotification(): Boolean = ObjectParserHelper.isCurrentType(
    this,
    "RouteStoppedNotification"
)

/**
 * Checks if the message is an event synchronization request.
 */
fun JSONObject.isEventSyncRequest(): Boolean = ObjectParserHelper.isCurrentType(
    this,
    "EventSyncListRequest"
)

/**
 * Checks if the message is a health check response.
 */
fun JSONObject.isHealthCheckResponse(): Boolean = try {
    // "status" must be present, but only the "type" value decides the result.
    has("status") && has("type") &&
            getString("type") == "HealthCheckResponse"
} catch (e: JSONException) {
    e.printStackTrace()
    false
}

/**
 * Checks if the message is an OBU registration done.
 */
fun JSONObject.isRegistrationDone(): Boolean = try {
    // Both keys must exist; registered false gives false, and a value that cannot be read as a
    // boolean throws here and also ends as false.
    if (has("registered") && has("type"))
        getString("type") ==
                "DeviceRegistrationReply" &&
                getBoolean("registered")
    else false
} catch (e: JSONException) {
    e.printStackTrace()
    false
}

/**
 * Checks if the message is a custom GPS interval request.
 */
fun JSONObject.isCustomGPSInterval(): Boolean = ObjectParserHelper.isCurrentType(
    this,
    "PositionRate"
)

/**
 * Checks if the message is a custom GPS interval reset request.
 */
fun JSONObject.shouldResetCustomGPSInterval(): Boolean = ObjectParserHelper.isCurrentType(
    this,
    "ResetPositionRate"
)

/**
 * Checks if the message is a TLC priority response from the OBU.
 */
fun JSONObject.isTLCPriorityResponse(): Boolean = try {
    // Only an exact "type" match counts; any JSON error reports false.
    has("type") && getString(
        "type"
    ) == "TLC-Priority-Response-Type"
} catch (e: JSONException) {
    e.printStackTrace()
    false
}

/**
 * Checks if the message is an EVENT DELETION request.
 */
fun JSONObject.isEventDeletion(): Boolean = ObjectParserHelper.isCurrentType(
    this,
    "EventDeletion"
)

/**
 * Checks if the message is an EVENT SYNC LIST request.
 */
fun JSONObject.isSyncRequest(): Boolean = ObjectParserHelper.isServerEventSyncListRequest(this)

/**
 * Checks if it is a Slow-moving vehicle Event message.
 */
fun JSONObject.isSlowMovingVehicleEvent(): Boolean = ParseHelper().getSlowMovingVehicleEvent(this) != null

/**
 * Checks if the message contains a timestamp.
 */
fun JSONObject.isTimestamp(): Boolean = try {
    // Parking trip advice replies never count as timestamp messages, even when they carry a
    // "timestamp" field.
    if (has("type") && getString("type") ==
        "ParkingsTripAdviceResponse"
    ) false else has("timestamp") && getString("timestamp") != null
} catch (e: JSONException) {
    e.printStackTrace()
    false
}

/**
 * Checks if the message is of type TyrePressureMeasurement.
 */
fun JSONObject.isTyrePressureMeasurement(): Boolean = ObjectParserHelper.isCurrentType(
    this,
    "TyrePressureMeasurement"
)

/**
 * Checks if the error message received by the OBU client represents an error type.
 */
fun JSONObject.isErrorEvent(): Boolean =
    ObjectParserHelper.isCurrentType(this, "ErrorType")

/**
 * Checks if the message is a Ping request.
 */
fun JSONObject.isPingRequest(): Boolean = ObjectParserHelper.isCurrentType(
    this,
    "Ping"
)

/**
 * Returns a Base64 representation of the [JSONObject].
 */
fun JSONObject.toBase64(): String {
    // Uses Android Base64 through String.toBase64, not the Bouncy Castle encoding of
    // toBouncyCastleBase64.
    return this.toString().toBase64()
}
