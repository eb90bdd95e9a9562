package app.model

import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

/** The push back end: stores the device's Firebase token for the signed-in session. */
interface DeviceTokenApi {
    @POST("device-token")
    suspend fun uploadToken(@Body token: DeviceToken): Response<ResponseBody>
}
