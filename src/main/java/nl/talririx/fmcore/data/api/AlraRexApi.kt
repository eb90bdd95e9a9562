/*
 * Declares a Retrofit service with one suspending GET that fetches a JSON array for a country,
 * plus a factory that builds it. The factory registers a scalars converter and a lenient Gson
 * converter, and uses an HTTP client from the shared factory with a body-buffering interceptor
 * added. It then picks a test or production base URL from string resources, depending on the debug
 * check.
 */
package nl.talririx.fmcore.data.api

import android.content.Context
import app.network.HttpClientFactory
import com.google.gson.GsonBuilder
import environment.Environment
import retrofit2.Response
import retrofit2.Retrofit
import app.interceptor.BodyBufferingInterceptor
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import retrofit2.http.GET
import retrofit2.http.Path
import rge.tech.usuarios.R
import app.url.AppUrlProvider

interface AlraRexApi {
    /**
     * The path is "rw-" followed by the country code and is resolved against the base URL, so a
     * code of "nl" requests "rw-nl".
     */
    @GET("rw-{countryCode}")
    suspend fun getAlraRex(
        @Path("countryCode") countryCode: String
    ): Response<com.google.gson.JsonArray?>

    companion object {
        fun create(context: Context): AlraRexApi {
            // Retrofit tries converters in the order they are added, so scalar types are handled
            // first and anything else, such as the JsonArray result, falls through to Gson.
            val builder = Retrofit.Builder()
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(
                    GsonConverterFactory.create(GsonBuilder().setLenient().create())
                )
                .client(HttpClientFactory.newBuilder().apply {
                    addInterceptor(BodyBufferingInterceptor())
                }.build())
            // This runs before the debug check that chooses the base URL.
            Environment.ensureInitialized()
            builder.baseUrl(
                if (AppUrlProvider.isDebug(context)) {
                    context.getString(R.string.url_reports_road_works_base_test)
                } else {
                    context.getString(R.string.url_reports_road_works_base)
                }
            )
            // Retrofit's build requires a base URL, which is why the URL is set before this call.
            return builder.build().create(AlraRexApi::class.java)
        }
    }
}
