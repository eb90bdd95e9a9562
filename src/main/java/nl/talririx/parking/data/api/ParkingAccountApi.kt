/*
 * Declares two Retrofit POST calls that enable and disable a parking account, each returning the
 * raw response body. The companion builds the client: Gson with custom adapters for two parking
 * models, an OkHttp client with three interceptors, and a base URL chosen by debug mode. Each
 * create call builds a fresh Retrofit instance and HTTP client.
 */
package nl.talririx.parking.data.api

import android.content.Context
import com.google.gson.GsonBuilder
import app.url.AppUrlProvider
import app.network.HttpClientFactory
import app.interceptor.DecryptInterceptor
import app.interceptor.GzipEncryptInterceptor
import app.interceptor.SessionTokenInterceptor
import nl.talririx.parking.data.model.request.ParkingEnableBody
import nl.talririx.parking.domain.model.Parking4411CustomerNotifications
import nl.talririx.parking.domain.model.Parking4411CustomerPaymentMethodDetails
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.POST
import rge.tech.usuarios.R

interface ParkingAccountApi {

    @POST("enable")
    suspend fun enable(@Body body: ParkingEnableBody): Response<ResponseBody>

    @POST("disable")
    suspend fun disable(): Response<ResponseBody>

    companion object {
        fun create(context: Context): ParkingAccountApi {
            // The companion object of each of the two model classes is registered as the Gson type
            // adapter for that class.
            val retrofit = Retrofit.Builder()
                .addConverterFactory(
                    GsonConverterFactory.create(
                        GsonBuilder()
                            .registerTypeAdapter(Parking4411CustomerPaymentMethodDetails::class.java, Parking4411CustomerPaymentMethodDetails)
                            .registerTypeAdapter(Parking4411CustomerNotifications::class.java, Parking4411CustomerNotifications)
                            .create()
                    )
                )
                .client(HttpClientFactory.newBuilder().apply {
                    // OkHttp runs application interceptors in the order they were added for
                    // requests and in reverse for responses. This one therefore sees the outgoing
                    // request first and the response last.
                    addInterceptor(GzipEncryptInterceptor(context))
                    addInterceptor(DecryptInterceptor(context))
                    addInterceptor(SessionTokenInterceptor(context))
                }.build())
            val baseUrl = when {
                // Debug mode uses the dev login URL resource, and everything else uses the prod
                // one.
                AppUrlProvider.isDebug(context) -> context.getString(R.string.url_login_dev)
                else -> context.getString(R.string.url_login_prod)
            }
            // Endpoint paths resolve against this base, so enable becomes the chosen URL followed
            // by 4411/enable.
            return retrofit
                .baseUrl("${baseUrl}4411/")
                .build().create(ParkingAccountApi::class.java)
        }
    }

}
