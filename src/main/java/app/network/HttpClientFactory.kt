package app.network

import okhttp3.OkHttpClient

/**
 * Builders for the app's OkHttp clients. Every builder starts from one shared client, so the
 * clients share its connection pool and dispatcher; each caller adds its own interceptors and
 * timeouts.
 */
object HttpClientFactory {
    private val sharedClient: OkHttpClient by lazy { OkHttpClient() }

    @JvmStatic
    fun newBuilder(): OkHttpClient.Builder = sharedClient.newBuilder()
}
