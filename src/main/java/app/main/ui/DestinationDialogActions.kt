package app.main.ui

import androidx.lifecycle.viewModelScope
import app.dialog7.DialogBuilder
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import nl.talririx.fmcore.models.data.destinations.Destination
import nl.talririx.fmx.activities.main.MainActivity
import nl.talririx.fmx.activities.main.MainViewModel

/*
 * The actions of the destination dialogs: the edit dialog (DestinationEditDialog) and the rename
 * dialog its edit button opens (DestinationDialogCallback). Each dialog is read from its ref when
 * the action runs, since the ref is filled once the dialog is built.
 */

/** Closes the dialog held by [dialogRef]. */
class DismissDialogAction(private val dialogRef: Ref.ObjectRef<DialogBuilder?>) : () -> Unit {
    override fun invoke() {
        dialogRef.element?.dismiss()
    }
}

/** Stores the typed name of the destination, then closes the rename dialog. */
class RenameDestinationAction(
    private val dialogRef: Ref.ObjectRef<DialogBuilder>,
    private val destination: Destination,
    private val activity: MainActivity,
    private val viewModel: MainViewModel,
) : (Destination, String) -> Unit {
    override fun invoke(target: Destination, newName: String) {
        viewModel.viewModelScope.launch {
            RenameDestinationCoroutine(target, newName, viewModel, DismissAndSaveDestinationAction(dialogRef)).invoke()
        }
    }
}

/** Runs once the new name is stored: closes the rename dialog. */
class DismissAndSaveDestinationAction(private val dialogRef: Ref.ObjectRef<DialogBuilder>) : () -> Unit {
    override fun invoke() {
        dialogRef.element?.dismiss()
    }
}

/** The rename dialog's close button: back to the edit dialog of the same destination. */
class DismissAndEditDestinationAction(
    private val dialogRef: Ref.ObjectRef<DialogBuilder>,
    private val destination: Destination,
    private val activity: MainActivity,
    private val viewModel: MainViewModel,
) : () -> Unit {
    override fun invoke() {
        dialogRef.element?.dismiss()
        activity.showDestinationEditDialog(viewModel, destination)
    }
}
