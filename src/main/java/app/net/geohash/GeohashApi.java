package app.net.geohash;

import okhttp3.ResponseBody;

import kotlin.coroutines.Continuation;

import retrofit2.Response;

import retrofit2.http.GET;
import retrofit2.http.Path;

public interface GeohashApi {
    /**
     * The path template holds a {geoHash} placeholder that matches the geoHash parameter label.
     */
    @GET("v2/geohash/{geoHash}")
    Object fetchGeohashInfo(@Path("geoHash") String geoHash, Continuation<? super Response<ResponseBody>> continuation);
}
