/*
 * Click listeners for the pairing screens: one pops the navigation back stack, and the other moves
 * the soft keyboard to an odometer field. KeyboardUtils.lastView is the shared record of which
 * view last held the keyboard.
 */
package pairing

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.navigation.fragment.findNavController
import app.settings5.KeyboardUtils
import java.lang.ref.WeakReference
import nl.talririx.features.bledevices.views.fragments.pairing.TalririxDevicePairingPermissionFragment
import nl.talririx.views.OdometerEditText

class PopBackStackClickListener(
    private val fragment: TalririxDevicePairingPermissionFragment
) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.findNavController().popBackStack()
    }
}

class ShowKeyboardClickListener(
    private val v: OdometerEditText
) : View.OnClickListener {
    override fun onClick(view: View) {
        val inputField = v.inputField
        // The keyboard is first hidden for the previously recorded view, if that view still
        // exists, so that only one field holds it at a time.
        KeyboardUtils.lastView?.get()?.let { previous ->
            val imm = previous.context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            imm?.hideSoftInputFromWindow(previous.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        }
        // The field is held through a WeakReference, so the shared record does not keep it alive
        // after its screen is gone.
        val lastViewRef = WeakReference<View>(inputField)
        KeyboardUtils.lastView = lastViewRef
        val newView = lastViewRef.get()
        if (newView != null) {
            newView.requestFocus()
            val imm = newView.context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            imm?.showSoftInput(newView, InputMethodManager.SHOW_IMPLICIT)
        }
    }
}
