/*
 * Declares a Retrofit endpoint that fetches a country's average speed checks as a raw JSON object,
 * and builds a client for it. The path adds "-tc" to the country code, so "nl" requests "nl-tc"
 * relative to the base URL. Each create call builds a new Retrofit instance and OkHttp client. The
 * base URL is a string resource chosen by whether AppUrlProvider reports a debug build.
 */
package nl.talririx.fmcore.data.api

import android.content.Context
import app.network.HttpClientFactory
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import app.interceptor.BodyBufferingInterceptor
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import rge.tech.usuarios.R
import app.url.AppUrlProvider

interface AvgSpeedChecksApi {
    /**
     * Retrieves the average speed checks for a country, sending the given If-Modified-Since value
     */
    @GET("{countryCode}-tc")
    suspend fun getAvgSpeedChecksForCountry(@Path("countryCode") countryCode: String,
                                            @Header(MODIFIED_SINCE) ifModifiedSince: String): Response<JsonObject>

    /**
     * The scalars converter is tried first but only handles strings and primitives, so JsonObject
     * bodies fall through to the lenient Gson converter.
     */
    companion object {
        private const val MODIFIED_SINCE = "If-Modified-Since"

        /**
         * Creates a custom Retrofit instance for this interface using a lenient Gson parser
         * and our custom [createClientBuilder] OkHttpClient
         */
        fun create(context: Context): AvgSpeedChecksApi = Retrofit.Builder()
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create(GsonBuilder().setLenient().create()))
            .client(HttpClientFactory.newBuilder().apply {
                // The interceptor is added to a builder from HttpClientFactory, so settings
                // already on that builder are kept.
                addInterceptor(BodyBufferingInterceptor())
            }.build())
            .baseUrl(
                context.getString(
                    when {
                        // Retrofit rejects a base URL that does not end in "/", so both resources
                        // must end with one for the relative path to resolve.
                        AppUrlProvider.isDebug(context) -> {
                            R.string.url_traject_base_test
                        }
                        else -> {
                            R.string.url_traject_base
                        }
                    }
                )
            )
            .build().create(AvgSpeedChecksApi::class.java)
    }
}
