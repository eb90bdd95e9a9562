/*
 * Retrofit interface that fetches one country's report statistics from a base URL string resource,
 * with only a body-buffering interceptor. The path becomes "<countryCode>-stats"; for example,
 * code "nl" requests nl-stats relative to the base URL.
 */
package nl.talririx.services.report_stats

import android.content.Context
import app.interceptor.BodyBufferingInterceptor
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.Path
import app.network.HttpClientFactory
import rge.tech.usuarios.R

interface ReportStatsAPI {

  /**
   * Get the mutual report stats (camera's and traffic jams) per country.
   */
  @GET("{countryCode}-stats")
  suspend fun getReportStats(@Path("countryCode") countryCode: String): Response<ReportStats>

  companion object {

    fun create(context: Context): ReportStatsAPI {

      val builder = Retrofit.Builder()
      val baseUrl = context.getString(R.string.fm_report_stats_url)
      builder.baseUrl(baseUrl)
          .addConverterFactory(GsonConverterFactory.create())
          .client(HttpClientFactory.newBuilder().apply {
            addInterceptor(BodyBufferingInterceptor())
          }.build())

      return builder.build().create(ReportStatsAPI::class.java)
    }

  }

}
