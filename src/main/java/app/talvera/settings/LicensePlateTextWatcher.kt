/*
 * Keeps the license plate view model in step with the text field as the user types. For country
 * code 0 only, it rewrites a valid plate into its formatted form.
 */
package app.talvera.settings

import android.text.Editable
import android.text.TextWatcher
import nl.talririx.features.talvera.main.settings.TalveRaLicensePlateSettingsFragment
import nl.talririx.parking.domain.util.LicensePlateUtil
import nl.talririx.views.SelectCountryWithEditTextView

/**
 * Class that listens to license plate changes
 */
class LicensePlateTextWatcher(
    private val fragment: TalveRaLicensePlateSettingsFragment,
    private val countryView: SelectCountryWithEditTextView
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(editable: Editable?) {
        val s = editable.toString()

        val licensePlateViewModel = fragment.licensePlateViewModel
        // Store the unformatted license plate
        licensePlateViewModel.licensePlate = with(LicensePlateUtil) { s.unformattedLicensePlateString() }

        val editText = countryView.editText

        val countryCode = countryView.countryCode

        // Other country codes leave the text exactly as typed; only the stored plate is updated.
        if (countryCode == 0) {
            if (LicensePlateUtil.isValidLicensePlate(s, 0)) {
                // Format string
                editText.removeTextChangedListener(this)
                val formattedString =
                    LicensePlateUtil.formatLicensePlateString(s, 0)

                // update text
                editText.setText(formattedString)
                editText.setSelection(formattedString.length)
                editText.addTextChangedListener(this)
            }
        }
    }
}
