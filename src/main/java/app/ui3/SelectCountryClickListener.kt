/*
 * Opens a bottom sheet listing the view's country codes, after hiding any open keyboard; a pick
 * goes through a country select lambda, and cancelling the sheet refocuses the view's edit text.
 */
package app.ui3

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.inputmethod.InputMethodManager
import app.core.coroutines.launchInScope
import app.lambdas.CountrySelectLambda
import app.settings5.KeyboardUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlinx.coroutines.Dispatchers
import nl.talririx.views.SelectCountryWithEditTextView
import rge.tech.usuarios.R

class SelectCountryClickListener(private val selectCountryView:SelectCountryWithEditTextView): View.OnClickListener {
    override fun onClick(v: View?) {
        KeyboardUtils.lastView?.get()?.let { view ->
            (view.context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.hideSoftInputFromWindow(view.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        }
        // The handle is cleared so the later focus step does not try to hide this keyboard again.
        KeyboardUtils.lastView = null
        val selectCountryView = selectCountryView
        // Without country codes, no sheet is shown.
        val countries = selectCountryView.countryCodes ?: return
        val dialog = BottomSheetDialog(selectCountryView.context, R.style.AppBottomSheetDialogTheme)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val context = dialog.context
        // A pick calls CountrySelectLambda with kind 1, the view and the dialog, and the list
        // marks the view's current code as selected.
        dialog.setContentView(
            SelectCountryLayout(context, { CountrySelectLambda(1, selectCountryView, dialog).invoke(it) }, countries, selectCountryView.countryCode))

        // The transparent background is applied again after the content is set.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Cancelling the sheet (a pick cancels it too) moves the focus to the view's edit text.
        dialog.setOnCancelListener { launchInScope(Dispatchers.Main) { focusEditText(selectCountryView) } }
        // Opening expanded with skipCollapsed means a swipe goes straight from expanded to hidden.
        dialog.behavior.also {
            it.state = BottomSheetBehavior.STATE_EXPANDED
            it.isHideable = true
            it.isFitToContents = true
            it.skipCollapsed = true
        }
        dialog.show()
    }

}
