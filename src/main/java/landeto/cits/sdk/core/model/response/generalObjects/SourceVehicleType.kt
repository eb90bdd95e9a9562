package landeto.cits.sdk.core.model.response.generalObjects

/**
 * The broad class of the vehicle an event is about (parsed by name with Gson).
 */
enum class SourceVehicleType {
    EMERGENCY_VEHICLE,
    SERVICE_VEHICLE,
    SLOW_MOVING_VEHICLE
}
