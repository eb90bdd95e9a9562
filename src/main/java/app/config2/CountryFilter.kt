package app.config2

import nl.talririx.fmcore.data.enums.UserCountries

/**
 * The country the user is in and the countries nearby, as CountryDetectorService found them (ids
 * of UserCountries).
 */
object CountryFilter {

    /** Report filters of BaseReportDataManager: the stored reports (DEFAULT), or only a test's own (COUNTRY). */
    const val DEFAULT = 0
    const val COUNTRY = 1

    private var currentCountryId: Int = UserCountries.defaultCountry()

    val country: Int
        get() = currentCountryId

    val currentCountry: Int
        get() = currentCountryId

    val countryId: Int
        get() = currentCountryId

    /** The current country's ISO code, lower case. */
    val countryCode: String
        get() = UserCountries.getCountryCode(currentCountryId)

    private var nearbyCountryIds: List<Int> = listOf(currentCountryId)

    /** The current country and the countries near the user. */
    val countries: List<Int>
        get() = nearbyCountryIds

    /** The code of the province the user is in, when known. */
    @JvmField
    var countryName: String? = null

    val province: String?
        get() = countryName

    @JvmStatic
    fun setCountry(country: Int) {
        currentCountryId = country
    }

    @JvmStatic
    fun setCountries(countries: List<Int>) {
        nearbyCountryIds = countries
    }
}
