/*
 * Declares two Retrofit calls for the same per-country path and builds a client for them. One
 * returns the raw body and the other lets lenient Gson parse it into TalririxData3. The client
 * adds a Connection: close header to every request before body buffering.
 */
package nl.talririx.fmcore.data.api

import android.content.Context
import app.network.HttpClientFactory
import com.google.gson.GsonBuilder
import app.interceptor.BodyBufferingInterceptor
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import retrofit2.http.GET
import retrofit2.http.Path
import rge.tech.usuarios.R
import app.url.AppUrlProvider

interface TalririxData3Api {

    /**
     * Returns the raw ResponseBody, unparsed, for callers that read or store the bytes themselves.
     */
    @GET("{countryCode}")
    suspend fun getTalririxData3Body(@Path("countryCode") countryCode: String): Response<ResponseBody>

    /**
     * Same URL as the raw call, parsed into TalririxData3; any of its arrays are null when the key
     * is absent.
     */
    @GET("{countryCode}")
    suspend fun getTalririxData3(@Path("countryCode") countryCode: String): Response<TalririxData3>

    companion object {
        fun create(context: Context): TalririxData3Api =
            Retrofit.Builder()
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(GsonBuilder().setLenient().create()))
                .client(HttpClientFactory.newBuilder().apply {
                    // Application interceptors run in the order they are added, so this header is
                    // set before the buffering interceptor sees the request.
                    addInterceptor(Interceptor { chain ->
                        val original: Request = chain.request()

                        val request = original.newBuilder().apply {
                            // header replaces any earlier Connection value, which asks the server
                            // to close the connection after the response instead of keeping it
                            // open for reuse.
                            header("Connection", "close")
                        }.build()
                        chain.proceed(request)
                    })
                    addInterceptor(BodyBufferingInterceptor())
                }.build())
                .baseUrl(context.getString(when {
                    // Debug builds read the test base URL; the choice is made once, when create
                    // runs.
                    AppUrlProvider.isDebug(context) -> {
                        R.string.url_report_data_base_test
                    }
                    else -> {
                        R.string.url_report_data_base
                    }
                }))
                .build().create(TalririxData3Api::class.java)
    }
}
