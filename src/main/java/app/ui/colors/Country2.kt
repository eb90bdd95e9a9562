package app.ui.colors

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import java.util.Locale
import rge.tech.usuarios.R

/**
 * A country the address, license plate and phone number pickers offer: its ISO code, calling
 * code and flag. [Other] stands for any country outside the list.
 */
sealed class Country2(
    val code: String,
    val phoneCode: String,
    @DrawableRes val flag: Int,
) {
    data object Netherlands : Country2("NL", "+31", R.drawable.ic_flag_nl)
    data object Belgium : Country2("BE", "+32", R.drawable.ic_flag_be)
    data object Germany : Country2("DE", "+49", R.drawable.ic_flag_de)
    data object France : Country2("FR", "+33", R.drawable.ic_flag_fr)
    data object Luxembourg : Country2("LU", "+352", R.drawable.ic_flag_lu)
    data object Austria : Country2("AT", "+43", R.drawable.ic_flag_at)
    data object Switzerland : Country2("CH", "+41", R.drawable.ic_flag_ch)
    data object Denmark : Country2("DK", "+45", R.drawable.ic_flag_dk)
    data object Spain : Country2("ES", "+34", R.drawable.ic_flag_es)
    data object Italy : Country2("IT", "+39", R.drawable.ic_flag_it)
    data object UnitedKingdom : Country2("GB", "+44", R.drawable.ic_flag_gb)
    data object Poland : Country2("PL", "+48", R.drawable.ic_flag_pl)
    data object CzechRepublic : Country2("CZ", "+420", R.drawable.ic_flag_cz)
    data object Sweden : Country2("SE", "+46", R.drawable.ic_flag_se)
    data object Other : Country2("", "", R.drawable.ic_flag_other)

    /** The region libphonenumber parses a national number with. */
    val regionCode: String get() = code

    val callingCode: String get() = phoneCode

    /** The code in lower case, as UserCountries keeps it. */
    val countryCode: String get() = code.lowercase(Locale.ROOT)

    /** No flag of its own for [Other]. */
    @get:DrawableRes
    val flagRes: Int? get() = if (this == Other) null else flag

    val onRoadIconRes: Int
        @DrawableRes get() = if (this == Belgium) R.drawable.ic_be_on_road_many else R.drawable.ic_fmers_on_road_many

    /** The country's name in the default locale; empty for [Other]. */
    val displayName: String get() = if (code.isEmpty()) "" else Locale("", code).displayCountry

    @Composable
    fun label(): String = if (this == Other) stringResource(R.string.other) else displayName

    companion object {
        /** The fourteen countries, in the order the address form lists them. */
        @JvmStatic
        val all: List<Country2> by lazy {
            listOf(
                Netherlands, Belgium, Germany, France, Luxembourg, Austria, Switzerland,
                Denmark, Spain, Italy, UnitedKingdom, Poland, CzechRepublic, Sweden,
            )
        }

        @JvmStatic
        val Default: Country2 get() = Netherlands

        @JvmStatic
        val Unknown: Country2 get() = Other

        /** The country of an ISO 3166 alpha-2 code in any case; null when it is not listed. */
        @JvmStatic
        fun fromCode(code: String?): Country2? =
            if (code.isNullOrBlank()) null else all.firstOrNull { it.code.equals(code.trim(), ignoreCase = true) }

        @JvmStatic
        fun fromCountryCode(code: String?): Country2? = fromCode(code)
    }
}
