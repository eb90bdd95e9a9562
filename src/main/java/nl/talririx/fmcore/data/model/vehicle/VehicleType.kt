package nl.talririx.fmcore.data.model.vehicle

enum class VehicleType {
    CAR,
    CAR_WITH_TRAILER,
    CAR_WITH_TRAILER_ABOVE_3500,
    TRUCK,
    PUBLIC_TRANSPORT,
    MOTORCYCLE,
    ROAD_INSPECTOR,
    AMBULANCE,
    ELECTRIC_CAR;

    /**
     * Convert vehicle type to a vehicle type string that is used for CITS
     * @return a string that has to be compatible with CITS
     */
    fun toCitsVehicleType(): String {
        // Several types share one CITS string, so this mapping cannot be turned back into a
        // VehicleType.
        return when (this) {
            CAR, CAR_WITH_TRAILER, CAR_WITH_TRAILER_ABOVE_3500 -> "Car"
            TRUCK -> "Truck"
            PUBLIC_TRANSPORT -> "Public Transport"
            MOTORCYCLE -> "Moto"
            ROAD_INSPECTOR, AMBULANCE -> "Special"
            ELECTRIC_CAR -> "Car"
        }
    }

    companion object {
        /**
         * Matches enum names exactly and case-sensitively; "MOTO" maps to MOTORCYCLE and any other
         * unknown string falls back to CAR.
         */
        fun valueOfString(stringVehicleType: String): VehicleType {
            return values().find { it.name == stringVehicleType }?: kotlin.run {
                if (stringVehicleType == "MOTO") return MOTORCYCLE
                return CAR
            }
        }
    }
}
