/*
 * Renames a destination in place, persists it, reloads and refreshes the view model's destination
 * data, and then runs the dismiss callback.
 */
package app.main.ui

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import nl.talririx.fmcore.models.data.destinations.Destination
import nl.talririx.fmx.activities.main.MainViewModel

class RenameDestinationCoroutine(
    private val destination: Destination,
    private val newName: String,
    private val viewModel: MainViewModel,
    private val callback: DismissAndSaveDestinationAction
) {

    suspend operator fun invoke() {
        destination.name = newName
        viewModel.getDestinationsRepository().updateDestination(destination)
        viewModel.reloadDestinations()
        viewModel.notifyDestinationsChanged()
        viewModel.refreshDestinationViews()
        // Only the callback moves to the main dispatcher; the steps above run in order on the
        // caller's dispatcher.
        withContext(Dispatchers.Main) {
            callback.invoke()
        }
    }
}
