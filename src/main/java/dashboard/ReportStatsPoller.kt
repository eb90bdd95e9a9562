package dashboard

import app.network.retry.callWithRetry
import kotlin.time.Duration.Companion.minutes
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import nl.talririx.fmcore.data.enums.UserCountries
import nl.talririx.fmcore.models.data.sealed.ResultWrapper
import nl.talririx.services.report_stats.ReportStatsAPI

/**
 * Polls the report stats for the country held by the view model and forwards the user count.
 */
internal class ReportStatsPoller(private val viewModel: DashboardViewModel) {

    /**
     * Poll the report stats of the current country and send the amount of users
     */
    suspend operator fun CoroutineScope.invoke() {
        // Both isActive and the cancellable delay let cancelling the calling scope end this loop.
        while (isActive) {
            callWithRetry {
                // A new API instance is created on every attempt.
                val reportStats = ReportStatsAPI.create(viewModel.application)
                reportStats.getReportStats(UserCountries.getCountryCode(viewModel.country.value))
            }.let {
                // Only a successful response with data sends the user count; a failure waits for
                // the next poll ten minutes later.
                if (it is ResultWrapper.Success.ResponseWithData) {
                    ScopedResetState.channel
                        .send(it.data.users)
                }
            }

            // Wait for a while before polling again
            delay(10.minutes)
        }
    }
}
