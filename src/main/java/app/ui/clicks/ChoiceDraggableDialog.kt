/*
 * Builds a choice dialog body with a title, a message, two action buttons and a close button,
 * taking its texts as StringOrRes and resolving them against the Activity. init reads the binding
 * from the ViewBindingLayout base and wires each button to a listener object that receives this
 * dialog and, for the two action buttons, the caller's callback. createBinding inflates the
 * content layout and checks that all five views exist, throwing a NullPointerException that names
 * the first absent ID. Unlike the action dialog, it runs nothing when detached.
 */
package app.ui.clicks

import android.app.Activity
import android.view.LayoutInflater
import androidx.viewbinding.ViewBindings
import app.databinding.MultiButtonPanelBinding
import app.ui3.ViewBindingLayout
import nl.talririx.fmcore.models.data.sealed.StringOrRes
import nl.talririx.fmcore.views.button.MultiButton
import nl.talririx.fmcore.views.nightmode.NightmodeConstraintLayout
import nl.talririx.fmcore.views.nightmode.NightmodeTextView
import rge.tech.usuarios.R

class ChoiceDraggableDialog(
    context: Activity,
    title: StringOrRes,
    message: StringOrRes,
    positiveButtonText: StringOrRes,
    neutralButtonText: StringOrRes,
    singlePositive: () -> Unit,
    singleNeutral: () -> Unit
) : ViewBindingLayout<MultiButtonPanelBinding>(context) {

    init {
        // The close label comes from a fixed resource, not from the caller.
        val dismissButtonText = StringOrRes.invoke(R.string.action_close)

        with(binding) {
            // Inside with(binding) the bare name title resolves to the constructor parameter,
            // which shadows the binding's field, so the title argument fills subtitle and
            // this.title is needed to reach the binding's title, which receives the message.
            subtitle.text = title.asString(context)
            this.title.text = message.asCharSequence(context)
            tertiaryButton.text = neutralButtonText.asString(context)
            secondaryButton.text = positiveButtonText.asString(context)
            primaryButton.text = dismissButtonText.asString(context)

            // secondaryButton gets the blue style and singlePositive. tertiaryButton gets the grey
            // style and singleNeutral. primaryButton shows the close text.
            secondaryButton.setTextAppearance(R.style.MultiButtonBlue)
            secondaryButton.setOnClickListener(DualActionClickListener(singlePositive, this@ChoiceDraggableDialog))

            tertiaryButton.setTextAppearance(R.style.MultiButtonGrey)
            tertiaryButton.setOnClickListener(NavigationActionClickListener(singleNeutral, this@ChoiceDraggableDialog))

            primaryButton.setOnClickListener(HolderActionClickListener(this@ChoiceDraggableDialog))
        }
    }

    // Inflates the content without a parent and binds it, reporting the first missing view.
    override fun createBinding(): MultiButtonPanelBinding {
        // With a null parent the root's XML layout params are not applied, and this method does
        // not add the view as a child of this layout.
        val inflatedView = LayoutInflater.from(context).inflate(
            R.layout.view_choice_draggable_dialog_content,
            null,
            false
        )
        // Lookups run in the order description, title, dismiss, first action, second action;
        // missingId is updated before each, so only the first absent view is reported even when
        // later ones are missing too.
        var missingId = R.id.dialogDescription
        val description = ViewBindings.findChildViewById<NightmodeTextView>(inflatedView, R.id.dialogDescription)
        if (description != null) {
            missingId = R.id.dialogTitle
            val title = ViewBindings.findChildViewById<NightmodeTextView>(inflatedView, R.id.dialogTitle)
            if (title != null) {
                missingId = R.id.dismissButton
                val dismissButton = ViewBindings.findChildViewById<MultiButton>(inflatedView, R.id.dismissButton)
                if (dismissButton != null) {
                    missingId = R.id.firstActionButton
                    val firstActionButton =
                        ViewBindings.findChildViewById<MultiButton>(inflatedView, R.id.firstActionButton)
                    if (firstActionButton != null) {
                        missingId = R.id.secondActionButton
                        val secondActionButton =
                            ViewBindings.findChildViewById<MultiButton>(inflatedView, R.id.secondActionButton)
                        if (secondActionButton != null) {
                            // The content root must be a NightmodeConstraintLayout or this cast
                            // throws ClassCastException.
                            return MultiButtonPanelBinding(
                                inflatedView as NightmodeConstraintLayout,
                                description,
                                title,
                                dismissButton,
                                firstActionButton,
                                secondActionButton
                            )
                        }
                    }
                }
            }
        }
        val resourceName = inflatedView.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
