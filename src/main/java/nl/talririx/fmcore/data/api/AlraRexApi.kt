package nl.talririx.fmcore.data.api

import android.content.Context
import c30.OkHttpClient
import com.google.gson.GsonBuilder
import app.network.retry.CoverageApi
import environment.Environment
import httpclient.buildPathIcon
import i90.Response
import i90.Retrofit
import app.interceptor.BodyBufferingInterceptor
import j90.GsonConverterFactory
import k90.k
import l90.f_2
import l90.s
import rge.tech.usuarios.R
import app.url.AppUrlProvider

interface AlraRexApi {
    @f_2("rw-{countryCode}")
    suspend fun getAlraRex(
        @s("countryCode") countryCode: String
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
