/*
 * Searches destinations for one string and stores the outcome in the view model. Blank input
 * clears the results at once; otherwise a half-second wait comes before the query, and both
 * success and failure consume a pending action once.
 */
package app.main.ui

import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.delay
import app.log2.AppLog
import nl.talririx.fmx.activities.main.MainViewModel
import app.sources.DestinationsSearchSource

class SearchDestinationsCoroutine(
    private val searchString: String,
    private val source: DestinationsSearchSource,
    private val viewModel: MainViewModel
) {

    suspend fun invoke() {
        // Whitespace-only input counts as blank, so no query runs and no pending action is
        // handled.
        if (searchString.isBlank()) {
            viewModel.setSearchResults(null)
        } else {
            // If the coroutine is cancelled during this wait, no query is made.
            delay(500)
            source.getDestinationsForSearchString(searchString).onSuccess {
                viewModel.setSearchResults(it)
                if (viewModel.hasPendingAction) {
                    // The flag is cleared before handling, so a later result in this class does
                    // not run the action again.
                    viewModel.hasPendingAction = false
                    viewModel.handlePendingAction()
                }
            }.onFailure {
                val s = "Could not find destinations for searchString: $searchString " +
                        "because of: ${it.message}"

                AppLog.getDefaultLogger()?.info(s)
                try {
                    FirebaseCrashlytics.getInstance().log(s)
                } catch (illegalStateException: IllegalStateException) {
                    AppLog.logErrorThrowable(
                        "Exception logging to firebase crashlytics",
                        illegalStateException
                    )
                }
                // Failure stores an empty list, not null as for blank input.
                viewModel.setSearchResults(emptyList())
                if (viewModel.hasPendingAction) {
                    viewModel.hasPendingAction = false
                    viewModel.handlePendingAction()
                }
            }
        }
    }
}
