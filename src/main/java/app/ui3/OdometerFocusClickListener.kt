/*
 * On a click, hides the keyboard of the last focused view, then focuses the odometer's input field
 * and shows the keyboard for it.
 */
package app.ui3

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import app.settings5.KeyboardUtils
import nl.talririx.views.OdometerEditText
import java.lang.ref.WeakReference

class OdometerFocusClickListener(private val odometer: OdometerEditText): View.OnClickListener {
    override fun onClick(v: View?) {
        val focusEditText = odometer.inputField
        // The previous view is read from a weak handle; if it was collected, nothing is hidden.
        KeyboardUtils.lastView?.get()?.let { view ->
            (view.context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.hideSoftInputFromWindow(view.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        }
        // The field is stored as the last view, so the next focus change elsewhere hides this
        // keyboard.
        val editTextHandle: WeakReference<View> = WeakReference<View>(focusEditText).also { KeyboardUtils.lastView = it }
        // The local focusEditText keeps the field reachable, so this get returns it.
        editTextHandle.get()?.let {
            it.requestFocus()
            (it.context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.showSoftInput(it, InputMethodManager.SHOW_IMPLICIT)
        }
    }
}
