/*
 * Accepts a country and a Boolean and discards both.
 */
package app.telmetro

import nl.talririx.fmx.models.data.country.Country

class CountryChangeIgnorer : (Country, Boolean) -> Unit {
    override fun invoke(p1: Country, p2: Boolean) {
        // no-op
    }
}
