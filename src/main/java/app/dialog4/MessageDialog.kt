/*
 * Shows a confirmation-style dialog whose title, message, button label, hint and callbacks come
 * from its mutable properties. `onCreate` reads these properties once, so they, and
 * `styledMessage`, must be set before the dialog is created, and later changes do not update the
 * views. Only one of the confirm and negative buttons is made visible, and both share `buttonText`
 * and the `onConfirm` callback through different listener types. The close text always dismisses
 * through `CancelClickListener`.
 */
package app.dialog4

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import app.core.coroutines.dpToPixels
import app.core.coroutines.setTopMargin
import app.databinding.ConfirmationDialogBinding
import ui.dialog.BindingDialog

class MessageDialog(
    context: Context,
    var title: String?,
    var message: String?,
    var altButtonVisible: Boolean = false,
    var buttonText: String?,
    var hint: String? = null,
    var onConfirm: ((MessageDialog) -> Unit)?,
    var hintVisible: Boolean = true
) : BindingDialog<ConfirmationDialogBinding>(context, ConfirmationDialogBinding.inflate(LayoutInflater.from(context))) {

    /** The same dialog with the confirm action given last, as a trailing lambda. */
    constructor(
        context: Context,
        title: String?,
        message: String?,
        altButtonVisible: Boolean,
        buttonText: String?,
        hint: String?,
        onConfirm: (MessageDialog) -> Unit,
    ) : this(context, title, message, altButtonVisible, buttonText, hint, onConfirm, true)

    /**
     * When set, this replaces the plain `message` text, because it is applied after it in
     * `onCreate`.
     */
    var styledMessage: Spanned? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Clears the window's own background so only the inflated layout is drawn.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding?.apply {
            val titleText = this.titleText
            val confirmButton = this.confirmButton
            val negativeButton = this.negativeButton
            val close = this.closeText
            val message = this.messageText
            if (!hintVisible) { close.visibility = View.GONE }
            // `altButtonVisible` shows the negative button; otherwise the confirm button is shown.
            if (altButtonVisible) { negativeButton.visibility = View.VISIBLE }
            else { confirmButton.visibility = View.VISIBLE }

            if (title != null) { titleText.text = title }
            else {
                titleText.visibility = View.GONE
                // Without a title the message needs extra space at the top
                message.setTopMargin(dpToPixels(32)) }

            // A local `message` shadows the property here, so the qualified name is needed to
            // reach the constructor value.
            if (this@MessageDialog.message != null) { messageText.text = this@MessageDialog.message }
            if (styledMessage != null) { messageText.text = styledMessage }
            // If neither `message` nor `styledMessage` gave text, the message view is removed
            // instead of leaving an empty gap.
            if (messageText.text.isNullOrEmpty()) messageText.visibility = View.GONE
            // The label goes on both buttons because either one may be the visible one.
            if (buttonText != null) {
                confirmButton.text = buttonText
                negativeButton.text = buttonText
            }
            if (hint != null) { close.text = hint }
            // With a null `onConfirm`, no click listener is set here on either button.
            onConfirm?.apply {
                confirmButton.setOnClickListener(FunctionClickListener(this, this@MessageDialog))
                negativeButton.setOnClickListener(ItemClickListener(this, this@MessageDialog))
            }
            // The cancel listener is attached even when `hintVisible` has hidden the close text.
            close.setOnClickListener(CancelClickListener(this@MessageDialog))
        }
    }

}
