/*
 * Opens a dialog for editing a trip's private detour distance when the detour button is tapped.
 * The click builds a TripTimeDialogView and moves keyboard focus to its detour input. It limits
 * that input to decimal text checked against the trip's total distance, then wires the confirm and
 * cancel buttons. The view is wrapped by DialogBuilder and stored as the parent trip fragment's
 * deleteDialog before being shown, so later code that dismisses it reads it from that fragment.
 */
package tripdetail

import android.content.Context
import android.text.InputFilter
import android.text.method.DigitsKeyListener
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.constraintlayout.widget.ConstraintLayout
import input.DecimalInputFilter
import app.text2.MaxValueTextWatcher
import app.core.keyboard.KeyboardHelper
import app.dialog7.DialogBuilder
import app.ui.click.EditTripDetourListener
import java.lang.ref.WeakReference
import talvera.TripTimeDialogView

internal class DetourEditClickListener(
    private val fragment: TalveRaBottomsheetContentFragment,
    private val context: Context,
    private val detourKilometers: String,
    private val distanceKm: Double
) : View.OnClickListener {
    override fun onClick(v: View) {
        // The click is ignored when there is no parent trip fragment, because the require call
        // below depends on one being present.
        if (fragment.parentTripFragment == null) return
        val tripDetailFragment = fragment.requireParentTripFragment()
        val dismissDialogAction = DismissDialogAction(fragment)
        val dismissEmailSentAction = DismissEmailSentAction(fragment)
        val oldDetourKilometers = detourKilometers
        TripTimeDialogView(context).apply {
            binding.apply {
                // The current detour text is given as a hint, not as the field's text, so the user
                // types a fresh value.
                detourInput.hint = oldDetourKilometers
                // Hand the soft keyboard over from the previously focused view to the detour input
                KeyboardHelper.focusedView?.get()?.let { previousView ->
                    val manager = previousView.context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
                    manager?.hideSoftInputFromWindow(previousView.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
                }
                // KeyboardHelper stores the focused view through a weak reference, so the shared
                // helper does not keep the dialog's input alive on its own.
                val focusReference = WeakReference<View>(detourInput)
                KeyboardHelper.focusedView = focusReference
                focusReference.get()?.let { focusView ->
                    focusView.requestFocus()
                    val manager = focusView.context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
                    manager?.showSoftInput(focusView, InputMethodManager.SHOW_IMPLICIT)
                }
                with(detourInput) {
                    // Both dot and comma are accepted as decimal separators, and
                    // DecimalInputFilter further restricts the shape of what is typed.
                    keyListener = DigitsKeyListener.getInstance("0123456789.,")
                    filters = arrayOf<InputFilter>(DecimalInputFilter(10, 1))
                    // The watcher's validity callback drives the confirm button's enabled state,
                    // and the watcher is given the trip's distanceKm as its bound.
                    addTextChangedListener(
                        MaxValueTextWatcher({ isValid: Boolean -> confirmButton.isEnabled = isValid }, distanceKm)
                    )
                }
                confirmButton.setOnClickListener(
                    EditTripDetourListener(
                        binding = this,
                        detourEndListener = dismissEmailSentAction
                    )
                )

                cancelButton.setOnClickListener { dismissDialogAction() }
            }
            // The dialog body fills the available width and is only as tall as its content.
            layoutParams = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT
            )
        }.also { body ->
            DialogBuilder.Builder(context).apply {
                setContent(content = body)
                // The built dialog is kept on the parent trip fragment, where the result handlers
                // for the detour and the time edit look it up in order to dismiss it.
                tripDetailFragment.deleteDialog = build()
            }
        }.also { fragment.requireParentTripFragment().deleteDialog?.show() }
    }
}
