package nl.talririx.parking.domain.util

/**
 * Object used for validating postal codes
 */
object PostalCodeUtil {

    private val belgiumRegex = Regex("")
    private val netherlandsRegex = Regex("")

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
