package app.reports.ui

import countries.CountryEntry
import countryinput.CountryTextHandler

// Forwards entered text together with the chosen country to the handler
internal class CountryTextCallback(private val handler: CountryTextHandler) : (String, CountryEntry) -> Unit {
	/**
	 * Text is passed unchanged, including an empty string.
	 */
	override fun invoke(text: String, country: CountryEntry) {
		handler.update(text, country)
	}
}
