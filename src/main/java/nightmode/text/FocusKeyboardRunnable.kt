/*
 * Moves keyboard focus to a night-mode text input's edit field. It first hides the soft keyboard
 * for the view held in KeyboardUtils.lastView. It then stores the new edit field there, requests
 * focus on it and asks the input method manager to show the keyboard. Because lastView is shared,
 * the next run of this task closes the keyboard opened now.
 */
package nightmode.text

import android.view.View
import android.view.inputmethod.InputMethodManager
import java.lang.ref.WeakReference
import nl.talririx.views.nightmode.NightmodeFMTextInput
import app.settings5.KeyboardUtils

class FocusKeyboardRunnable(val input: NightmodeFMTextInput) : Runnable {
    override fun run() {
        val view = input.editText
        // Hide the keyboard of the previously focused view before focusing this one
        val lastReference = KeyboardUtils.lastView
        if (lastReference != null) {
            val lastView = lastReference.get()
            if (lastView != null) {
                val context = lastView.context
                val systemService = context?.getSystemService("input_method")
                val lastManager = systemService as? InputMethodManager
                lastManager?.hideSoftInputFromWindow(lastView.getWindowToken(), 2)
            }
        }
        // Holding the view through a WeakReference means KeyboardUtils alone does not keep it
        // alive, which is why get() is null-checked before use.
        val reference = WeakReference<View>(view)
        KeyboardUtils.lastView = reference
        val focused = reference.get()
        if (focused != null) {
            focused.requestFocus()
            val context = focused.context
            val systemService = context?.getSystemService("input_method")
            val manager = systemService as? InputMethodManager
            manager?.showSoftInput(focused, 1)
        }
    }
}
