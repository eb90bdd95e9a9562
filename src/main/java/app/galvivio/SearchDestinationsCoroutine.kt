/*
 * Looks up destinations that match a search string and sends the resulting list on the view
 * model's channel.
 */
package app.galvivio

import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.log2.AppLog

class SearchDestinationsCoroutine(
    private val viewModel: TripViewModel,
    private val searchString: String,
) {

    suspend operator fun invoke() {
        viewModel.repository
            .getDestinationsForSearchString(searchString = searchString)
            .let { result ->
                result.getOrNull()?.let { viewModel.channel.send(element = it) }
                // On failure the error is logged and reported to Crashlytics, and then an empty
                // list is sent, so every call sends exactly one list.
                result.exceptionOrNull().let {
                    it?.let {
                        val message =
                            "Could not find destinations for searchString: $searchString because of: ${it.message}"
                        AppLog.getDefaultLogger()?.info(message)
                        // An IllegalStateException from Crashlytics is only logged, so the empty
                        // list is still sent.
                        try {
                            FirebaseCrashlytics.getInstance().recordException(Exception(message))
                        } catch (e: IllegalStateException) {
                            AppLog.logErrorThrowable("Exception logging to firebase crashlytics", e)
                        }
                        viewModel.channel.send(element = listOf())
                    }
                }
            }
    }
}
