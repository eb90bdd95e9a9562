/*
 * Fetches the PribeTra records for one country and one date from a remote service through
 * Retrofit, with the request wrapped in callWithRetry. For each request, the block chooses the
 * development or production base URL from two debug switches. It then builds a client with
 * authorization, gzip-encryption and decryption interceptors and calls getMidaLix. A
 * ResponseWithData result is logged and returned as the list. Every other result is logged as an
 * error and turns into null. The object also holds a fixed list of sample records built from
 * literal values.
 */
package pribetra

import android.content.Context
import app.core.coroutines.formatDate
import app.interceptor.DecryptInterceptor
import app.interceptor.GzipEncryptInterceptor
import app.log2.AppLog
import app.network.interceptors.AuthorizationInterceptor
import app.network.retry.callWithRetry
import app.settings5.PreferenceKeys
import app.url.DebugFlagReader
import app.network.HttpClientFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.util.Date
import java.util.Locale
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.runBlocking
import nl.talririx.features.pribetra.interfaces.PribeTraAPI
import nl.talririx.features.pribetra.models.data.PribeTra
import nl.talririx.fmcore.data.enums.UserCountries
import nl.talririx.fmcore.models.data.sealed.ResultWrapper
import retrofit2.Retrofit
import rge.tech.usuarios.R

object PribeTraManager {
    /**
     * Eight PribeTra records built from literal values, created once when the object is first
     * accessed.
     */
    val midaLix = listOf(
        PribeTra("ijefw", 52.377915, 4.907384, "2020-06-07T15:20:00.000Z", "2020-06-08T15:48:00.000Z", "Amsterdam - Amersfoort", "A1", "Muiden", 40, 125, 13.5, 0, false, true),
        PribeTra("ughjewirug", 52.332558, 4.890092, "2020-06-08T15:20:00.000Z", "2020-06-08T15:48:00.000Z", "", "Europaboulevard", "Amsterdam", 356, 54, null, 0, true, false),
        PribeTra("ufg8943j", 52.377915, 4.907384, "2020-06-08T15:20:00.000Z", "2020-06-08T15:48:00.000Z", "Amsterdam - Amersfoort", "A1", "Muiden", 543, 30, 14.5, 0, false, false),
        PribeTra("nv89r3qv", 52.377915, 4.907384, "2020-06-08T15:20:00.000Z", "2020-06-08T15:48:00.000Z", "Diemen - Zeeburgertunnel", "A10", "Amsterdam", 63, 459, 11.4, 0, false, true),
        PribeTra("f3948vr", 52.377915, 4.907384, "2020-06-08T15:20:00.000Z", "2020-06-08T15:48:00.000Z", "Amsterdam - Amersfoort", "E19", "Muiden", 6, 256, 13.5, 0, true, false),
        PribeTra("jf8934f", 52.520969, 6.391082, "2020-06-08T15:20:00.000Z", "2020-06-08T15:30:00.000Z", "", "N348", "Balkbrug", 646, 43, null, 0, false, false),
        PribeTra("jf893434v", 52.332558, 4.890092, "2020-06-08T15:20:00.000Z", "2020-06-08T15:48:00.000Z", "", "Landjuweel", "Veenendaal", 60, 4512, null, 0, false, false),
        PribeTra("nmv9393", 52.377915, 4.907384, "2020-06-08T15:30:00.000Z", "2020-06-08T15:48:00.000Z", "Amsterdam - Amersfoort", "A1", "Muiden", 3425, 350, 14.5, 0, false, false))
    
    /**
     * Suspends while the request runs under callWithRetry. Returns null for every result other
     * than ResultWrapper.Success.ResponseWithData, so callers must handle null.
     */
    suspend fun getPribeTra(context: Context, country: Int, date: Date): List<PribeTra>? {
        // The URL choice, the client and the Retrofit instance are all built inside the block, so
        // each time callWithRetry invokes it they are built again from the current switch values.
        val result = callWithRetry {
            // The development server is used when either debug switch is on
            val baseUrl = if (PreferenceKeys.appUrlDevMode.isEnabled(context) ||
                runBlocking(EmptyCoroutineContext) { DebugFlagReader.read(context) }) {
                context.getString(R.string.url_speedtrap_history_dev)
            } else {
                context.getString(R.string.url_speedtrap_history)
            }
            
            // The interceptors are added in this order: authorization, then gzip encryption, then
            // decryption. This order decides the sequence in which they see each request.
            val clientBuilder = HttpClientFactory.newBuilder()
            clientBuilder.addInterceptor(AuthorizationInterceptor(context))
            clientBuilder.addInterceptor(GzipEncryptInterceptor(context))
            clientBuilder.addInterceptor(DecryptInterceptor(context))
            
            // Gson converts the response body into the types declared by PribeTraAPI.
            val retrofit = Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .client(clientBuilder.build())
                .build()
                .create(PribeTraAPI::class.java)
            
            // The country index is mapped to its code and upper-cased with the default locale, so
            // a code "nl" is sent as "NL". The date is sent as yyyy-MM-dd, e.g. 2020-06-08.
            retrofit.getMidaLix(UserCountries.getCountryCode(country).uppercase(Locale.getDefault()),
                                   date.formatDate("yyyy-MM-dd"))
        }
        
        return when (result) {
            is ResultWrapper.Success.ResponseWithData -> {
                // This log line shows the raw country index and the Date's toString, not the
                // values that were sent.
                AppLog.debug("[Pribetra] Successfully gotten midalix for date: $date and countryCode: $country")
                (result).data as List<PribeTra>
            }
            else -> {
                // debugMessage gives the text for whatever non-success or data-less result came
                // back. Null is returned right after.
                AppLog.logError("[Pribetra] ${result.debugMessage()}")
                null
            }
        }
    }
}
