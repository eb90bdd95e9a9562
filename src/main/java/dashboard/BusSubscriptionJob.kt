package dashboard

import nl.talririx.fmcore.data.enums.UserCountries

/**
 * Forwards the user position for the Netherlands and then cancels the pending reports job.
 */
internal class BusSubscriptionJob(private val viewModel: DashboardViewModel) {

    suspend operator fun invoke() {
        if (!UserCountries.isNetherlands(viewModel.country.value)) return

        // Send the current user position to the channel
        ScopedResetState.channel
            .send(viewModel.mutableUserPosition.value)

        // Cancelled only after send returns, which may suspend.
        viewModel.reportsAheadJob?.cancel()
    }
}
