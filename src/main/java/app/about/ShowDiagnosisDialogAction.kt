/*
 * Opens an email input dialog for sending a diagnosis, or shows a long toast when sentState says
 * one was already sent. The dialog view is inflated by hand and bound into an InputRowBinding. It
 * is then handed to EmailInputDialog together with a DiagnosisLambda that receives the same
 * sentState.
 */
package app.about

import android.content.Context
import android.view.LayoutInflater
import android.widget.Toast
import androidx.compose.runtime.MutableState
import androidx.viewbinding.ViewBindings
import app.account.EmailInputDialog
import app.databinding.InputRowBinding
import app.ui.DiagnosisLambda
import nl.talririx.fmcore.views.nightmode.NightmodeLinearLayout
import nl.talririx.fmcore.views.nightmode.NightmodeTextView
import nl.talririx.views.nightmode.NightmodeEditText
import rge.tech.usuarios.R

class ShowDiagnosisDialogAction(
    private val context: Context,
    private val sentState: MutableState<Boolean>,
) : Function0<Unit> {
    override fun invoke() {
        if (!sentState.value) {
            // Inflated with no parent and not attached, so the returned view is the layout's own
            // root.
            val dialogView =
                LayoutInflater.from(context).inflate(
                    rge.tech.usuarios.R.layout.dialog_diagnosis,
                    null,
                    false,
                )
            // A missing child id fails at once with a NullPointerException naming the resource, as
            // generated view bindings do.
            val emailEditText =
                ViewBindings.findChildViewById<NightmodeEditText>(dialogView, R.id.emailEditText)
                    ?: throw NullPointerException("Missing required view with ID: " + dialogView.resources.getResourceName(R.id.emailEditText))
            val sendButton =
                ViewBindings.findChildViewById<NightmodeTextView>(dialogView, R.id.sendButton)
                    ?: throw NullPointerException("Missing required view with ID: " + dialogView.resources.getResourceName(R.id.sendButton))
            // The cast throws ClassCastException unless the layout's root is a
            // NightmodeLinearLayout.
            val dialogViewBinding =
                InputRowBinding(
                    dialogView as NightmodeLinearLayout,
                    emailEditText,
                    sendButton,
                )
            EmailInputDialog(context, dialogViewBinding).apply {
                helper = DiagnosisLambda(1, context, sentState)
                show()
            }
        } else {
            Toast.makeText(
                context,
                context.getString(rge.tech.usuarios.R.string.diagnosis_already_sent),
                Toast.LENGTH_LONG,
            ).show()
        }
    }
}
