/*
 * Retrofit interface for a converter service that takes Mapbox options plus a route part and
 * returns the raw response body for the caller to parse. create() builds it against the production
 * base URL with the shared OkHttp client. convertRoute suspends, so it must run inside a
 * coroutine.
 */
package com.landeto.hypervisor_converter.mapbox.interfaces

import com.landeto.hypervisor_converter.mapbox.models.data.MapboxRouteBody
import com.landeto.hypervisor_converter.mapbox.models.enums.HypervisorConverterBaseURL
import com.landeto.hypervisor_core.deserializers.DateDeserializer
import com.landeto.hypervisor_core.deserializers.FeatureCollectionDeserializer
import com.landeto.hypervisor_core.webclient.WebserviceClient
import com.cocoahero.android.geojson.FeatureCollection
import com.google.gson.GsonBuilder
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import java.util.Date

interface RouteConverterApiService {
    @POST(CONVERTER)
    suspend fun convertRoute(
        @Header(BE_MOBILE_API_KEY) apiKey: String,
        @Body body: MapboxRouteBody
    ): Response<ResponseBody>

    companion object {
        // CONVERTER is resolved against the base URL; BE_MOBILE_API_KEY names the header carrying
        // the caller's key on each request.
        private const val CONVERTER = "convert"
        private const val BE_MOBILE_API_KEY = "be-mobile-api-key"

        fun create(): RouteConverterApiService {
            // Retrofit consults its built-in converters first and then these factories in the
            // order added; the raw ResponseBody return type is handled by a built-in one, so Gson
            // applies to the request body.
            val retrofit =
                Retrofit.Builder()
                    .addConverterFactory(
                        GsonConverterFactory.create(
                            GsonBuilder().registerTypeHierarchyAdapter(
                                FeatureCollection::class.java,
                                FeatureCollectionDeserializer()
                            )
                                .create()
                        )
                    )
                    .addConverterFactory(
                        GsonConverterFactory.create(
                            GsonBuilder().registerTypeAdapter(
                                Date::class.java,
                                DateDeserializer()
                            )
                                .create()
                        )
                    )
                    .client(WebserviceClient.okHttpClient)
                    .baseUrl(HypervisorConverterBaseURL.PROD.url).build()

            // Each call builds a fresh Retrofit instance and proxy, sharing only the OkHttp
            // client.
            return retrofit.create(RouteConverterApiService::class.java)
        }
    }
}
