/*
 * Fetches OAuth client credentials and default type settings for an app instance from an
 * environment-specific endpoint, and hands the result to a caller on the main thread.
 * requestPriority wraps requestPriorityAsync, which builds the URL, performs a blocking OkHttp GET
 * inside runOnAsyncThread and turns the HTTP outcome into a PriorityResult. When that result asks
 * for a retry and retries remain, a PriorityRequestTask is scheduled on the main-looper handler.
 * stop() clears the pending retries and cancels the in-flight job; both pieces of state are shared
 * by every caller of this singleton.
 */
package landeto.cits.sdk.core.manager

import android.os.Handler
import android.os.Looper

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext

import landeto.cits.sdk.core.extensions.getStringOrNull
import landeto.cits.sdk.core.extensions.runOnAsyncThread
import landeto.cits.sdk.core.interfaces.CITSLogger
import landeto.cits.sdk.core.model.enums.CITSBaseURL
import landeto.cits.sdk.core.model.enums.CITSBaseURL.*

import okhttp3.OkHttpClient
import okhttp3.Request

import org.json.JSONObject

object CITSPriorityManager {

    private const val TAG = "CitsPriorityManager"
    private const val DEFAULT_RETRY_COUNT = 2
    private const val RETRY_INTERVAL: Long = 5000
    private const val RESPONSE_CODE_NO_PRIORITY = 404
    private const val RESPONSE_CODE_OK = 200

    /**
     * Only the most recently started request is kept here, so stop() can cancel that one job and
     * no earlier ones.
     */
    private var currentJob: Job? = null

    private val okHttpClient: OkHttpClient by lazy {
        OkHttpClient()
    }

    /**
     * Bound to the main looper, so delayed retry tasks run on the main thread, the same thread the
     * callbacks are invoked on.
     */
    private val retryHandler = Handler(Looper.getMainLooper())

    /**
     * When set, this replaces DEFAULT_RETRY_COUNT as the default retryCount, read at each
     * requestPriority call that omits the argument.
     */
    var overridePriorityRetryCount: Int? = null

    /**
     * The when is exhaustive over the enum, so a new CITSBaseURL constant will not compile until
     * it is placed in one of the groups. The priorityId is appended to the chosen base as-is, with
     * no encoding.
     */
    private fun getRequestUrl(url: CITSBaseURL, priorityId: String): String {
        return when (url) {
            PRODUCTION,
            PRODUCTION_ENCRYPTED,
            PRODUCTION_A,
            PRODUCTION_A_ENCRYPTED,
            PRODUCTION_B,
            PRODUCTION_B_ENCRYPTED,
            OBU_PROXY_PRODUCTION,
            OBU_PROXY_PRODUCTION_V2,
            -> "https://oauth-device-credentials-provisioning-api.vendor.example/v1/appInstance/"
            STAGING,
            STAGING_ENCRYPTED,
            STAGING_DEBUG,
            STAGING_DEBUG_ENCRYPTED,
            OBU_PROXY_STAGING,
            STAGING_API_ENCRYPTED,
            TEST_STREET,
            -> "https://oauth-device-credentials-provisioning-api-sta.vendor.example/v1/appInstance/"
            TEST,
            TEST_ENCRYPTED,
            TEST_DEBUG,
            TEST_DEBUG_ENCRYPTED,
            ACCEPTANCE,
            ACCEPTANCE_ENCRYPTED,
            ACCEPTANCE_A,
            ACCEPTANCE_A_ENCRYPTED,
            ACCEPTANCE_B,
            ACCEPTANCE_B_ENCRYPTED,
            OBU_PROXY_ACCEPTANCE,
            OBU_PROXY_ACCEPTANCE_V2,
            -> "https://oauth-device-credentials-api-acceptance.vendor.example/v1/appInstance/"
        }.plus(priorityId)
    }

