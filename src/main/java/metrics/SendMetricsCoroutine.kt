/*
 * Sends one named metric to the metrics backend. It builds a Retrofit client for the configured
 * environment, with a short timeout and the gzip-encrypt and decrypt interceptors. Each option's
 * name and value are copied into a parameter map and posted with the current time through
 * callWithRetry. The outcome is logged together with each option's debug information.
 */
package metrics

import android.content.Context
import app.interceptor.DecryptInterceptor
import app.interceptor.GzipEncryptInterceptor
import app.log2.AppLog
import app.metrics.MetricsConfig
import app.metrics.api.MetricsApi
import app.network.client.newClientBuilder
import app.network.retry.ApiTimeoutMode
import app.network.retry.callWithRetry
import nl.talririx.fmcore.models.data.sealed.ResultWrapper
import nl.talririx.metrics.model.MetricBody
import nl.talririx.metrics.model.MetricOption
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Een metric bestaat uit:
 * - Naam
 * - Timestamp (in millis)
 * - Params
 */
internal suspend fun sendMetrics(
    context: Context,
    options: kotlin.Array<MetricOption<*>>,
    metricName: String
) {
    val baseUrl = MetricsConfig.environment.baseUrl
    // A new Retrofit instance and HTTP client are built on every call, and nothing is kept between
    // calls.
    val retrofit = Retrofit.Builder()
        .baseUrl(baseUrl)
        .addConverterFactory(GsonConverterFactory.create())
        .client(
            newClientBuilder(ApiTimeoutMode.SHORT).addInterceptor(
                GzipEncryptInterceptor(context)
            ).addInterceptor(DecryptInterceptor(context)).build()
        ).build()
    val metricsApi = retrofit.create(MetricsApi::class.java)

    val params = HashMap<String, Any>()

    // The same timestamp goes into the request body and both log lines, so a log entry can be
    // matched to its metric.
    val now = System.currentTimeMillis()

    // If two options share a name, the later one overwrites the earlier in the map.
    options.forEach { option ->
        params[option.name] = option.value
    }

    // Any result other than Success is logged as an error with its debugMessage and is not passed
    // back to the caller.
    when (val result =
        callWithRetry { metricsApi.addMetric(MetricBody(metricName, now, params)) }) {
        is ResultWrapper.Success -> {
            AppLog.debug("[MetricsManager] [$now] Successfully added metric [$metricName] with options ${options.joinToString { it.debugInformation() }}")
        }
        else -> {
            AppLog.logError(
                "[MetricsManager] [$now] Could not add metric [$metricName] with options ${options.joinToString { it.debugInformation() }}, because of: ${result.debugMessage()}"
            )
        }
    }
}
