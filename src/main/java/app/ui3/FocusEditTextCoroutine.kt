/*
 * Moves keyboard focus to a country view's edit text after a short delay, hiding the keyboard of
 * the last focused view first.
 */
package app.ui3

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import app.settings5.KeyboardUtils
import kotlinx.coroutines.delay
import nl.talririx.views.SelectCountryWithEditTextView
import java.lang.ref.WeakReference

suspend fun focusEditText(view:SelectCountryWithEditTextView) {
    // Suspends for 200 ms before touching focus or the keyboard.
    delay(200)
    KeyboardUtils.lastView?.get()?.let { KeyboardUtils.hideKeyboard(it) }
    // The new handle becomes the last view, so the next focus change hides this keyboard.
    val editText = WeakReference<View>(view.editText).also { KeyboardUtils.lastView = it }.get() ?: return
    editText.requestFocus()
    (editText.context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
}
