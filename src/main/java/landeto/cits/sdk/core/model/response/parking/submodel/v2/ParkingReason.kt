/*
 * Maps reason label strings to enum values.
 */
package landeto.cits.sdk.core.model.response.parking.submodel.v2

enum class ParkingReason {
    BEST_OPTION,
    ALTERNATIVE_OPTION,
    UNKNOWN;

    companion object {
        /**
         * Matching is exact and case-sensitive, so text such as "best option" maps to UNKNOWN.
         */
        fun fromValue(value: String): ParkingReason = when {
            value.equals("Best option") -> BEST_OPTION
            value.equals("Alternative option") -> ALTERNATIVE_OPTION
            else -> UNKNOWN
        }
    }
}
