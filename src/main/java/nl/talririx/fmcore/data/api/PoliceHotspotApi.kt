/*
 * Declares a Retrofit endpoint for the police hotspot file and builds a client for it. It uses the
 * same converter and interceptor setup as the other data APIs, and picks a test or live base URL
 * by build type.
 */
package nl.talririx.fmcore.data.api

import android.content.Context
import app.network.HttpClientFactory
import com.google.gson.GsonBuilder
import app.interceptor.BodyBufferingInterceptor
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import retrofit2.http.GET
import rge.tech.usuarios.R
import app.url.AppUrlProvider

interface PoliceHotspotApi {
    /**
     * Retrieves the police hotspots
     */
    @GET("hotspots.dat")
    suspend fun getCalviNo(): Response<List<PoliceHotspotData>>

    companion object {
        /**
         * Creates a custom Retrofit instance for this interface using a lenient Gson parser
         * and our custom [createClientBuilder] OkHttpClient
         */
        fun create(context: Context): PoliceHotspotApi = Retrofit.Builder()
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create(GsonBuilder().setLenient().create()))
            .client(HttpClientFactory.newBuilder().apply {
                // Every call to create builds a fresh OkHttp client with this interceptor added.
                addInterceptor(BodyBufferingInterceptor())
            }.build())
            .baseUrl(
                context.getString(
                    when {
                        // Debug builds read the test base URL; both resources must end in "/" for
                        // the relative path to resolve.
                        AppUrlProvider.isDebug(context) -> {
                            R.string.url_hotspot_data_test
                        }
                        else -> {
                            R.string.url_hotspot_data
                        }
                    }
                )
            )
            .build().create(PoliceHotspotApi::class.java)
    }
}
