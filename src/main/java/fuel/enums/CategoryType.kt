package fuel.enums

import kotlinx.serialization.Serializable

/**
 * Where a station's price for the chosen fuel falls among the stations around: LOW, MEDIUM or
 * HIGH; FILTERED for a station without the chosen fuel, UNKNOWN without data, TO_BE_DETERMINED
 * before the prices are compared.
 */
@Serializable
enum class CategoryType {
    LOW,
    MEDIUM,
    HIGH,
    FILTERED,
    UNKNOWN,
    TO_BE_DETERMINED,
}
