/*
 * Runs one update for a single country. It skips country 37, fetches through callWithRetry, passes
 * a JSON array to the cache to be parsed and saved, and then stamps lastUpdated. It returns true
 * only on that path, while failed responses and exceptions are logged and give false.
 */
package alrarex

import app.log2.AppLog
import app.network.retry.callWithRetry
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import nl.talririx.fmcore.data.api.AlraRexApi
import nl.talririx.fmcore.data.enums.UserCountries
import nl.talririx.fmcore.models.data.sealed.ResultWrapper
import java.util.concurrent.CancellationException
import retrofit2.Response

internal class AlraRexUpdateCoroutine(private val countryCode: Int,private val service: AlraRexCache) {
    suspend operator fun invoke(coroutineScope: CoroutineScope): Boolean {
        // Alrarex are not fetched for this country.
        if(37 == countryCode)
            return false


        try {
            when (val response = callWithRetry { AlraRexFetchCoroutine(countryCode, service).invoke() }) {
                is ResultWrapper.Success.ResponseWithData<*> -> {
                    // If the data is not a JsonArray, this cast throws ClassCastException, which
                    // the generic catch below logs.
                    val incidents = response.data as com.google.gson.JsonArray
                    service.fetchAndSave(
                        incidents = incidents,
                        countryCode = countryCode
                    )
                    // Set only after fetchAndSave returns, so collectors see a new time only once
                    // the rows are stored.
                    AlraRexCache.lastUpdated.value = System.currentTimeMillis()
                    return true
                }
                else -> {
                    AppLog.logError("AlraRex call failed: ${response.debugMessage()}")
                }
            }
        } catch (ce: CancellationException) {
            // Preserve cancellation
            coroutineScope.ensureActive()
        } catch (e: Exception) {
            AppLog.logError("Exception while updating alrarex: $e")
        }

        // Reached after a logged failure, or after a cancellation while the scope is still active.
        return false
    }


    /**
     * Builds the API from the app context and converts the code with
     * UserCountries.getCountryCodeForGMP before calling getAlraRex.
     */
    private class AlraRexFetchCoroutine(val countryCode: Int, val service: AlraRexCache) {
        // Only the static body type changes; a response without a body still gives EmptyResponse.
        @Suppress("UNCHECKED_CAST")
        suspend operator fun invoke(): Response<com.google.gson.JsonArray> =
            AlraRexApi.create(service.appContext).getAlraRex(
                countryCode = UserCountries.getCountryCodeForGMP(
                    service.appContext,
                    countryCode
                )
            ) as Response<com.google.gson.JsonArray>
    }
}
