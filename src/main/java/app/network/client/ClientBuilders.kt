package app.network.client

import app.network.HttpClientFactory
import app.network.retry.ApiTimeoutMode
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient

/**
 * A builder on the app's shared client whose connect, read and write timeouts follow the mode.
 */
fun newClientBuilder(mode: ApiTimeoutMode): OkHttpClient.Builder =
    HttpClientFactory.newBuilder()
        .connectTimeout(mode.seconds, TimeUnit.SECONDS)
        .readTimeout(mode.seconds, TimeUnit.SECONDS)
        .writeTimeout(mode.seconds, TimeUnit.SECONDS)
