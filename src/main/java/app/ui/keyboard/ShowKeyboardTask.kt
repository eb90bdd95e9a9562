package app.ui.keyboard

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import app.settings5.KeyboardUtils
import java.lang.ref.WeakReference
import nl.talririx.views.nightmode.NightmodeEditText

/**
 * class: ShowKeyboardTask, this class is responsible to show a keyboard
 * after hiding the keyboard of the previously focused view
 * @param view is the view that needs to have focus
 */
class ShowKeyboardTask(private val view: NightmodeEditText) : Runnable {
    /**
     * Hides the keyboard for the last tracked view, then tracks this view and shows the keyboard
     * for it.
     */
    override fun run() {
        val viewReference = KeyboardUtils.lastView
        viewReference?.get()?.let { view ->
            val imm: InputMethodManager? =
                view.context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            imm?.hideSoftInputFromWindow(view.windowToken, 2)
        }

        // Held weakly so the shared holder does not keep the view alive.
        KeyboardUtils.lastView = WeakReference<View>(view)
        KeyboardUtils.lastView?.get()?.let { view ->
            view.requestFocus()
            val imm: InputMethodManager? =
                view.context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            imm?.showSoftInput(view, 1)
        }

        // Move the cursor to the end of the text
        this.view.setSelection(this.view.text?.length ?: 0)
    }

}
