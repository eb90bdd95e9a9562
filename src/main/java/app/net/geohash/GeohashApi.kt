package app.net.geohash

import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

/**
 * The fuel-price service: the fuel stations of one geohash cell as a GeoJSON feature collection.
 */
interface GeohashApi {
    /**
     * The path template holds a {geoHash} placeholder that matches the geoHash parameter label.
     */
    @GET("v2/geohash/{geoHash}")
    suspend fun fetchGeohashInfo(@Path("geoHash") geoHash: String): Response<ResponseBody>
}
