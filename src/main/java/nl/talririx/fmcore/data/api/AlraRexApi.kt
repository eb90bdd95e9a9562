package nl.talririx.fmcore.data.api

import android.content.Context
import okhttp3.OkHttpClient
import com.google.gson.GsonBuilder
import app.network.retry.CoverageApi
import environment.Environment
import httpclient.buildPathIcon
import retrofit2.Response
import retrofit2.Retrofit
import app.interceptor.BodyBufferingInterceptor
import retrofit2.converter.gson.GsonConverterFactory
import k90.k
import retrofit2.http.GET
import retrofit2.http.Path
import rge.tech.usuarios.R
import app.url.AppUrlProvider

interface AlraRexApi {
    @GET("rw-{countryCode}")
    suspend fun getAlraRex(
        @Path("countryCode") countryCode: String
    ): Response<com.google.gson.JsonArray?>

    companion object {
        fun create(context: Context): AlraRexApi {
            val builder = Retrofit.Builder()
            val converterFactories = builder.converterFactories
            converterFactories.add(k())
            converterFactories.add(
                GsonConverterFactory.create(GsonBuilder().setLenient().create())
            )
            val clientBuilder = buildPathIcon(CoverageApi.ROAD_WORKS)
            clientBuilder.a(BodyBufferingInterceptor())
            builder.callFactory = OkHttpClient(clientBuilder)
            Environment.ensureInitialized()
            builder.baseUrl(
                if (AppUrlProvider.isDebug(context)) {
                    context.getString(R.string.url_reports_road_works_base_test)
                } else {
                    context.getString(R.string.url_reports_road_works_base)
                }
            )
            return builder.build().create(AlraRexApi::class.java)
        }
    }
}
