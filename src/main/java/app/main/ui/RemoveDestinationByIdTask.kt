/*
 * Deletes a destination row by id, then refreshes route state, destination list and map in that
 * order once the delete returns.
 */
package app.main.ui

import nl.talririx.fmx.activities.main.MainViewModel

internal class RemoveDestinationByIdTask(private val viewModel: MainViewModel, private val destinationId: Long) {
    suspend fun execute() {
        viewModel.destinationRepository.dao.deleteById(destinationId)
        viewModel.refreshRouteState()
        viewModel.refreshDestinationList()
        viewModel.refreshMap()
    }
}
