/*
 * Retrofit interface that posts a camera-correction body to a URL built from the report id. create
 * chooses the server and adds authorization and text-encryption interceptors. The test URL wins
 * when the acceptance preference or the debug flag is set; otherwise the stored base URL picks
 * acceptance or production.
 */
package nl.talririx.services.report

import android.content.Context
import app.network.interceptors.AuthorizationInterceptor
import app.url.DebugFlagReader
import app.interceptor.TextEncryptInterceptor
import kotlinx.coroutines.runBlocking
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path
import app.network.retry.CoverageApi
import rge.tech.usuarios.R
import app.settings5.PreferenceKeys
import app.analytics.getStorage
import app.core.coroutines.isAcceptanceUrl
import app.network.HttpClientFactory

interface CameraCorrectionAPI {

    /**
     * Post a rating for a certain report.
     */
    @POST("{reportId}")
    suspend fun rate(@Path("reportId") id: String,
                     @Body body: CameraCorrectionBody): Response<Unit>

    companion object {

        fun create(context: Context): CameraCorrectionAPI {
            val builder = Retrofit.Builder()
            // runBlocking holds the calling thread until DebugFlagReader returns; a true
            // preference short-circuits that read.
            val isDebug = PreferenceKeys.preferenceCameraUseAcceptanceApi.read(context) ||
                    runBlocking { DebugFlagReader.read(context) }
            val resId =
                if (isDebug) R.string.url_camera_correction_test
                else
                    if (getStorage(context).getBaseUrl().isAcceptanceUrl()) R.string.url_camera_correction_acc
                    else R.string.url_camera_correction_prod
            // Retrofit rejects a base URL without a trailing slash, so each of the three URL
            // resources must end in one for {reportId} to be appended.
            val baseUrl = context.getString(resId)
            builder.baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .client(HttpClientFactory.newBuilder().apply {
                    // Interceptors run in the order added, so the authorization interceptor
                    // handles the request before TextEncryptInterceptor.
                    addInterceptor(AuthorizationInterceptor(context))
                    addInterceptor(TextEncryptInterceptor())
                }.build())
            return builder.build().create(CameraCorrectionAPI::class.java)
        }

    }

}
