package fuel.enums

import androidx.annotation.StringRes
import fuel.badge.FuelBadgeShape
import kotlinx.serialization.Serializable
import rge.tech.usuarios.R

/**
 * The fuels the price service reports. [code] is the type code of the service's data, which is also
 * what the user account stores as the chosen fuel; [subtitleRes] is the fuel's label as printed at
 * the pump (EN 16942), shown in a badge of the fuel family's [shape].
 */
@Serializable
enum class FuelType(
    val code: String,
    @StringRes val titleRes: Int,
    @StringRes val subtitleRes: Int,
    private val badgeShape: FuelBadgeShape,
) {
    EURO95("euro95", R.string.fuel_type_euro95, R.string.fuel_type_code_e10, FuelBadgeShape.CIRCLE),
    SUPER98("super98", R.string.fuel_type_super98, R.string.fuel_type_code_e5, FuelBadgeShape.CIRCLE),
    DIESEL("diesel", R.string.fuel_type_diesel, R.string.fuel_type_code_b7, FuelBadgeShape.SQUARE),
    LPG("lpg", R.string.fuel_type_lpg, R.string.fuel_type_code_lpg, FuelBadgeShape.DIAMOND);

    /** The key the user account keeps for this fuel. */
    val key: String get() = code

    @StringRes
    fun nameRes(): Int = titleRes

    @StringRes
    fun codeRes(): Int? = subtitleRes

    fun shape(): FuelBadgeShape = badgeShape
}
