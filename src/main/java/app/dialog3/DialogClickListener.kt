/*
 * Handles a click in one of two dialog setups chosen by kind, with first and second holding
 * untyped objects that each kind casts to the types it needs. A value of the wrong type throws
 * ClassCastException during the click.
 */
package app.dialog3

import android.view.View
import androidx.appcompat.app.AppCompatDialog
import app.account.EmailInputDialog
import app.settings5.PreferenceKeys
import app.databinding.InputRowBinding
import exit.DismissActionInvoker
import exit.ActionInvoker
import app.ui.DiagnosisLambda

/**
 * Kind 0 runs an action and closes its dialog; any other kind stores the entered text,
 * notifies the dialog's listener and closes the dialog.
 */
class DialogClickListener(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                val action = first as ActionInvoker
                val appDialog = second as AppCompatDialog
                // The action runs before dismiss, so it still sees the dialog open.
                action.invoke()
                appDialog.dismiss()
            }
            else -> {
                val dialog = first as EmailInputDialog
                val binding = second as InputRowBinding
                val pref = PreferenceKeys.fmDiagnosisEmail
                val context = dialog.context
                // Null text is stored as an empty string.
                val text = binding.input.text?.toString() ?: ""
                pref.putString(context, text)
                // If helper is null, the text is still saved and the dialog still closes.
                val onConfirmed: DiagnosisLambda? = dialog.helper
                onConfirmed?.invoke()
                dialog.dismiss()
            }
        }
    }
}
