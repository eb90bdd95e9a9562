package landeto.cits.sdk.core.model.enums.obu

/**
 * The modules of the OBU proxy; type is the module name carried in a proxied message.
 */
enum class OBUProxyModule(val type: String) {
    NONE(""),
    CITS("CITS"),
    CLIENT_UPDATE("CLIENT_UPDATE"),
    CONNECTION_STATUS_UPDATE("CONNECTION_STATUS_UPDATE"),
    FLEET_META("FLEET_META"),
    FLEET_DISPATCH_MESSAGE("FLEET_DISPATCH_MESSAGE"),
    COMPANY("COMPANY"),
    TRUCK_PARKING("TRUCK_PARKING"),
    JOB("JOB"),
    NAVIGATION("NAVIGATION"),
    DRIVER_SERVICE_TIMES("DRIVER_SERVICE_TIMES"),
    SPEED_TRAP_EVENT("SPEED_TRAP_EVENT"),
    GPS("GPS"),
    ECHO("ECHO"),
    UPDATE_LANGUAGE("UPDATE_LANGUAGE")
}
