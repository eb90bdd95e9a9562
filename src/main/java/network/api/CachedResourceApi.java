/*
 * Retrofit interface that fetches any URL as a streamed response body. It sends the given
 * If-Modified-Since header value so the server can answer based on the resource's last change.
 */
package network.api;

import okhttp3.ResponseBody;

import retrofit2.Call;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface CachedResourceApi {
  @GET
  @Streaming
  Call<ResponseBody> fetchIfModified(
      @Header("If-Modified-Since") String ifModifiedSince,
      @Url String url);
}
