/*
 * Reacts to a picked destination. Home and work destinations switch the view model's destination
 * group, and any other destination opens a dialog for renaming it. That dialog wires a rename
 * action to its button and a dismiss-and-edit action to its label, and both share one dialog
 * reference that is filled in once the dialog is built. Whichever branch runs, the dialog held in
 * the outer reference is dismissed last.
 */
package app.main.ui

import android.view.WindowManager
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.dialog7.DialogBuilder
import app.galvivio.ClickDispatcher
import app.ui.keyboard.EditNameDialog
import app.ui.keyboard.RenameDestinationClickListener
import kotlin.jvm.internal.Ref
import nl.talririx.fmcore.data.enums.DestinationGroup
import nl.talririx.fmcore.models.data.destinations.Destination
import nl.talririx.fmx.activities.main.MainActivity
import nl.talririx.fmx.activities.main.MainViewModel
import rge.tech.usuarios.R

class DestinationDialogCallback(private val dialogHolder: Ref.ObjectRef<DialogBuilder?>, private val destination: Destination, private val activity: MainActivity, private val vm: MainViewModel) : (Destination) -> Unit {
    override fun invoke(destination2: Destination) {
        when {
            // Home is checked before work, so a destination flagged as both selects HOME.
            destination.isHomeDestination -> {
                vm.setDestinationGroup(DestinationGroup.HOME)
            }
            destination.isWorkDestination -> {
                vm.setDestinationGroup(DestinationGroup.WORK)
            }
            else -> {
                // Show a dialog in which the destination can be renamed.
                val ref = Ref.ObjectRef<DialogBuilder>()
                val destToRename = destination
                val renameDestinationClickListener = RenameDestinationAction(ref, destToRename, activity, vm)
                val dismissAndEditDestinationAction = DismissAndEditDestinationAction(ref, destToRename, activity, vm)
                val editNameDialog = EditNameDialog(activity)
                val binding = editNameDialog.binding as app.databinding.InputActionBinding
                binding.input.editText.requestFocus()
                binding.button.setOnClickListener(RenameDestinationClickListener(renameDestinationClickListener, destToRename, binding))
                binding.label.setOnClickListener(ClickDispatcher(dismissAndEditDestinationAction, 1))
                val nameInput = binding.input
                var name = destToRename.name
                // A null or blank name, such as "" or "  ", falls back to the search string as the
                // prefilled text.
                if (name.isNullOrBlank()) {
                    name = destToRename.searchString
                }
                nameInput.editText.setText(name)
                nameInput.labelText.setTextColor(ContextCompat.getColor(activity, R.color.fmx_blue))
                nameInput.labelText.text = activity.getString(R.string.name)
                editNameDialog.setLayoutParams(ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT))
                val dialogBuilder = DialogBuilder.Builder(activity)
                dialogBuilder.setContentView(editNameDialog)
                val dialog = dialogBuilder.build()
                ref.element = dialog
                // ADJUST_RESIZE lets the window resize when the soft keyboard opens for the
                // focused name field.
                dialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
                ref.element.show()
            }
        }
        val existing = dialogHolder.element
        existing?.dismiss()
    }
}
