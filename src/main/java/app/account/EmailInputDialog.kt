/*
 * Dialog that asks for an e-mail address or a user name, prefills the input, and enables its label
 * button only while the text is valid. onCreate styles the window, fills the input, attaches a
 * TextWatcher, then runs the same validity check once for the prefilled value, so both paths end
 * in setButtonEnabled. That method swaps the label's click listener between a DialogClickListener
 * and a DiagnosisErrorClickListener, so a disabled label still reacts with a toast. When nothing
 * could be prefilled, the input takes focus and the soft keyboard opens.
 */
package app.account

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Patterns
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.compose.runtime.internal.StabilityInferred
import androidx.viewbinding.ViewBinding
import app.account2.AccountManager
import app.core.coroutines.ViewUtils
import app.core.coroutines.isNotNullOrEmpty
import app.databinding.InputRowBinding
import app.dialog3.DialogClickListener
import app.settings5.KeyboardUtils
import app.settings5.PreferenceKeys
import app.ui.DiagnosisLambda
import ui.dialog.BindingDialog
import kotlin.text.Regex as m
import java.lang.ref.WeakReference

@StabilityInferred(parameters = 0)
class EmailInputDialog(
    context: Context,
    binding: ViewBinding?
) : BindingDialog<InputRowBinding>(context, binding as InputRowBinding?) {

    var helper: DiagnosisLambda? = null

    /**
     * Regex.matches needs the whole text to fit the pattern: 3 to 50 letters, digits, underscores
     * or hyphens. For example, "jan_01" passes, while "ab" and "a b" fail.
     */
    companion object {
        // Accepts a plain user name as an alternative to an e-mail address
        private val USERNAME_PATTERN = m("[a-zA-Z0-9_-]{3,50}")
    }

    /**
     * A disabled label is drawn at 40% opacity. Nothing happens while binding is null.
     */
    fun setButtonEnabled(isEnabled: Boolean) {
        binding?.also { currentBinding ->
            currentBinding.label.apply {
                alpha = if (isEnabled) 1.0f else 0.4f

                if (!isEnabled) {
                    setOnClickListener(DiagnosisErrorClickListener())
                    // This return leaves setButtonEnabled from inside the inline apply, so the
                    // disabled case never installs the DialogClickListener. Each call replaces
                    // whatever listener was set before.
                    return
                }

                setOnClickListener(DialogClickListener(1, this@EmailInputDialog, currentBinding))
            }
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        // Replaces the dialog's default background with a transparent one, makes the window full
        // width and wraps its height to the content.
        window?.also {
            it.setBackgroundDrawable(
                ColorDrawable(
                    Color.TRANSPARENT
                )
            )
            it.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }

        binding?.also {
            it.root?.apply {
                // Converts 10dp to pixels for the current density, so 10dp becomes 30px at density
                // 3.0. It is passed for left and right only; top and bottom are null.
                val sidePadding = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    10f,
                    context.resources.displayMetrics
                )
                ViewUtils.setPadding(this, sidePadding, null, sidePadding, null)
            }
        }

        // The stored diagnosis e-mail wins unless it is null or empty. Next comes the signed-in
        // user's e-mail, and finally "".
        val prefilledEmail: String =
            PreferenceKeys.fmDiagnosisEmail.get(context).takeIf { it.isNotNullOrEmpty() }
                ?: AccountManager.getInstance(context).user?.email ?: ""


        binding?.also {
            it.input?.apply {
                setText(prefilledEmail)
            }
        }

        binding?.also {
            // Only afterTextChanged does any work; the other two callbacks are empty.
            it.input?.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {

                }

                override fun afterTextChanged(editable: Editable?) {
                    editable?.let { subject ->
                        subject.toString().let {
                            val isValidEmail =
                                Patterns.EMAIL_ADDRESS.matcher(it).matches() || USERNAME_PATTERN.matches(
                                    it
                                )
                            setButtonEnabled(isValidEmail)
                        }
                    }
                }

            })
        }

        // setText ran before the watcher was attached, so the prefilled value has not been checked
        // yet. Without this call the label would keep its layout state until the first edit.
        val isValidEmail =
            Patterns.EMAIL_ADDRESS.matcher(prefilledEmail).matches() || USERNAME_PATTERN.matches(
                prefilledEmail
            )

        setButtonEnabled(isValidEmail)

        if(prefilledEmail == "") {
            binding?.also {
                val input = it.input

                // Closes the keyboard of the last recorded view, then records this input through a
                // WeakReference so KeyboardUtils does not keep the dialog's view alive.
                KeyboardUtils.lastView?.get()?.let { previousView ->
                    KeyboardUtils.hideKeyboard(previousView)
                }

                WeakReference<View>(input).also { reference ->
                    KeyboardUtils.lastView = reference
                }.get()?.let { view ->
                    view.requestFocus()

                    val inputManager =
                        view.context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
                    // SHOW_IMPLICIT requests the keyboard as a non-explicit user request.
                    inputManager?.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
                }
            }
        }
    }
}
