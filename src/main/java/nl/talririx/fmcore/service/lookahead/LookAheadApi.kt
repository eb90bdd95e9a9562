/*
 * Builds a Retrofit client for a single POST endpoint that sends a road request as a
 * Gson-converted JSON body. The result comes back wrapped in a Response, so callers must check the
 * HTTP status themselves.
 */
package nl.talririx.fmcore.service.lookahead

import android.content.Context
import nl.talririx.fmcore.service.lookahead.model.LookAheadRoad
import nl.talririx.fmcore.service.lookahead.model.LookAheadRoadRequest
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.http.Body
import retrofit2.http.POST
import app.network.HttpClientFactory
import rge.tech.usuarios.R
import app.url.AppUrlProvider

interface LookAheadApi {

    /**
     * The leading slash makes Retrofit resolve this path against the host root, so any path
     * segment in the base URL is dropped.
     */
    @POST("/v1/lookahead")
    suspend fun getPolyLine(@Body request: LookAheadRoadRequest): Response<LookAheadRoad>

    companion object {
        fun create(context: Context): LookAheadApi {
            val builder = Retrofit.Builder()
                .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create())
                .client(HttpClientFactory.newBuilder().build())
            // The dev or prod string resource is chosen by what isDebug reports for this context.
            val url =
                if (AppUrlProvider.isDebug(context))
                    context.getString(R.string.look_ahead_dev)
                else
                    context.getString(R.string.look_ahead_prod)

            // Retrofit's build() throws if no base URL was set, so this must come first.
            builder.baseUrl(url)
            return builder.build().create(LookAheadApi::class.java)
        }
    }
}
