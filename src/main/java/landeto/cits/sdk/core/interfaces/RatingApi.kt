/*
 * Retrofit definition of the rating service, used to rate a report and to rate a traffic sign.
 * create builds the Retrofit instance with Gson conversion on a copy of HTTPUtil's shared client,
 * so its timeouts, redirect and cookie settings carry over while any extra interceptors apply only
 * to this API. Both calls are suspend functions that return the raw Response, so callers must
 * check the status code and body themselves, and each call takes its User-Agent and Authorization
 * values as arguments.
 */
package landeto.cits.sdk.core.interfaces

import android.content.Context
import landeto.cits.sdk.core.http.HTTPUtil
import landeto.cits.sdk.core.model.data.RateReportBody
import landeto.cits.sdk.core.model.data.RateTrafficSignBody
import landeto.cits.sdk.core.model.data.SimpleResponse
import landeto.cits.sdk.core.model.enums.RatingCITSURL
import retrofit2.converter.gson.GsonConverterFactory
import okhttp3.Interceptor
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

interface RatingApi {
    companion object {
        fun create(
            context: Context,
            citsurl: RatingCITSURL? = RatingCITSURL.RATING_API,
            vararg customInterceptor: Interceptor?
        ): RatingApi {
            // The base URL is read from the string resource that the enum entry names; a null
            // citsurl falls back to RATING_API.
            val retrofit = Retrofit.Builder().addConverterFactory(GsonConverterFactory.create())
                .client(
                    HTTPUtil.okHttpClient.newBuilder().apply {
                        // Null interceptors are skipped; the labelled return only moves on to the
                        // next entry.
                        customInterceptor.forEach { customInterceptor ->
                            addInterceptor(
                                customInterceptor ?: return@forEach
                            )
                        }
                    }.build()
                ).baseUrl(context.getString(citsurl?.url ?: RatingCITSURL.RATING_API.url)).build()

            return retrofit.create(RatingApi::class.java)
        }

        /**
         * Rate Report
         */
        private const val RATE_REPORT_END_POINT = "/v3/gmp/reports/{report_id}"

        /**
         * Rate Traffic Sign
         */
        private const val RATE_TRAFFIC_SIGN_END_POINT = "/v3/gmp/rate_road_sign"
    }

    /**
     * The {report_id} segment is filled in from reportId.
     */
    @POST(RATE_REPORT_END_POINT)
    suspend fun rateReport(
        @Path(value = "report_id") reportId: String,
        @Header(value = "User-Agent") userAgent: String,
        @Header(value = "Authorization") authHeader: String,
        @Body body: RateReportBody
    ): Response<SimpleResponse>

    @POST(RATE_TRAFFIC_SIGN_END_POINT)
    suspend fun rateTrafficSign(
        @Header(value = "User-Agent") userAgent: String,
        @Header(value = "Authorization") authHeader: String,
        @Body body: RateTrafficSignBody
    ): Response<SimpleResponse>
}
