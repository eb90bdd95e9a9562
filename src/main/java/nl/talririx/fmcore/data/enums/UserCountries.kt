package nl.talririx.fmcore.data.enums

import android.content.Context
import java.util.Locale
import rge.tech.usuarios.R

/**
 * The countries the app knows, by the int id the rest of the app stores (the ordinal; the same
 * numbering as Country.fromIndex). UNKNOWN (37) stands for "outside every known country".
 */
enum class UserCountries(
    val countryCode: String,
    val countryPhoneCode: String,
    val licensePlatePrefix: String,
) {
    NETHERLANDS("nl", "+31", "NL"),
    BELGIUM("be", "+32", "B"),
    ANDORRA("ad", "+376", "AND"),
    AUSTRIA("at", "+43", "A"),
    BOSNIA_HERZEGOVINA("ba", "+387", "BIH"),
    BULGARIA("bg", "+359", "BG"),
    CROATIA("hr", "+385", "HR"),
    CYPRUS("cy", "+357", "CY"),
    CZECH("cz", "+420", "CZ"),
    DENMARK("dk", "+45", "DK"),
    ESTONIA("ee", "+372", "EST"),
    FINLAND("fi", "+358", "FIN"),
    FRANCE("fr", "+33", "F"),
    GERMANY("de", "+49", "D"),
    UNITED_KINGDOM("gb", "+44", "UK"),
    GREECE("gr", "+30", "GR"),
    HUNGARY("hu", "+36", "H"),
    ICELAND("is", "+354", "IS"),
    IRELAND("ie", "+353", "IRL"),
    ITALY("it", "+39", "I"),
    LATVIA("lv", "+371", "LV"),
    LIECHTENSTEIN("li", "+423", "FL"),
    LITHUANIA("lt", "+370", "LT"),
    LUXEMBOURG("lu", "+352", "L"),
    MALTA("mt", "+356", "M"),
    NORWAY("no", "+47", "N"),
    POLAND("pl", "+48", "PL"),
    PORTUGAL("pt", "+351", "P"),
    ROMANIA("ro", "+40", "RO"),
    SERBIA("rs", "+381", "SRB"),
    SLOVENIA("si", "+386", "SLO"),
    SLOVAKIA("sk", "+421", "SK"),
    SPAIN("es", "+34", "E"),
    SWEDEN("se", "+46", "S"),
    SWITZERLAND("ch", "+41", "CH"),
    TURKEY("tr", "+90", "TR"),
    UKRAINE("ua", "+380", "UA"),
    UNKNOWN("", "", "");

    companion object {
        private val FULLY_SUPPORTED = intArrayOf(NETHERLANDS.ordinal, BELGIUM.ordinal, LUXEMBOURG.ordinal, FRANCE.ordinal)
        private val LEFT_HAND_TRAFFIC = setOf(UNITED_KINGDOM, IRELAND, CYPRUS, MALTA)
        private val AVG_SPEED_CHECK_COUNTRIES = setOf(NETHERLANDS, BELGIUM, LUXEMBOURG, FRANCE, AUSTRIA, ITALY, UNITED_KINGDOM)
        private val INCIDENT_COUNTRIES = setOf(NETHERLANDS, BELGIUM, LUXEMBOURG, FRANCE, GERMANY)

        /** Any id outside the known range is UNKNOWN. */
        @JvmStatic
        fun getValues(country: Int): UserCountries = entries.getOrElse(country) { UNKNOWN }

        @JvmStatic
        fun defaultCountry(): Int = NETHERLANDS.ordinal

        /** The ISO 3166 alpha-2 code in lower case; empty for UNKNOWN. */
        @JvmStatic
        fun getCountryCode(country: Int): String = getValues(country).countryCode

        @JvmStatic
        fun getCountryCodeForGMP(context: Context, country: Int): String = getCountryCode(country)

        /**
         * The numeric country id the 4411 API takes (its country_id fields): the ISO 3166 numeric
         * code, 0 for UNKNOWN.
         */
        @JvmStatic
        fun get44411CountryCode(country: Int): Int {
            val code = getCountryCode(country).uppercase(Locale.ROOT)
            if (code.isEmpty()) return 0
            return android.icu.util.Region.getInstance(code).numericCode
        }

        /** Case-insensitive; a null, empty or unknown code gives UNKNOWN's id. */
        @JvmStatic
        fun fromCountryCode(countryCode: String?): Int {
            if (countryCode.isNullOrEmpty()) return UNKNOWN.ordinal
            return entries.firstOrNull { it != UNKNOWN && it.countryCode.equals(countryCode, ignoreCase = true) }?.ordinal
                ?: UNKNOWN.ordinal
        }

        /** Accepts "+31", "0031" or "31". */
        @JvmStatic
        fun fromCountryPhoneCode(phoneCode: String?): Int {
            val digits = phoneCode?.trim()?.removePrefix("+")?.removePrefix("00") ?: return UNKNOWN.ordinal
            return entries.firstOrNull { it != UNKNOWN && it.countryPhoneCode.removePrefix("+") == digits }?.ordinal
                ?: UNKNOWN.ordinal
        }

        @JvmStatic
        fun getAllCountries(): List<Int> = entries.filter { it != UNKNOWN }.map { it.ordinal }

        @JvmStatic
        fun getLicensePlateCountries(): List<Int> = getAllCountries()

        @JvmStatic
        fun getLicensePlatePrefixFromCountryCode(country: Int): String = getValues(country).licensePlatePrefix

        @JvmStatic
        fun fullySupportedValues(): IntArray = FULLY_SUPPORTED.copyOf()

        @JvmStatic
        fun isFullySupported(country: Int): Boolean = country in FULLY_SUPPORTED

        @JvmStatic
        fun isSpeedCamsSupported(country: Int): Boolean = getValues(country) != UNKNOWN

        @JvmStatic
        fun isAvgSpeedCheckSupported(country: Int): Boolean = getValues(country) in AVG_SPEED_CHECK_COUNTRIES

        @JvmStatic
        fun isIncidentsSupported(country: Int): Boolean = getValues(country) in INCIDENT_COUNTRIES

        @JvmStatic
        fun isNetherlands(country: Int): Boolean = country == NETHERLANDS.ordinal

        @JvmStatic
        fun isBelgium(country: Int): Boolean = country == BELGIUM.ordinal

        @JvmStatic
        fun isGermany(country: Int): Boolean = country == GERMANY.ordinal

        @JvmStatic
        fun isBenelux(country: Int): Boolean =
            country == NETHERLANDS.ordinal || country == BELGIUM.ordinal || country == LUXEMBOURG.ordinal

        @JvmStatic
        fun drivesRightHandSide(country: Int): Boolean = getValues(country) !in LEFT_HAND_TRAFFIC

        @JvmStatic
        fun usesMiles(country: Int): Boolean = getValues(country) == UNITED_KINGDOM

        /** The regional-indicator emoji of the country code; empty for UNKNOWN. */
        @JvmStatic
        fun getFlag(country: Int): String {
            val code = getCountryCode(country).uppercase(Locale.ROOT)
            if (code.length != 2) return ""
            return code.map { String(Character.toChars(0x1F1E6 + (it - 'A'))) }.joinToString("")
        }

        /** The country's name in the default locale; empty for UNKNOWN. */
        @JvmStatic
        fun getCountryDisplayName(country: Int): String {
            val code = getCountryCode(country)
            if (code.isEmpty()) return ""
            return Locale("", code.uppercase(Locale.ROOT)).displayCountry
        }

        /** As getCountryDisplayName, with the "other" label for UNKNOWN. */
        @JvmStatic
        fun getCountryDisplayNameWithOhter(country: Int, context: Context): String =
            if (getValues(country) == UNKNOWN) context.getString(R.string.other) else getCountryDisplayName(country)

        @JvmStatic
        fun getWelcomeMessage(country: Int, context: Context): String =
            context.getString(R.string.europe_mode_title, getCountryDisplayName(country))

        /** Raw resource of the country's outline (a plain one for the countries supported_countries names); -1 for the others. */
        @JvmStatic
        fun getGeoJsonResource(country: Int): Int = when (country) {
            NETHERLANDS.ordinal -> R.raw.country_nl
            BELGIUM.ordinal -> R.raw.country_be
            else -> -1
        }

        /** Raw resource of the country's provinces; -1 when it has none. */
        @JvmStatic
        fun getProvinceGeoJsonResource(country: Int): Int = -1
    }
}
