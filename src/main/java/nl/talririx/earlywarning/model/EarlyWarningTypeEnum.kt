/*
 * Enumerates warning categories and maps each one to and from a lowercase wire string, with
 * UNKNOWN as the catch-all. typeString and fromTypeString are inverses for every category except
 * UNKNOWN, so a value survives a round trip: FIRE_DEPARTMENT becomes "fire" and "fire" becomes
 * FIRE_DEPARTMENT again. The parcel code of EarlyWarningNotification relies on this pair to carry
 * the type.
 */
package nl.talririx.earlywarning.model

enum class EarlyWarningTypeEnum {
    FIRE_DEPARTMENT,
    AMBULANCE,
    POLICE,

    ROAD_SERVICE,
    RAILWAY_CROSSING,
    UNSECURED_RAILWAY_CROSSING,

    BE_RAILWAY_CROSSING,
    BE_UNSECURED_RAILWAY_CROSSING,
    BRIDGE_CLOSED,
    SLOWING_DOWN_TRAFFIC,
    ADVICE,
    ACTION_CAR,
    SERVICE_CAR,
    ROAD_WORKER,
    TEXT_CAR,
    TRAFFIC_CONTROLLER,
    UNKNOWN;

    /**
     * The when is exhaustive without an else, so adding an entry fails compilation until it is
     * mapped here.
     */
    val typeString: String get() = when(this) {
        FIRE_DEPARTMENT -> TYPE_FIRE_DEPARTMENT
        AMBULANCE -> TYPE_AMBULANCE
        POLICE -> TYPE_POLICE
        ROAD_SERVICE -> TYPE_ROAD_SERVICE
        RAILWAY_CROSSING -> TYPE_RAILWAY_CROSSING
        UNSECURED_RAILWAY_CROSSING -> TYPE_UNSECURED_RAILWAY_CROSSING
        BE_RAILWAY_CROSSING -> TYPE_BE_RAILWAY_CROSSING
        BE_UNSECURED_RAILWAY_CROSSING -> TYPE_BE_UNSECURED_RAILWAY_CROSSING
        BRIDGE_CLOSED -> TYPE_BRIDGE_CLOSED
        SLOWING_DOWN_TRAFFIC  -> TYPE_SLOWING_DOWN_TRAFFIC
        ADVICE -> TYPE_ADVICE
        ACTION_CAR -> TYPE_ACTION_CAR
        SERVICE_CAR -> TYPE_SERVICE_CAR
        ROAD_WORKER -> TYPE_ROAD_WORKER
        TEXT_CAR -> TYPE_TEXT_CAR
        TRAFFIC_CONTROLLER -> TYPE_TRAFFIC_CONTROLLER
        UNKNOWN -> ""
    }

    companion object {

        private const val TYPE_FIRE_DEPARTMENT = "fire"

        private const val TYPE_AMBULANCE = "ambulance"

        private const val TYPE_POLICE = "police"

        private const val TYPE_ROAD_SERVICE = "roadservice"

        private const val TYPE_RAILWAY_CROSSING = "railway_crossing"

        private const val TYPE_UNSECURED_RAILWAY_CROSSING = "unsecured_railway_crossing"

        private const val TYPE_BE_RAILWAY_CROSSING = "be_railway_crossing"

        private const val TYPE_BE_UNSECURED_RAILWAY_CROSSING = "be_unsecured_railway_crossing"

        private const val TYPE_BRIDGE_CLOSED = "bridge_closed"

        private const val TYPE_SLOWING_DOWN_TRAFFIC = "slowing_down_traffic"

        private const val TYPE_ADVICE = "advice"

        private const val TYPE_ACTION_CAR = "action_car"

        private const val TYPE_SERVICE_CAR = "service_car"

        private const val TYPE_ROAD_WORKER  = "road_worker"

        private const val TYPE_TEXT_CAR = "text_car"

        private const val TYPE_TRAFFIC_CONTROLLER = "traffic_controller"

        /**
         * Matches exactly and case-sensitively: "Fire", an unlisted string or null all give
         * UNKNOWN. Because of the else branch, a new entry left out of this when still compiles
         * but never parses, so both whens must be updated together.
         */
        fun fromTypeString(typeString: String?): EarlyWarningTypeEnum {
            return when(typeString) {
                TYPE_FIRE_DEPARTMENT -> FIRE_DEPARTMENT
                TYPE_AMBULANCE -> AMBULANCE
                TYPE_POLICE -> POLICE
                TYPE_ROAD_SERVICE -> ROAD_SERVICE
                TYPE_RAILWAY_CROSSING -> RAILWAY_CROSSING
                TYPE_UNSECURED_RAILWAY_CROSSING -> UNSECURED_RAILWAY_CROSSING
                TYPE_BE_RAILWAY_CROSSING -> BE_RAILWAY_CROSSING
                TYPE_BE_UNSECURED_RAILWAY_CROSSING -> BE_UNSECURED_RAILWAY_CROSSING
                TYPE_BRIDGE_CLOSED -> BRIDGE_CLOSED
                TYPE_SLOWING_DOWN_TRAFFIC -> SLOWING_DOWN_TRAFFIC
                TYPE_ADVICE -> ADVICE
                TYPE_ACTION_CAR -> ACTION_CAR
                TYPE_SERVICE_CAR -> SERVICE_CAR
                TYPE_ROAD_WORKER -> ROAD_WORKER
                TYPE_TEXT_CAR -> TEXT_CAR
                TYPE_TRAFFIC_CONTROLLER -> TRAFFIC_CONTROLLER
                else -> UNKNOWN
            }
        }
    }
}
