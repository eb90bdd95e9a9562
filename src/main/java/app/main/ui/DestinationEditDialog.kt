/*
 * Builds and shows the saved-destination edit dialog. Every listener is created before the dialog
 * exists and shares one Ref holder, which is filled only after build(), so the listeners reach the
 * dialog through that holder rather than through a direct reference. The view binding is filled
 * from the Destination: title text, an optional subtitle and a button label that depends on
 * whether the destination is home or work. The top-level function and the object method both
 * forward to the extension, which gives Java and Kotlin callers a static entry point.
 */
package app.main.ui

import android.app.Dialog
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.dialog7.DialogBuilder
import app.dialog7.DialogBuilder as FmxDialog
import app.ui.keyboard.ActionClickListener
import app.ui.keyboard.DestinationOpenListener
import app.ui.keyboard.DestinationSelectListener
import app.ui.keyboard.EditFavoriteDestinationDialog
import kotlin.jvm.internal.Ref
import nl.talririx.fmcore.models.data.destinations.Destination
import nl.talririx.fmx.activities.main.MainActivity
import nl.talririx.fmx.activities.main.MainViewModel
import rge.tech.usuarios.R

/**
 * Shows the dialog for editing a saved destination.
 */
internal fun MainActivity.showDestinationEditDialog(
    viewModel: MainViewModel,
    destination: Destination,
) {
    // Stays null until the dialog is built; the handlers below keep this holder and read element
    // later, when a click happens.
    val dialogRef = Ref.ObjectRef<DialogBuilder?>()
    // The secondary button reaches this handler through DestinationSelectListener.
    val destinationSelectedHandler = DestinationRemoveHandler(viewModel, destination, dialogRef)
    val destinationDialogCallback   = DestinationDialogCallback(dialogRef, destination, this, viewModel)
    val dialogDestinationCallback = DismissDialogAction(dialogRef)
    // The primary button reaches this callback through DestinationOpenListener.
    val destinationOpenListener = DestinationOpenListener(destinationDialogCallback, destination)
    val destinationSelectListener = DestinationSelectListener(destinationSelectedHandler, destination)
    val editFavoriteDestinationDialog =
        EditFavoriteDestinationDialog(this).apply {
            (binding as app.databinding.DetailBinding).apply {
                // Falls back from a non-blank name to a non-blank search string to the location name
                val name = (
                    if (destination.isHomeDestination) {
                        context.getString(R.string.edit_home_address)
                    } else if (destination.isWorkDestination) {
                        context.getString(R.string.edit_work_destination)
                    } else {
                        destination.name?.takeUnless { it.isBlank() }
                            ?: destination.searchString.takeUnless { it.isBlank() }
                            ?: destination.locationName
                    }
                )!!
                description.text = name
                // The subtitle shows the location name only when the title differs from it, so the
                // same text never appears twice. For example, name "Gym" at location "Main St"
                // gives the subtitle "Main St". When the title is the location name itself,
                // details is shown instead, and when details is blank the subtitle is removed from
                // the layout.
                if (name != destination.locationName) {
                    subtitleText.text = destination.locationName
                } else if (!destination.details.isBlank()) {
                    subtitleText.text = destination.details
                } else {
                    subtitleText.visibility = View.GONE
                }
                // Home and work entries get an address-edit label, and every other entry gets the
                // rename label.
                primaryButton.text =
                    if (destination.isHomeDestination || destination.isWorkDestination) {
                        context.getString(R.string.edit_address)
                    } else {
                        context.getString(R.string.route_edit_edit_name)
                    }
                secondaryButton.setOnClickListener(destinationSelectListener)
                primaryButton.setOnClickListener(destinationOpenListener)
                // The title text is a tap target that runs DismissDialogAction through dialogRef.
                titleText.setOnClickListener(ActionClickListener(dialogDestinationCallback))
            }
            layoutParams = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT)
        }

    // The order matters: element must be set before show(), because a listener that fires on a
    // shown dialog would otherwise find a null holder.
    val builder = FmxDialog.Builder(this)
    builder.setContentView(editFavoriteDestinationDialog)
    val dialog = builder.build()
    dialogRef.element = dialog
    dialog.show()
}

/** Shows the edit dialog of destination over activity (the static form of showDestinationEditDialog). */
@JvmName("showDestinationEditDialogOver")
internal fun showDestinationEditDialog(activity: MainActivity, viewModel: MainViewModel, destination: Destination) =
    activity.showDestinationEditDialog(viewModel, destination)

/**
 * A named holder for the same forwarding call, for callers that reach it as an object member.
 */
internal object DestinationEditDialog {
    fun showDestinationEditDialog(activity: MainActivity, viewModel: MainViewModel, destination: Destination) =
        activity.showDestinationEditDialog(viewModel, destination)
}
