/*
 * Builds a Retrofit client that fetches the update list from the "android" path under the firmware
 * base URL. Gson parses the JSON array into BleDeviceUpdate objects. Calls go through a copy of
 * the CoverageApi client with a BodyBufferingInterceptor added.
 */
package nl.talririx.features.bledevices.api

import android.content.Context
import app.interceptor.BodyBufferingInterceptor
import app.network.retry.CoverageApi
import retrofit2.converter.gson.GsonConverterFactory
import nl.talririx.features.bledevices.models.data.update.BleDeviceUpdate
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.http.GET
import retrofit2.http.Header
import rge.tech.usuarios.R

interface BleDeviceFirmwareUpdatesAPI {

    companion object {
        private const val MODIFIED_SINCE = "If-Modified-Since"

        fun create(context: Context): BleDeviceFirmwareUpdatesAPI {
            val retrofit = Retrofit.Builder()
                .baseUrl(context.getString(R.string.url_firmware_update))
                .addConverterFactory(GsonConverterFactory.create())
                .callFactory(CoverageApi.client()
                    .newBuilder()
                    .addInterceptor(BodyBufferingInterceptor())
                    .build()
                )
                .build()

            return retrofit.create(BleDeviceFirmwareUpdatesAPI::class.java)
        }
    }

    /**
     * The argument is sent as the If-Modified-Since header. A 304 reply counts as unsuccessful in
     * Retrofit and leaves body() null, so check the status first.
     */
    @GET("android")
    suspend fun getFirmwareUpdates(@Header(MODIFIED_SINCE) ifModifiedSince: String) : Response<Array<BleDeviceUpdate>>
}
