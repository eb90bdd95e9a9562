package countryinput

import android.text.Editable
import android.text.TextWatcher
import nl.talririx.fmcore.views.button.MultiButton
import nl.talririx.views.SelectCountryWithEditTextView

/**
 * Restyles the country input's validated button after each edit (skip while the validator holds),
 * then runs [onTextChanged].
 */
class CountryInputWatcher(
    private val view: SelectCountryWithEditTextView,
    private val onTextChanged: () -> Unit,
    private val button: MultiButton,
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        view.validatedButton?.let { view.styleButton(it.second.invoke(s.toString(), view.countryCode), button) }
        onTextChanged()
    }
}
