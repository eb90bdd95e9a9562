/*
 * Declares the Retrofit interface that downloads the traffic signs for one GeoHash as a JSON
 * array, and builds instances of it.
 */
package landeto.cits.sdk.core.manager.traffic_sign

import android.content.Context
import landeto.cits.sdk.core.http.HTTPUtil
import landeto.cits.sdk.core.model.data.CITSRegistration
import com.google.gson.JsonArray
import okhttp3.Cache
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.Path
import java.io.File

interface CITSTrafficSignApi {

    companion object {

        /**
         * Returns an instance of [CITSTrafficSignApi]
         */
        fun create(
            context: Context,
            registration: CITSRegistration,
            url: CITSTrafficSignURL
        ): CITSTrafficSignApi {
            // Each instance reuses the shared OkHttp client with an added user agent interceptor
            // and a 50 MiB response cache under cacheDir/http_cache. The base URL comes from the
            // string resource of the given CITSTrafficSignURL.
            return Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .client(
                    HTTPUtil.okHttpClient.newBuilder()
                        .addInterceptor(HTTPUtil.getUserAgentHeaderInterceptor(registration))
                        .cache(Cache(File(context.cacheDir, "http_cache"), 50L * 1024 * 1024))
                        .build()
                )
                .baseUrl(context.getString(url.urlResource))
                .build().create(CITSTrafficSignApi::class.java)
        }

        /**
         * A GeoHash of "u33db" is requested as "/u33db.json".
         */
        private const val TRAFFIC_SIGNS_END_POINT = "/{geoHash}.json"
    }

    /**
     * Because the method returns Response, HTTP error codes come back as a value rather than an
     * exception, so callers must check isSuccessful.
     */
    @GET(TRAFFIC_SIGNS_END_POINT)
    suspend fun getTrafficSignsForGeoHash(
        @Path("geoHash") geoHash: String
    ): Response<JsonArray>
}
