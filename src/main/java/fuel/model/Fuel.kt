/*
 * Serializable fuel entry listed in a station's fuels; price and category may be null.
 */
package fuel.model

import fuel.enums.CategoryType
import fuel.enums.FuelType
import kotlinx.serialization.Serializable

@Serializable
data class Fuel(
    val type: FuelType,
    val currency: String,
    val price: Long?,
    val category: CategoryType?
)
