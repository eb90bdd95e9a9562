package fuel.model

import enums.CategoryType
import enums.FuelType
import kotlinx.serialization.Serializable

/**
 * Price and category are nullable, so consumers must handle their absence.
 */
@Serializable
data class Fuel(
    val type: FuelType,
    val currency: String,
    val price: Long?,
    val category: CategoryType?
)
