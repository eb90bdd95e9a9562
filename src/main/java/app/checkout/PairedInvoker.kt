/*
 * Each call runs action first, then handler with the stored key and that same country.
 */
package app.checkout

import nl.talririx.fmx.models.data.country.Country

class PairedInvoker(
    val key: String,
    val handler: (String, Country) -> Unit,
    val action: (Country) -> Unit,
) : (Country) -> Unit {
    override fun invoke(value: Country) {
        action(value)
        handler(key, value)
    }
}
