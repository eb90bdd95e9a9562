package language

import java.util.Locale

/** The languages the app can be shown and spoken in, each with the country of its locale. */
enum class Language(val code: String, val countryCode: String) {
    ENGLISH("en", "GB"),
    DUTCH("nl", "NL"),
    FLEMISH("nl", "BE"),
    FRENCH("fr", "FR"),
    GERMAN("de", "DE");

    val locale: Locale by lazy { Locale(code, countryCode) }

    fun locale(): Locale = locale

    fun toLocale(): Locale = locale

    fun languageCode(): String = code

    /** The language code, as a Locale names it. */
    val language: String get() = code

    @get:JvmName("languageCodeValue")
    val languageCode: String get() = code

    fun getLanguageCode(): String = code

    fun countryCode(): String = countryCode

    /** e.g. "nl-BE" */
    fun localeString(): String = code.lowercase(locale) + "-" + countryCode.uppercase(locale)

    companion object {
        @JvmStatic
        fun allLanguages(): List<Language> = entries.toList()

        /** The list of languages offered before any is picked: all of them. */
        @JvmStatic
        fun defaults(): List<Language> = allLanguages()

        @JvmStatic
        fun isSupported(language: Language?): Boolean = language != null && language in entries

        /**
         * The language of [languageCode] in [countryCode]: an exact match first, else the first
         * language with that language code (so "nl" without a country is Dutch). Null for an
         * unknown language.
         */
        @JvmStatic
        fun fromCodes(languageCode: String?, countryCode: String?): Language? {
            if (languageCode.isNullOrEmpty()) return null
            return entries.firstOrNull {
                it.code.equals(languageCode, ignoreCase = true) && it.countryCode.equals(countryCode, ignoreCase = true)
            } ?: entries.firstOrNull { it.code.equals(languageCode, ignoreCase = true) }
        }

        @JvmStatic
        fun toCode(language: Language): String = language.code

        @JvmStatic
        fun codeOf(language: Language): String = language.code

        @JvmStatic
        fun fromLocale(language: Language): String = language.code
    }
}
