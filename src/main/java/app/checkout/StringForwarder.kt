/*
 * Calls handler with the received string and the Country fixed at construction.
 */
package app.checkout

import nl.talririx.fmx.models.data.country.Country

class StringForwarder(
    val handler: (String, Country) -> Unit,
    val data: Country,
) : (String) -> Unit {
    override fun invoke(value: String) {
        handler(value, data)
    }
}
