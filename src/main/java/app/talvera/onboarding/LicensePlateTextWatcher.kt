/*
 * Keeps the fragment's view model in step with the plate being typed and reformats the field as
 * the user types. After every edit the unformatted text is stored as the view model's
 * licensePlate. When the country input's code is 0 and the text validates for 0, the field is
 * rewritten with the formatted plate.
 */
package app.talvera.onboarding

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import app.databinding.CountrySelectBinding
import nl.talririx.features.talvera.onboarding.TalveRaOnboardingLicensePlateFragment
import nl.talririx.parking.domain.util.LicensePlateUtil

internal class LicensePlateTextWatcher(private val fragment: TalveRaOnboardingLicensePlateFragment, private val binding: CountrySelectBinding, private val editText: EditText) : TextWatcher {

	override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i2: Int, i3: Int) {}

	override fun onTextChanged(charSequence: CharSequence?, i: Int, i2: Int, i3: Int) {}

	override fun afterTextChanged(editable: Editable?) {
		val unformattedLPString = with(LicensePlateUtil) { editable.toString().unformattedLicensePlateString() }
		fragment.viewModel.licensePlate = unformattedLPString
		if (binding.countryInput.countryCode == 0 && LicensePlateUtil.isValidLicensePlate(editable.toString(), 0)) {
			val formattedLPString = LicensePlateUtil.formatLicensePlateString(editable.toString(), 0)
			// The listener is detached while the text is replaced, because setText would otherwise
			// call afterTextChanged again and recurse.
			editText.removeTextChangedListener(this)
			editText.setText(formattedLPString)
			// Places the cursor after the formatted plate so typing continues at the end.
			editText.setSelection(formattedLPString.length)
			editText.addTextChangedListener(this)
		}
	}
}
