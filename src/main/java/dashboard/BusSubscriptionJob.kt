package dashboard

import nl.talririx.fmcore.data.enums.UserCountries

/**
 * Forwards the users-ahead count of the road info for the Netherlands and then cancels the pending
 * reports job.
 */
internal class BusSubscriptionJob(private val viewModel: DashboardViewModel) {

    suspend operator fun invoke(usersAhead: Int) {
        if (!UserCountries.isNetherlands(viewModel.country.value)) return

        // Send the users ahead to the channel
        ScopedResetState.channel
            .send(usersAhead)

        // Cancelled only after send returns, which may suspend.
        viewModel.reportsAheadJob?.cancel()
    }
}
