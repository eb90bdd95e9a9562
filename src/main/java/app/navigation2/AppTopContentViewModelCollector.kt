/*
 * Feeds every value of the view model's status flow to a StatusFlowCollector.
 */
package app.navigation2

internal class AppTopContentViewModelCollector(
    private val viewModel: ActivityEvents,
) {

    suspend fun collectStatus() {
        viewModel.statusFlow.collect(StatusFlowCollector(viewModel))
    }
}
