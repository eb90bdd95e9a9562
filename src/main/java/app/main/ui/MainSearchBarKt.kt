/*
 * Switches the header between its toolbar panel and its search footer. Closing hides the footer,
 * clears and repositions the text field, shows the toolbar, applies a scale lambda to the header
 * root's children and hides the keyboard. Opening does the reverse, then focuses the field and
 * expands the given bottom sheet. Both reset translations to zero and take widths from the
 * measured widths of the divider and search bounds views, so those views must already be measured.
 * The icon binder picks a clear or microphone image from the text it is given.
 */
package app.main.ui

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import androidx.core.view.children
import com.google.android.material.bottomsheet.BottomSheetBehavior

import viewutils.setWidth
import speech.SpeechToTextManager
import nl.talririx.fmx.activities.main.MainActivity
import rge.tech.usuarios.R

fun MainActivity.closeSearchBar() {
    val footerBinding = binding.headerBinding.footer
    val toolbarBinding = binding.headerBinding.toolbarPanel

    footerBinding.root.visibility = View.GONE
    // Clearing the text here means the next open starts with an empty field.
    footerBinding.editText.setText("")
    footerBinding.editText.translationY = 0f
    footerBinding.editText.translationX = 0f
    footerBinding.editText.setWidth(footerBinding.divider.measuredWidth)

    toolbarBinding.root.visibility = View.VISIBLE
    toolbarBinding.searchPlaceholder.translationX = 0f
    toolbarBinding.searchPlaceholder.translationY = 0f
    toolbarBinding.searchPlaceholder.setWidth(toolbarBinding.searchBoundsView.measuredWidth)

    binding
        .headerBinding
        .header
        .rootView.children.forEach(ViewScaleLambda(0f))

    // Hide the soft keyboard for the search field
    val editText: View = footerBinding.editText
    // The safe cast and null-safe call make this step a no-op when the context is null or the
    // service is not an InputMethodManager.
    val inputMethodManager =
        editText.context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
    inputMethodManager?.hideSoftInputFromWindow(editText.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
}

fun MainActivity.openSearchBar(mainBottomSheetBehavior: BottomSheetBehavior<*>) {
    val footerBinding = binding.headerBinding.footer
    val toolbarBinding = binding.headerBinding.toolbarPanel
    toolbarBinding.root.visibility = View.GONE
    toolbarBinding.searchPlaceholder.translationY = 0f
    toolbarBinding.searchPlaceholder.translationX = 0f
    toolbarBinding.searchPlaceholder.setWidth(toolbarBinding.searchBoundsView.measuredWidth)

    footerBinding.root.visibility = View.VISIBLE
    footerBinding.editText.translationX = 0f
    footerBinding.editText.translationY = 0f
    footerBinding.editText.setWidth(footerBinding.divider.measuredWidth)
    footerBinding.editText.requestFocus()
    // The sheet is expanded whatever state it was in before.
    mainBottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
}

internal fun MainActivity.bindSearchIcon(
    input: String,
    speechManager: SpeechToTextManager
): ImageView {
    val footerBinding = binding.headerBinding.footer
    val clearButton = footerBinding.firstIcon
    // Non-empty input shows the clear icon: "abc" gives clear and "" gives the microphone.
    clearButton.setImageResource(
        if (input.isNotEmpty()) R.drawable.ic_clear_field else R.drawable.ic_microphone
    )
    // The listener keeps the input string from this call, so later edits reach it only if this is
    // called again.
    clearButton.setOnClickListener(VoiceSearchClickListener(input, footerBinding, speechManager))
    return clearButton
}

/** openSearchBar with the activity passed first (ActionDispatcher). */
@JvmName("openSearchBarOf")
fun openSearchBar(activity: MainActivity, mainBottomSheetBehavior: BottomSheetBehavior<*>) =
    activity.openSearchBar(mainBottomSheetBehavior)
