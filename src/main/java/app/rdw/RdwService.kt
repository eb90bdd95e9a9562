/*
 * Builds a Retrofit client for the RDW vehicle API once per instance, choosing the dev or
 * production base URL, parsing JSON with Gson and sending every call through three interceptors;
 * the companion FACTORY hands out instances through its holder.
 */
package app.rdw

import android.content.Context
import app.analytics.getNetworkClient
import app.network.HttpClientFactory
import app.interceptor.DecryptInterceptor
import app.interceptor.GzipEncryptInterceptor
import app.lazy.SingletonHolder
import app.network.interceptors.ParseSessionInterceptor
import app.rdw2.RdwApi
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.Retrofit
import rge.tech.usuarios.R

class RdwService(context: Context) {
   val rdwApi: RdwApi

   init {
      val retrofitBuilder = Retrofit.Builder().apply {
         // RDW host (dev or production); getNetworkClient fails while the configuration is not set.
         val hostUrl = context.getString(if (getNetworkClient().isDebug(context)) R.string.url_talririx_rdw_dev else R.string.url_talririx_rdw)
         baseUrl(hostUrl)

         addConverterFactory(GsonConverterFactory.create())

         // Interceptors see the request in the order added, ParseSessionInterceptor first and
         // DecryptInterceptor last, and see the response in reverse order.
         val httpClientBuilder = HttpClientFactory.newBuilder()
         httpClientBuilder.addInterceptor(ParseSessionInterceptor(context))
         httpClientBuilder.addInterceptor(GzipEncryptInterceptor(context))
         httpClientBuilder.addInterceptor(DecryptInterceptor(context))
         client(httpClientBuilder.build())
      }

      // Retrofit generates the RdwApi implementation from the interface's annotations.
      rdwApi = retrofitBuilder.build().create(RdwApi::class.java)
   }

   companion object {
      val FACTORY = RdwServiceHolder(RdwServiceFactory)
   }

   class RdwServiceHolder(instanceBlock: (Context) -> RdwService) : SingletonHolder<RdwService>(instanceBlock)
}
