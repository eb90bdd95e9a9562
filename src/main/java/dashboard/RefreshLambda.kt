package dashboard

/**
 * Lets callers trigger a refresh without touching the view model's channel.
 */
class RefreshLambda(private val viewModel: DashboardViewModel) {

    // Emits a refresh signal, suspending until the channel accepts it.
    suspend operator fun invoke() {
        viewModel.channel.send(Unit)
    }
}
