package landeto.cits.sdk.core.model.response.generalObjects

/**
 * What kind of vehicle an emergency or service-vehicle event is about (parsed by name with Gson).
 */
enum class SourceVehicleSubType {
    POLICE,
    EMERGENCY,
    AMBULANCE,
    FIRE_TRUCK,
    FIRE_BRIGADE,
    CUSTOMS,
    TOW,
    SERVICE,
    ROAD_RESCUE,
    ROAD_INSPECTOR,
    MOWER,
    IMPACT_ATTENUATOR,
    GRITTER_SERVICE
}
