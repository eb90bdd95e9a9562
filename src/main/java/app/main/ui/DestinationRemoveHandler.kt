/*
 * Removes a destination when the callback fires and closes the dialog held in a shared reference.
 */
package app.main.ui

import androidx.lifecycle.viewModelScope
import app.dialog7.DialogBuilder
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import nl.talririx.fmcore.models.data.destinations.Destination
import nl.talririx.fmx.activities.main.MainViewModel

internal class DestinationRemoveHandler(
    private val viewModel: MainViewModel,
    private val destination: Destination,
    private val dialogRef: Ref.ObjectRef<DialogBuilder?>
) : Function1<Destination, Unit> {
    /**
     * The argument is ignored; the destination given at construction is the one removed.
     */
    override fun invoke(s: Destination) {
        viewModel
            .viewModelScope.launch {
                DestinationRemover(destination, viewModel).remove()
            }
        // Dismissal does not wait for the launched removal to finish, and an empty reference skips
        // it.
        dialogRef.element.let {
            it?.dismiss()
        }
    }
}
