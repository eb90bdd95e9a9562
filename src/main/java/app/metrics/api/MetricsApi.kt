/*
 * Posts one metric body to the relative "add" path through Retrofit and returns the raw response.
 */
package app.metrics.api

import nl.talririx.metrics.model.MetricBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface MetricsApi {

    /**
     * HTTP error statuses arrive inside the Response instead of being thrown.
     */
    @POST("add")
    suspend fun addMetric(@Body metric: MetricBody): Response<ResponseBody>
}
