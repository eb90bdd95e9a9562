/*
 * Sends a verification POST through Retrofit and returns its result as a ResultWrapper. create
 * builds the client with a lenient Gson converter for the LBACheckResponse body and a
 * BodyBufferingInterceptor. checkLBAValidForNotification is then called on that client: it turns
 * the payload into JSON, passes it through BinaryConverter.toBinary and sends the resulting string
 * as the request body. Every result, success or failure, is written to AppLog and Crashlytics.
 */
package nl.talririx.lba.api

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.firebase.crashlytics.FirebaseCrashlytics
import encoding.BinaryConverter
import app.network.HttpClientFactory
import app.interceptor.BodyBufferingInterceptor
import app.log2.AppLog
import app.network.retry.safeApiCall
import nl.talririx.fmcore.models.data.sealed.ResultWrapper
import nl.talririx.lba.api.request.LBACheckPayload
import nl.talririx.lba.api.response.LBACheckResponse
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.POST

interface LBACheckApiService {
    @POST("verify")
    suspend fun checkLBA(@Body payload: String): Response<LBACheckResponse>

    companion object {
        fun create(baseUrl: String): LBACheckApiService {
            return Retrofit.Builder()
                .addConverterFactory(
                    GsonConverterFactory.create(
                        GsonBuilder().setLenient().create(),
                    ),
                )
                .client(
                    HttpClientFactory.newBuilder().apply {
                        addInterceptor(BodyBufferingInterceptor())
                    }.build(),
                )
                .baseUrl(baseUrl)
                .build()
                .create(LBACheckApiService::class.java)
        }

        suspend fun LBACheckApiService.checkLBAValidForNotification(
            lbaCheckPayload: LBACheckPayload,
        ): ResultWrapper<LBACheckResponse> {
            // The request runs inside safeApiCall, so callers get a ResultWrapper instead of a raw
            // Response, and the also block logs it before it is returned.
            return safeApiCall {
                checkLBA(BinaryConverter.toBinary(Gson().toJson(lbaCheckPayload)))
            }.also { logData ->
                val message = "checkLBAValidForNotification(): ${logData.debugMessage()}"
                AppLog.getLogger()?.info(message)
                // Only an IllegalStateException from Crashlytics is caught and sent to AppLog, so
                // such a failure does not change the returned result.
                try {
                    FirebaseCrashlytics.getInstance().log(message)
                } catch (e: IllegalStateException) {
                    AppLog.logErrorThrowable("Exception logging to firebase crashlytics", e)
                }
            }
        }
    }
}
