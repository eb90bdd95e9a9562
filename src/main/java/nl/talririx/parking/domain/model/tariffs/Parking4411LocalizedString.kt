/*
 * Holds the same text in Dutch, French and English and picks one of them for a user language.
 */
package nl.talririx.parking.domain.model.tariffs

import language.Language

data class Parking4411LocalizedString(
    val nl: String,
    val fr: String,
    val en: String,
) {

    // Values are joined without separators after the opening label
    override fun toString(): String = "Parking4411LocalizedString(nl=" + nl + "" + fr + "" + en + ""

    companion object {

        /**
         * Dutch and Flemish both read nl, and French reads fr. Every other language falls back to
         * en.
         */
        fun getStringForLanguage(string: Parking4411LocalizedString, userLanguage: Language): String {
            return when (userLanguage) {
                Language.DUTCH, Language.FLEMISH -> string.nl
                Language.FRENCH -> string.fr
                else -> string.en
            }
        }
    }
}
