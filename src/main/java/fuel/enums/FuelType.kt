package fuel.enums

import androidx.annotation.StringRes
import kotlinx.serialization.Serializable
import rge.tech.usuarios.R

/**
 * The fuels the price service reports. [code] is the type code of the service's data, which is also
 * what the user account stores as the chosen fuel; [codeRes] is the fuel's label as printed at the
 * pump (EN 16942).
 */
@Serializable
enum class FuelType(
    val code: String,
    @StringRes val titleRes: Int,
    @StringRes private val labelRes: Int,
) {
    EURO95("euro95", R.string.fuel_type_euro95, R.string.fuel_type_code_e10),
    SUPER98("super98", R.string.fuel_type_super98, R.string.fuel_type_code_e5),
    DIESEL("diesel", R.string.fuel_type_diesel, R.string.fuel_type_code_b7),
    LPG("lpg", R.string.fuel_type_lpg, R.string.fuel_type_code_lpg);

    /** The key the user account keeps for this fuel. */
    val key: String get() = code

    @StringRes
    fun codeRes(): Int = labelRes
}
