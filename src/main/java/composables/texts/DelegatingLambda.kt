/*
 * Wraps a (Country) -> Unit function and forwards every call to it unchanged.
 */
package composables.texts

import nl.talririx.fmx.models.data.country.Country

class DelegatingLambda(val delegate: (Country) -> Unit) : (Country) -> Unit {
	override fun invoke(country: Country) {
		delegate.invoke(country)
	}
}
