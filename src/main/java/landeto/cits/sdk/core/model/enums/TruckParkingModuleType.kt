/*
 * Two-entry code table; fromInt returns the constant whose type matches, or null otherwise.
 */
package landeto.cits.sdk.core.model.enums

enum class TruckParkingModuleType(val type: Int) {
    TRUCK_PARKING_LIST(1),
    TRUCK_PARKING(2);

    companion object {
        fun fromInt(value: Int): TruckParkingModuleType? {
            return values().find { it.type == value }
        }
    }
}
