/*
 * Fetches the what's-new item list from config.configUrl through Retrofit and Gson, sending
 * If-Modified-Since so the server can skip an unchanged list.
 */
package app.whatsnew.config

import app.network.HttpClientFactory
import app.whatsnewconfig.WhatsNewConfig
import nl.talririx.whatsnew.models.WhatsNewItem
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.Header

/** The what's-new config server: the list of items, unless unchanged since the given HTTP date. */
class RemoteConfigApi(config: WhatsNewConfig) {

    interface Service {
        /**
         * This path is resolved against the base URL.
         */
        @GET("whatsnew.json")
        suspend fun getConfig(@Header("If-Modified-Since") ifModifiedSince: String): Response<Array<WhatsNewItem>>
    }

    /**
     * Built once per instance.
     */
    private val service: Service = Retrofit.Builder()
        .baseUrl(config.configUrl)
        .addConverterFactory(GsonConverterFactory.create())
        .client(HttpClientFactory.newBuilder().build())
        .build()
        .create(Service::class.java)

    /**
     * The raw Response is returned, so a 304 or an error status reaches the caller instead of
     * being thrown.
     */
    suspend fun getConfig(ifModifiedSince: String): Response<Array<WhatsNewItem>> = service.getConfig(ifModifiedSince)
}
