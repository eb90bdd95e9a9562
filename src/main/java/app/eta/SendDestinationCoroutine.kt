package app.eta

import app.main.ui.logError
import app.network.retry.CoverageApi
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext
import org.json.JSONObject
import rge.tech.usuarios.R

/**
 * Fetches the sharing ID/url and invokes the callback with true if that fails.
 *
 * If all goes well the EtaSharer will have the appropriate values, and callback
 * will have been called with false.
 *
 * The resulting share link is opened directly from within this coroutine.
 */
class SendDestinationCoroutine(
    private val sharer: EtaSharer,
    private val destination: LatLng,
    private val eta: String,
    private val callback: (Boolean) -> Unit,
    private val destinationName: String,
    private val etaSummary: String) {

    suspend operator fun invoke(scope: CoroutineScope) {
        val context = sharer.context
        val parameters = JSONObject()
            .put("destination_lat", destination.latitude)
            .put("destination_lng", destination.longitude)
            .put("eta", eta)

        // Any request failure becomes null, which turns into an empty JSON object below.
        val result = try {
            val api = CoverageApi.getInstance(context)
            api.post(context.getString(R.string.url_eta_api), parameters.toString())
        } catch (exception: Throwable) {
            scope.logError("Exception getting result: $exception")
            null
        }

        // Missing or invalid responses become an empty object, so getString throws and the failure
        // branch resets state.
        val data = try {
            JSONObject(result ?: "{}")
        } catch (exception: Throwable) {
            scope.logError("Result is invalid json: $result")
            JSONObject()
        }

        // Sharer state and the chooser are handled on the main thread.
        withContext(Dispatchers.Main) {
            try {
                sharer.url = data.getString("url")
                sharer.shareId = data.getString("id")
                sharer.shareId?.let {
                    // Order follows the positional placeholders in eta_sharing_text: name,
                    // summary, url.
                    val shareText = arrayOf(destinationName, etaSummary, sharer.url)
                    sharer.sharingManager.startSharing(it)
                    sharer.shareLink(context.getString(R.string.eta_sharing_text, *shareText))
                }
                callback(false)
            } catch (exception: Exception) {
                // Rethrows when cancelled, skipping the reset and callback(true).
                ensureActive()
                sharer.url = null
                sharer.shareId = null
                sharer.isSharing = false
                sharer.onDismiss?.invoke(false)
                this.logError("Couldn't find URL or ID in data fetched for ETA-Sharing $exception")
                callback(true) // Fetching URL and ID from backend failed
            }
        }
    }

}
