package app.launcher.routing

import android.content.Intent
import android.net.Uri
import app.network.retry.callWithRetry
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import nl.talririx.fmcore.models.data.sealed.ResultWrapper
import nl.talririx.launcher.presentation.LauncherActivity

class LinkContinuationCoroutine(
    private val deeplinkLandingUri: Uri?,
    private val activity: LauncherActivity,
    private val linkCode: String,
    private val linkState: String
) {

    /**
     * Calls linkDash and opens the URI from its response body, or the landing URI if there is none.
     */
    suspend fun run(coroutineScope: CoroutineScope) {
        // The lambda builds a new LinkDashAccountCoroutine on every attempt, so no state carries
        // over between retries.
        val linkDashResult = callWithRetry { LinkDashAccountCoroutine(activity, linkCode, linkState).execute() }

        val checkedUri : Uri? =
            when(linkDashResult) {
                is ResultWrapper.Success.ResponseWithData -> {
                    try {
                        val uri = Uri.parse(linkDashResult.data.string())
                        uri
                    } catch (exception: Exception) {
                        // Falls back to the landing URI when the response can't be read.
                        coroutineScope.ensureActive()
                        deeplinkLandingUri
                    }
                }
                else -> deeplinkLandingUri
            }

        // checkedUri is null when the response is not ResponseWithData or cannot be read and
        // deeplinkLandingUri is also null.
        if (checkedUri != null) activity.startActivity(Intent(Intent.ACTION_VIEW).apply {
            data = checkedUri
        })

        // Runs right after the URI is opened or skipped, so the launcher leaves the back stack on every path.
        activity.finish()
    }
}
