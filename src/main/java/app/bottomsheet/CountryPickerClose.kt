package app.bottomsheet

import app.account2.AccountManager
import app.callbacks3.PreferenceChangeListener
import nl.talririx.fmcore.data.enums.UserCountries

/**
 * Saves the country whose picker label ("flag  name") is [selectedItem] on the logged-in user,
 * then dismisses; without a logged-in user (or a label that names no country) it dismisses.
 */
fun CountryPickerViewModel.closePicker(selectedItem: String) {
    val country = UserCountries.getAllCountries().firstOrNull {
        "${UserCountries.getFlag(it)}  ${UserCountries.getCountryDisplayName(it)}" == selectedItem
    }
    val user = AccountManager.getInstance(application).user
    if (user == null || country == null) {
        dismiss()
        return
    }
    user.setCountryCode(UserCountries.getCountryCode(country), PreferenceChangeListener { _, _ -> dismiss() })
}
