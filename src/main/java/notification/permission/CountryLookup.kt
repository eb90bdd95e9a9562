/*
 * Returns the first entry of UserCountries.getAllCountries() whose country code equals this
 * Country's code.
 */
package notification.permission

import nl.talririx.fmx.models.data.country.Country
import nl.talririx.fmcore.data.enums.UserCountries

const val BASE_INDEX = 0
internal fun Country.indexOfCountryCode(): Int =
    UserCountries.getAllCountries().first { UserCountries.getCountryCode(it) == countryCode }