    private fun requestPriorityAsync(url: CITSBaseURL, priorityId: String, callback: (PriorityResult) -> Unit) {
        this.currentJob = runOnAsyncThread {
            val requestUrl = getRequestUrl(url, priorityId)
            CITSLogger.logInfo(TAG, "Requesting priority from: $requestUrl")

            // Any exception from the call becomes a null response, which falls through to the else
            // branch and requests a retry.
            val response = try {
                okHttpClient.newCall(Request.Builder().url(requestUrl).method("GET", null).build()).execute()
            } catch (e: Exception) {
                CITSLogger.logInfo(TAG, "Exception getting priority: ${e.localizedMessage}")
                null
            }

            CITSLogger.logInfo(TAG, "Response: code = ${response?.code} message = ${response?.message}")

            // A 404 means no priority exists and is final. A 200 is parsed. Any other code, or no
            // response at all, asks for a retry with a null priority.
            when {
                response?.code == RESPONSE_CODE_NO_PRIORITY -> withContext(Dispatchers.Main) { callback(PriorityResult(shouldRetry = false, priority = null)) }
                response?.code == RESPONSE_CODE_OK          -> {
                    // On a parse failure the response is closed and the block returns early, so
                    // the close at the end is skipped for this path.
                    val json = try {
                        JSONObject(response.body?.string())
                    } catch (e: Exception) {
                        CITSLogger.logInfo(TAG, "Exception parsing priority: ${e.localizedMessage}")
                        response.close()
                        withContext(Dispatchers.Main) { callback(PriorityResult(shouldRetry = true, priority = null)) }
                        return@runOnAsyncThread
                    }

                    val clientId      = json.getStringOrNull("oauthClientID")
                    val clientSecret  = json.getStringOrNull("oauthSecret")
                    // Empty strings become null. A providerID that is not a whole number, such as
                    // "12a", becomes null instead of failing the request.
                    val defaultType = json.getStringOrNull("defaultType")?.takeIf { type -> type.isNotEmpty() }
                    val defaultSubType = json.getStringOrNull("defaultSubType")?.takeIf { subTtype -> subTtype.isNotEmpty() }
                    val providerID = json.getStringOrNull("providerID")?.toLongOrNull()

                    withContext(Dispatchers.Main) {
                        callback(
                            PriorityResult(
                                shouldRetry = false,
                                Priority(
                                    clientId,
                                    clientSecret,
                                    defaultType,
                                    defaultSubType,
                                    providerID,
                                ),
                            ),
                        )
                    }
                }

                else                                        -> withContext(Dispatchers.Main) { callback(PriorityResult(shouldRetry = true, priority = null)) }
            }
            // Closes the response on the 404, success and other-code paths; it is null after a
            // network exception.
            response?.close()
        }
    }

    /**
     * With the default count of 2, a 500 reply does not reach the callback. Instead a
     * PriorityRequestTask is posted with the same arguments after RETRY_INTERVAL (5000 ms).
     * Otherwise the callback receives the priority, which is null for a 404 or once no retries
     * remain.
     */
    fun requestPriority(baseURL: CITSBaseURL, priorityId: String, retryCount: Int = overridePriorityRetryCount ?: DEFAULT_RETRY_COUNT, callback: (Priority?) -> Unit) {
        requestPriorityAsync(baseURL, priorityId) { (shouldRetry, priority) ->
            if (shouldRetry && retryCount > 0)
                retryHandler.postDelayed(PriorityRequestTask(baseURL, priorityId, retryCount, callback), RETRY_INTERVAL)
            else
                callback(priority)
        }
    }

    /**
     * Passing null removes every pending message and runnable on the handler, including queued
     * retry tasks, before the current job is cancelled.
     */
    fun stop() {
        this.retryHandler.removeCallbacksAndMessages(null)
        this.currentJob?.cancel()
    }

    data class Priority(
        var clientId: String?,
        var clientSecret: String?,
        var defaultType: String?,
        var defaultSubType: String?,
        var providerID : Long?,
    )

    /**
     * Property order matters, because requestPriority destructures this class as (shouldRetry,
     * priority).
     */
    data class PriorityResult(
        var shouldRetry: Boolean,
        var priority: Priority?,
    )
}
