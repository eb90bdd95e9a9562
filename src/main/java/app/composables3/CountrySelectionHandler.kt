/*
 * Combines the picker's two callbacks into one handler that reports the chosen country and then
 * dismisses.
 */
package app.composables3

import nl.talririx.fmx.models.data.country.Country

class CountrySelectionHandler(
    private val onCountrySelected: (Country) -> Unit,
    private val onDismiss: () -> Unit
) : (Country) -> Unit {
    override fun invoke(country: Country) {
        onCountrySelected(country)
        onDismiss()
    }
}
