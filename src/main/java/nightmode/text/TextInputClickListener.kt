/*
 * A click handler that opens the country picker for a night-mode text input. It sets showOptional,
 * hides the soft keyboard from the edit field, then calls NightmodeTextInputSheetHandler mode 0
 * with the host Activity and the input's country codes.
 */
package nightmode.text

import android.app.Activity
import android.view.View
import android.view.inputmethod.InputMethodManager
import nl.talririx.views.nightmode.NightmodeFMTextInput

class TextInputClickListener(val input: NightmodeFMTextInput) : View.OnClickListener {
    override fun onClick(view: View) {
        val input = this.input
        // showOptional stops a second click from opening another sheet while one is showing. The
        // sheet's cancel listener clears the flag again.
        if (!input.showOptional) {
            input.showOptional = true
            val editText = input.editText
            val context = editText.getContext()
            val systemService = context?.getSystemService("input_method")
            val manager = systemService as? InputMethodManager
            manager?.hideSoftInputFromWindow(editText.getWindowToken(), 2)
            val inputContext = input.getContext()
            val activity = inputContext as? Activity
            val countryCodes = input.countryCodes
            val sheet = NightmodeTextInputSheetHandler(input, 0)
            if (activity != null && countryCodes != null) {
                sheet.invoke(activity, countryCodes)
            }
        }
    }
}
