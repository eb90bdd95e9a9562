package composables.texts

import app.ui.colors.Country2 as Country

/**
 * Forwards each Country to delegate unchanged.
 */
class DelegatingLambda(val delegate: (Country) -> Unit) : (Country) -> Unit {
	override fun invoke(country: Country) {
		delegate.invoke(country)
	}
}
