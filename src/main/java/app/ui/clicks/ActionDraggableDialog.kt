/*
 * Builds a dialog body with a title, a description, one action button and a close button, all
 * filled from StringOrRes values resolved against the context. The ViewBindingLayout base supplies
 * the binding that init reads, and createBinding here inflates the content, adds it to this layout
 * and checks that all four views exist, throwing if one is absent. Clicks go to listener objects
 * that receive this dialog and the caller's options, and detaching the layout from the window runs
 * onDismiss.
 */
package app.ui.clicks

import android.content.Context
import android.view.LayoutInflater
import androidx.viewbinding.ViewBindings
import app.databinding.ActionDialogBinding
import app.ui3.ViewBindingLayout
import nl.talririx.fmcore.models.data.sealed.StringOrRes
import nl.talririx.fmcore.views.button.MultiButton
import nl.talririx.fmcore.views.nightmode.NightmodeConstraintLayout
import nl.talririx.fmcore.views.nightmode.NightmodeTextView
import rge.tech.usuarios.R

class ActionDraggableDialog(
    context: Context,
    titleText: StringOrRes,
    descriptionText: StringOrRes,
    actionButtonText: StringOrRes,
    action: () -> Unit,
    isBlue: Boolean = true,
    hasSecondaryAction: Boolean = true,
    clearsOnClick: Boolean = false
) : ViewBindingLayout<ActionDialogBinding>(context) {

    /**
     * Runs when the layout is detached from its window and defaults to a no-op, so assign it
     * before the dialog can be removed.
     */
    var onDismiss: () -> Unit = {}

    init {
        val dismissButtonText = StringOrRes.invoke(R.string.action_close)
        // isBlue true picks MultiButtonBlue and false picks MultiButtonRed, and only the action
        // button's text appearance uses it.
        val buttonStyleRes =
            if (isBlue) R.style.MultiButtonBlue else R.style.MultiButtonRed

        with(binding) {
            dialogTitle.text = titleText.asString(context)
            dialogDescription.text = descriptionText.asCharSequence(context)
            actionButton.text = actionButtonText.asString(context)
            dismissButton.text = dismissButtonText.asString(context)
            actionButton.setTextAppearance(buttonStyleRes)
            // The listener receives clearsOnClick, this dialog, the action and hasSecondaryAction;
            // hasSecondaryAction is read nowhere else in this class.
            actionButton.setOnClickListener(
                ConditionalActionClickListener(
                    clearsOnClick,
                    this@ActionDraggableDialog,
                    action,
                    hasSecondaryAction
                )
            )

            dismissButton.setOnClickListener(SingleActionClickListener(this@ActionDraggableDialog))
        }
    }

    // Inflates the content into this layout and binds it, reporting the first missing view.
    override fun createBinding(): ActionDialogBinding {
        // Passing this layout as parent with attachToRoot false lets the inflater build layout
        // params for this parent without attaching, so the single addView below is the only
        // attach.
        val inflatedView = LayoutInflater.from(context).inflate(
            R.layout.view_action_draggable_dialog_content,
            this@ActionDraggableDialog,
            false
        )
        addView(inflatedView)
        // missingId is set before each lookup, so when a view is absent it already names that
        // view: if actionButton is found but dialogDescription is not, the exception reports
        // dialogDescription.
        var missingId = R.id.actionButton
        val actionButton = ViewBindings.findChildViewById<MultiButton>(inflatedView, R.id.actionButton)
        if (actionButton != null) {
            missingId = R.id.dialogDescription
            val description = ViewBindings.findChildViewById<NightmodeTextView>(inflatedView, R.id.dialogDescription)
            if (description != null) {
                missingId = R.id.dialogTitle
                val title = ViewBindings.findChildViewById<NightmodeTextView>(inflatedView, R.id.dialogTitle)
                if (title != null) {
                    missingId = R.id.dismissButton
                    val dismissButton = ViewBindings.findChildViewById<MultiButton>(inflatedView, R.id.dismissButton)
                    if (dismissButton != null) {
                        // The content root must be a NightmodeConstraintLayout, otherwise this
                        // cast throws ClassCastException.
                        return ActionDialogBinding(
                            actionButton,
                            dismissButton,
                            inflatedView as NightmodeConstraintLayout,
                            description,
                            title
                        )
                    }
                }
            }
        }
        val resourceName = inflatedView.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        onDismiss.invoke()
    }
}
