/*
 * Declares the HTTP calls for client registration, trip listing, creation, update, generation and
 * deletion, trip export, odometer reads and writes, and speed trap events, each as a Retrofit
 * suspend function returning the raw Response. Callers therefore check the status code themselves.
 * The companion builds the implementation: relative paths resolve against a base URL picked from a
 * debug check, and bodies go through Gson. Each request and response passes through an OkHttp
 * client whose interceptors run in the order they are added.
 */
package nl.talririx.triphistory.data.api

import android.content.Context
import app.url.AppUrlProvider
import app.network.HttpClientFactory
import app.interceptor.DecryptInterceptor
import app.interceptor.GzipEncryptInterceptor
import app.interceptor.SessionTokenInterceptor
import nl.talririx.triphistory.data.model.request.GenerateTripRequest
import nl.talririx.triphistory.data.model.request.ManualTripRequest
import nl.talririx.triphistory.data.model.request.SpeedTrapEventRequest
import nl.talririx.triphistory.data.model.request.UpdateClientRequest
import nl.talririx.triphistory.data.model.request.UpdateOdometerRequest
import nl.talririx.triphistory.data.model.request.UpdateTripRequest
import nl.talririx.triphistory.data.model.response.DeleteTripsResponse
import nl.talririx.triphistory.data.model.response.OdometerResponse
import nl.talririx.triphistory.domain.model.FMTrip
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Streaming
import rge.tech.usuarios.BuildConfig
import rge.tech.usuarios.R

interface FMTripHistoryApi {

    @POST(CLIENT)
    suspend fun createClient(@Body client: UpdateClientRequest): Response<Void>

    @DELETE(CLIENT)
    suspend fun deleteClient(): Response<Void>

    /**
     * Pages by limit and offset. Gson decodes the body into a Set, so entries that FMTrip's
     * equality treats as equal collapse into one.
     */
    @GET(TRIPS)
    suspend fun getTrips(
        @Query("limit") limit: Int,
        @Query("offset") offset: Int
    ): Response<Set<FMTrip>>

    /**
     * The trip selection travels as one string. Retrofit omits from or to from the query when they
     * are null.
     */
    @DELETE(TRIPS)
    suspend fun deleteTrips(
        @Query("trips") trips: String,
        @Query("from") from: String?,
        @Query("to") to: String?,
        @Query("updateOdoMeter") updateOdoMeter: Boolean
    ): Response<DeleteTripsResponse>

    @POST(TRIPS)
    suspend fun postTrip(@Body trip: ManualTripRequest): Response<FMTrip>

    /**
     * Retrofit URL-encodes tripId before placing it into the path segment.
     */
    @PUT(TRIPS + "/{tripId}")
    suspend fun updateTrip(
        @Path("tripId") tripId: String,
        @Body trip: UpdateTripRequest
    ): Response<FMTrip>

    @POST(TRIPS + "/generate")
    suspend fun generateTrip(@Body generateTrip: GenerateTripRequest): Response<FMTrip>

    @Streaming
    @GET("export")
    suspend fun getExport(@Query("from") from: String,
                          @Query("to") to: String,
                          @Query("format") format: String,
                          @Query("types") tripsTypes: String): Response<ResponseBody>

    @PUT(ODOMETER)
    suspend fun updateOdometerValue(@Body odometerValue: UpdateOdometerRequest): Response<Void>

    @GET(ODOMETER)
    suspend fun getOdometerValue(): Response<OdometerResponse>

    @POST("events")
    suspend fun sendSpeedTrapEvent(@Body speedTrapEvent: SpeedTrapEventRequest): Response<Void>

    companion object {

        // These relative paths carry no leading slash, so they resolve under the base URL's path
        // rather than its root.
        private const val CLIENT = "client"
        private const val TRIPS = "trips"
        private const val ODOMETER = "odometer"

        // Each call builds a new Retrofit instance and OkHttp client, so callers should reuse the
        // result.
        fun create(context: Context): FMTripHistoryApi {
            val retrofit = Retrofit.Builder()
                .baseUrl(getHostBasedOnDebugBuild(context))
                .addConverterFactory(GsonConverterFactory.create())
                .client(
                    getFMWebApiClient(context)
                )
                .build()
            return retrofit.create(FMTripHistoryApi::class.java)
        }

        /**
         * Returns the FM Web API host.
         * Debug builds use the development host.
         */
        private fun getHostBasedOnDebugBuild(context: Context): String {
            // This host check is separate from the BuildConfig.DEBUG check that sets the logging
            // level.
            return if (AppUrlProvider.isDebug(context)) {
                context.getString(R.string.url_talririx_fleet_dev)
            } else {
                context.getString(R.string.url_talririx_fleet)
            }
        }

        // Creates the FM Web API client with session token, encryption, decryption and logging interceptors.
        private fun getFMWebApiClient(context: Context): OkHttpClient {
            val fmWebApiClient =
                HttpClientFactory.newBuilder().apply {
                    // Application interceptors wrap each other in the order added. The logger,
                    // added last, sees requests after the three earlier interceptors have
                    // processed them and sees responses before those interceptors do.
                    addInterceptor(SessionTokenInterceptor(context))
                    addInterceptor(GzipEncryptInterceptor(context))
                    addInterceptor(DecryptInterceptor(context))
                    addInterceptor(HttpLoggingInterceptor().apply {
                        // BODY logs full headers and payloads, while NONE logs nothing.
                        level = if (BuildConfig.DEBUG) HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.NONE
                    })
                }
            return fmWebApiClient.build()
        }

    }
}
