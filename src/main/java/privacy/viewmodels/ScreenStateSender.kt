/*
 * Pushes the view model's current state into its stateChannel; send may suspend.
 */
package privacy.viewmodels

class ScreenStateSender (private val viewModel: ImproveFmViewModel) {
    suspend fun send() {
        viewModel.stateChannel.send(viewModel.state)
    }
}
