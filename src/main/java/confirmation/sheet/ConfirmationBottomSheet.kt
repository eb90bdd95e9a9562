/*
 * Shows a confirmation bottom sheet whose title, message, button text and click handlers are set
 * as fields before its views are built. initViews reads these fields only once, so later changes
 * do not reach views that are already shown. Each click handler first dismisses the sheet and then
 * receives it as its argument.
 */
package confirmation.sheet

import android.view.View
import android.widget.TextView
import app.ui.sheet.BaseBottomSheet
import nl.talririx.views.LoaderButton
import rge.tech.usuarios.R

class ConfirmationBottomSheet : BaseBottomSheet() {

    @JvmField
    var titleRes: Int? = null

    @JvmField
    var messageRes: Int? = null

    @JvmField
    var buttonTextRes: Int? = null

    @JvmField
    var onPrimaryClick: ((ConfirmationBottomSheet) -> Any?)? = null

    @JvmField
    var onSecondaryClick: ((ConfirmationBottomSheet) -> Any?)? = null

    @JvmField
    var useNegativeButton: Boolean = false

    var primaryButton: LoaderButton? = null

    override val layoutId = R.layout.bottom_sheet_confirmation

    override fun initViews(view: View) {
        // useNegativeButton picks one of two primary buttons in the layout, and only the chosen
        // one is made visible.
        val buttonId = if (useNegativeButton) R.id.primaryButtonNegative else R.id.primaryButtonPositive
        primaryButton = view.findViewById(buttonId)
        primaryButton?.visibility = View.VISIBLE
        val secondaryButton = view.findViewById<TextView>(R.id.secondaryButton)

        // A null resource leaves the layout's own text in place.
        titleRes?.let {
            view.findViewById<TextView>(R.id.txtTitle)?.text = view.context.getString(it)
        }

        buttonTextRes?.let {
            primaryButton?.let { button ->
                button.buttonText = button.context.getString(it)
            }
        }

        // When onPrimaryClick is null, no listener is set here.
        onPrimaryClick?.let {
            primaryButton?.setOnClickListener { _ ->
                dismiss()
                it(this)
            }
        }

        messageRes?.let {
            secondaryButton?.text = view.context.getString(it)
        }

        // As with the primary button, the sheet is dismissed before the handler runs, and no
        // listener is set when onSecondaryClick is null.
        onSecondaryClick?.let {
            secondaryButton?.setOnClickListener { _ ->
                dismiss()
                it(this)
            }
        }

    }
}
