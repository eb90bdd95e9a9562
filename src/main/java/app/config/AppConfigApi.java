/*
 * Retrofit endpoint that GETs AppConfig from android, sending an If-Modified-Since header.
 */
package app.config;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;

public interface AppConfigApi {
    @GET("android")
    Call<AppConfig> fetchConfig(@Header("If-Modified-Since") String str);
}
