/*
 * Builds a Retrofit client that returns firmware data as an unparsed ResponseBody. It copies the
 * shared CoverageApi client through newBuilder() and adds a ProgressInterceptor that receives the
 * caller's progress callback, so the shared client itself is left unchanged.
 */
package nl.talririx.features.bledevices.api

import android.content.Context
import app.interceptor.ProgressInterceptor
import app.network.retry.CoverageApi
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.http.GET
import retrofit2.http.Url
import rge.tech.usuarios.R

interface BleDeviceFirmwareDataAPI {

    companion object {
        fun create(context: Context, progressCallback: (progress: Int) -> Unit): BleDeviceFirmwareDataAPI {
            val retrofit = Retrofit.Builder()
                .baseUrl(context.getString(R.string.url_firmware_update))
                .callFactory(CoverageApi.client()
                    .newBuilder()
                    .addInterceptor(ProgressInterceptor(progressCallback))
                    .build()
                )
                .build()

            return retrofit.create(BleDeviceFirmwareDataAPI::class.java)
        }
    }

    @GET
    suspend fun getFirmwareData(@Url url: String): Response<ResponseBody>
}
