/*
 * Removes a destination from the list. A home or work destination is moved to the OTHER group and
 * kept, and any other destination is deleted by id. Both paths then pause for 250 ms and refresh
 * the destination list.
 */
package app.main.ui

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import nl.talririx.fmcore.data.enums.DestinationGroup
import nl.talririx.fmcore.models.data.destinations.Destination
import nl.talririx.fmx.activities.main.MainViewModel

internal class DestinationRemover(private val destination: Destination, private val viewModel: MainViewModel) {
    suspend fun remove() {
        val isHomeOrWork = destination.isHomeOrWorkDestination

        if (isHomeOrWork) {
            destination.destinationGroupEnum = DestinationGroup.OTHER.databaseEnum
            viewModel.destinationRepository.updateDestination(destination)

            val current = viewModel.selectedDestination.value
            // Only when the demoted destination is the selected one is its changed copy posted to
            // destinationUpdated.
            if (current?.destinationID == destination.destinationID)
                viewModel.destinationUpdated.postValue(destination)
        } else {
            val destinationId = destination.destinationID
            // Deletion runs in its own coroutine on the view model scope, so remove() continues
            // without waiting for it.
            viewModel.viewModelScope.launch { RemoveDestinationByIdTask(viewModel, destinationId).execute() }
        }

        delay(250)

        if (isHomeOrWork)
            // Only the demoted home or work case clears the suggestion; a deleted destination
            // skips this.
            viewModel.clearSuggestion()

        viewModel.refreshDestinationList()
    }
}
