/*
 * Retrofit interface that posts a raw request body to the relative "send" path and returns the
 * unparsed response body as a Call.
 */
package net.ellazo;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;

import retrofit2.http.POST;

public interface SendApi {

    @POST("send")
    Call<ResponseBody> sendRequest(@retrofit2.http.Body RequestBody body);
}
