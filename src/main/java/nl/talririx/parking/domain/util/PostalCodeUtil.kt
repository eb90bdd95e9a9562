package nl.talririx.parking.domain.util

import java.util.regex.Pattern

/**
 * Object used for validating postal codes
 */
object PostalCodeUtil {

    private val belgiumRegex = Regex("")
    private val netherlandsRegex = Regex("")

    /**
     * The postal code format of each country the address form offers, by ISO 3166 alpha-2 code.
     */
    @JvmField
    val patterns: Map<String, Pattern> = mapOf(
        "NL" to "\\d{4} ?[A-Za-z]{2}",
        "BE" to "\\d{4}",
        "DE" to "\\d{5}",
        "FR" to "\\d{5}",
        "LU" to "(L-?)?\\d{4}",
        "AT" to "\\d{4}",
        "CH" to "\\d{4}",
        "DK" to "\\d{4}",
        "ES" to "\\d{5}",
        "IT" to "\\d{5}",
        "GB" to "[A-Za-z]{1,2}\\d[A-Za-z\\d]? ?\\d[A-Za-z]{2}",
        "PL" to "\\d{2}-?\\d{3}",
        "CZ" to "\\d{3} ?\\d{2}",
        "SE" to "\\d{3} ?\\d{2}",
    ).mapValues { Pattern.compile(it.value) }

    /**
     * Is postal code valid with an specific country?
     * @param country to operate with.
     */
    fun String.isPostalCodeValidWithCountry(country: Int): Boolean = when (country) {
        // Netherlands
        0 -> netherlandsRegex.matches(this)
        // Belgium
        1 -> belgiumRegex.matches(this)
        else -> false
    }
}
