package landeto.cits.sdk.core.model.enums.monitoring

/**
 * The use cases monitoring evaluations report on. usecaseId names the use case group (the part
 * before the last underscore for INCIDENT_* and EMERGENCY_VEHICLE_*); subcategory is the case's
 * number within its group, null for a use case without a group.
 */
enum class UseCase {
    TRAFFIC_JAM,
    BRIDGE_OPEN,
    PARKING_DETAILS,
    MAX_SPEED_STATIC,
    IMPACT_ATTENUATOR,
    INCIDENT_ACCIDENT,
    INCIDENT_ALRAREX,
    INCIDENT_ANIMAL,
    INCIDENT_BUMPY_ROAD,
    INCIDENT_EVENT,
    INCIDENT_OBSTACLE,
    INCIDENT_OTHER,
    INCIDENT_ROAD_CLOSURE,
    INCIDENT_SLIPPERY_ROAD,
    INCIDENT_STATIONARY_VEHICLE,
    EMERGENCY_VEHICLE_AMBULANCE,
    EMERGENCY_VEHICLE_FIRE,
    EMERGENCY_VEHICLE_POLICE,
    EMERGENCY_VEHICLE_ROAD_ASSIST;

    val usecaseId: String
        get() = group ?: name

    val subcategory: Int?
        get() = group?.let { g -> values().filter { it.group == g }.indexOf(this) + 1 }

    private val group: String?
        get() = GROUPS.firstOrNull { name.startsWith(it + "_") }

    private companion object {
        val GROUPS = listOf("INCIDENT", "EMERGENCY_VEHICLE")
    }
}
