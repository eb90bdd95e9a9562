/*
 * Declares the Retrofit endpoints for login, registration, receipts, subscriptions and dash
 * linking, plus a factory that builds a working client. create picks the base URL from string
 * resources. The dev URL is used when the dev-mode preference is enabled or the debug flag reads
 * true, and the production URL otherwise. Each request goes through ParseSessionInterceptor first
 * and then any caller-supplied interceptors in order. Bodies are converted with Gson, and most
 * calls return a Retrofit Response, so callers check isSuccessful before reading the body.
 */
package nl.talririx.account.data.api

import android.content.Context
import app.network.HttpClientFactory
import app.network.interceptors.ParseSessionInterceptor
import app.settings5.PreferenceKeys
import app.url.DebugFlagReader
import kotlinx.coroutines.runBlocking
import nl.talririx.account.data.api.model.login.LoginRequest
import nl.talririx.account.data.api.model.login.LoginResponse
import nl.talririx.features.bledevices.models.data.SerialNumber
import nl.talririx.features.bledevices.models.data.Status
import nl.talririx.fmcore.models.data.parse.GoogleFmParseRequestBody
import nl.talririx.models.data.account.Receipt
import nl.talririx.models.data.account.RegisterBody
import nl.talririx.models.data.account.RegisterResponse
import nl.talririx.models.data.account.dash.UseDash
import nl.talririx.models.data.subscription.AccountSubscription
import okhttp3.Interceptor
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import rge.tech.usuarios.R

interface AccountAPI {

    @POST("login")
    @Deprecated("Deprecated endpoint")
    suspend fun login()


    @POST("login/v2")
    suspend fun login(@Body request: LoginRequest): Response<LoginResponse>



    /**
     * Posts to the same login/v2 path as the password login, but with a Google body, and yields
     * the same LoginResponse shape.
     */
    @POST("login/v2")
    suspend fun loginGoogleAccount(@Body goggleFmParseRequestBody: GoogleFmParseRequestBody): Response<LoginResponse>

    @POST("register")
    suspend fun register(@Body registerBody: RegisterBody): Response<RegisterResponse>

    @POST("register_two")
    suspend fun registerDevice(@Body serialNumber: SerialNumber): Response<Status>

    @POST("receipt")
    suspend fun receipt(@Body receipt: Receipt): Response<List<AccountSubscription>>

    @GET("subscriptions")
    suspend fun getSubscriptions(): Response<List<AccountSubscription>>

    @POST("subscriptions/triphistory")
    suspend fun updateTripHistoryDevice(@Body body: UseDash): Response<Unit>

    /**
     * Both values are placed into the URL path, and the raw ResponseBody is returned without Gson
     * parsing.
     */
    @GET("link_dash/{iccid}/{language}")
    suspend fun linkDash(@Path("iccid") iccid: String, @Path("language") language: String): Response<ResponseBody>

    companion object {
        // Extra interceptors run after the session interceptor, in the order they are passed.
        fun create(context: Context, vararg interceptor: Interceptor): AccountAPI {

            val builder = Retrofit.Builder()

            // "!= true" sends both false and null to the debug-flag check.
            builder.baseUrl(context.getString(

                if (PreferenceKeys.appUrlDevMode.isEnabled(context) != true) {

                    // runBlocking holds the calling thread until DebugFlagReader.read returns,
                    // because create is not a suspend function.
                    val debug: Boolean = runBlocking {

                        DebugFlagReader.read(context)
                    }

                    if (!debug) R.string.url_login_prod else R.string.url_login_dev

                } else R.string.url_login_dev

            ))

            val converterFactory = GsonConverterFactory.create()
            builder.addConverterFactory(converterFactory)
            val okHttpBuilder = HttpClientFactory.newBuilder()

            // Added before the caller's interceptors, so OkHttp runs it first on every request.
            okHttpBuilder.addInterceptor(ParseSessionInterceptor(context))
            for (i in interceptor)
                okHttpBuilder.addInterceptor(i)
            // add other interceptors
            builder.client(okHttpBuilder.build())
            val retrofit = builder.build()
            // Retrofit generates the implementation from the annotations on this interface.
            return retrofit.create(AccountAPI::class.java)
        }
    }
}
