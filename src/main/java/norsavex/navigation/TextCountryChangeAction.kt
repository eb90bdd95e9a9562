/*
 * Passes a text value and a phone-number country unchanged to the license-plate view model's
 * updateSelectedCountryCode, adding no logic of its own.
 */
package norsavex.navigation

import app.feature.payment.LicensePlateViewModel
import app.ui.country.PhoneNumberCountry

class TextCountryChangeAction(
    @JvmField val norsavexState: LicensePlateViewModel
) : Function2<String, PhoneNumberCountry, Unit> {

    override fun invoke(
        it: String,
        phoneNumberCountry: PhoneNumberCountry
    ) {
        norsavexState.updateSelectedCountryCode(it, phoneNumberCountry)
    }
}
