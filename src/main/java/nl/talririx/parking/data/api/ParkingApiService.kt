/*
 * Declares the Retrofit contract for the 4411 parking backend, covering sessions, OAuth login,
 * customer data, license plates, payment methods, locations, zones, tariffs and account migration.
 * Callers obtain an implementation only through create(), which wires a Gson converter with two
 * custom type adapters, an OkHttp client with a session-token interceptor and 60-second timeouts,
 * and a base URL picked from the UrlTypes value and a debug flag. Each suspend method returns the
 * raw Retrofit Response, so status checks and error bodies stay with the caller. Two default
 * methods, updateCustomer(dto) and ogone(url, body), turn domain objects into arguments for the
 * annotated calls. The path constants in the companion are relative and resolve against whichever
 * base URL create() chose.
 */
package nl.talririx.parking.data.api

import android.content.Context
import app.network.HttpClientFactory
import app.interceptor.DecryptInterceptor
import app.interceptor.GzipEncryptInterceptor
import app.interceptor.SessionTokenInterceptor
import app.url.AppUrlProvider
import com.google.gson.GsonBuilder
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import org.json.JSONObject
import java.util.concurrent.TimeUnit
import nl.talririx.fmcore.data.enums.UserCountries
import nl.talririx.parking.data.model.reponse.CustomerParkingResponse
import nl.talririx.parking.data.model.reponse.DefaultParkingResponse
import nl.talririx.parking.data.model.reponse.MandateParkingResponse
import nl.talririx.parking.data.model.reponse.Parking4411ResponseCreateAlias
import nl.talririx.parking.data.model.reponse.Parking4411ResponseLicensePlates
import nl.talririx.parking.data.model.reponse.Parking4411ResponseLicensePlatesNew
import nl.talririx.parking.data.model.reponse.Parking4411ResponseSession
import nl.talririx.parking.data.model.reponse.Parking4411ResponseSessions
import nl.talririx.parking.data.model.reponse.Parking4411ResponseSingleLocation
import nl.talririx.parking.data.model.reponse.Parking4411ResponseToken
import nl.talririx.parking.data.model.reponse.ParkingPhoneNumberResponse
import nl.talririx.parking.data.model.reponse.PaymentMethodsResponse
import nl.talririx.parking.data.model.reponse.SingleCustomerParkingResponse
import nl.talririx.parking.data.model.reponse.Norsavex4411ResponseSessions
import nl.talririx.parking.data.model.request.ParkingEnableBody
import nl.talririx.parking.data.model.request.ParkingMigrationBody
import nl.talririx.parking.data.model.request.ParkingOgonePostBody
import nl.talririx.parking.domain.model.Parking4411CustomerDto
import nl.talririx.parking.domain.model.Parking4411CustomerNotifications
import nl.talririx.parking.domain.model.Parking4411CustomerPaymentMethodDetails
import nl.talririx.parking.domain.model.ParkingPaymentMethod
import nl.talririx.parking.domain.model.PaymentIbanResponse
import nl.talririx.parking.domain.model.PaymentVerifyResponse
import nl.talririx.parking.domain.model.tariffs.Parking4411ResponseTariffLocation
import nl.talririx.parking.domain.repository.ParkingRepository
import rge.tech.usuarios.R
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

interface ParkingApiService {

    /**
     * Null name and address fields are sent as empty strings rather than left out. The country
     * code is turned into the numeric country_id through UserCountries.fromCountryCode and then
     * get44411CountryCode. The trailing language and services parameters keep their defaults, so
     * every update made through this overload sends language_id 1 and marks parking, charging and
     * ticketing active.
     */
    suspend fun updateCustomer(dto: Parking4411CustomerDto): Response<JSONObject> =
        updateCustomer(dto.number, dto.firstName ?: "", dto.lastName ?: "", dto.street ?: "", dto.postal ?: "", dto.city ?: "", UserCountries.get44411CountryCode(UserCountries.fromCountryCode(dto.country)))

    /**
     * Chooses both the base URL and whether the encrypting and decrypting interceptors are
     * installed in create().
     */
    enum class UrlTypes {
        DEFAULT, ACCOUNT
    }

    companion object {

        /**
         * Builds a new Retrofit instance and a new OkHttp client on every call, so callers that
         * reuse one service avoid rebuilding the client.
         */
        fun create(context: Context, urlType: UrlTypes = UrlTypes.DEFAULT): ParkingApiService {

            // The bare type names passed as the adapter argument are those types' companion
            // objects, so Gson hands every Parking4411CustomerPaymentMethodDetails and
            // Parking4411CustomerNotifications value to them instead of reflecting over the
            // fields.
            val builder = Retrofit.Builder().addConverterFactory(
                GsonConverterFactory.create(
                    GsonBuilder().apply { registerTypeAdapter(Parking4411CustomerPaymentMethodDetails::class.java, Parking4411CustomerPaymentMethodDetails) }.registerTypeAdapter(
                        Parking4411CustomerNotifications::class.java, Parking4411CustomerNotifications
                    ).create()

                )
            )


            val client = HttpClientFactory.newBuilder().apply {

                // Only ACCOUNT traffic gets the gzip/encrypt and decrypt interceptors. OkHttp runs
                // application interceptors in the order they are added for requests and in reverse
                // for responses. A request therefore passes GzipEncrypt, then Decrypt, then
                // SessionToken, and a response comes back through them the other way.
                if (urlType == UrlTypes.ACCOUNT){
                    addInterceptor(GzipEncryptInterceptor(context))
                    addInterceptor(DecryptInterceptor(context))
                }
                // Added for both URL types, after anything the factory builder already holds and
                // after the two ACCOUNT interceptors.
                addInterceptor(SessionTokenInterceptor(context))
                // Connect, read and write each get 60 seconds; a slower step fails the suspend
                // call with an IOException.
                connectTimeout(60, TimeUnit.SECONDS)
                readTimeout(60, TimeUnit.SECONDS)
                writeTimeout(60, TimeUnit.SECONDS)

            }.build()
            builder.client(client)

            // DEFAULT follows ParkingRepository.DEBUG_MODE, while ACCOUNT follows
            // AppUrlProvider.isDebug(context), so the two types can end up on different
            // environments.
            val parkingRetrofitUrl = when(urlType){
                UrlTypes.DEFAULT -> {
                    context.getString(if(ParkingRepository.DEBUG_MODE) R.string.url_parking_4411 else R.string.url_parking_4411_prod)
                }
                UrlTypes.ACCOUNT -> {
                    // Retrofit rejects a base URL without a trailing slash, and the appended
                    // "4411/" supplies one. A login root ending in api/ becomes api/4411/, and
                    // SESSIONS then resolves to api/4411/sessions.
                    context.getString(if(AppUrlProvider.isDebug(context)) R.string.url_login_dev else R.string.url_login_prod) + "4411/"
                }
            }

            builder.baseUrl(parkingRetrofitUrl)

                return builder.build().create(ParkingApiService::class.java)

        }

        private fun getParkingLocationsUrlForCountry(context: Context, countryId: Int): String {
            val countrycode = UserCountries.getCountryCode(countryId)
            val baseUrl =
                context.getString(if (ParkingRepository.DEBUG_MODE) R.string.url_parking_4411_data else R.string.url_parking_4411_data_prod)
            return String.format(baseUrl, countrycode)
        }

        /**
         * None of these paths starts with a slash. Each is therefore appended to the base URL's
         * path; a leading slash would replace that path with the host root.
         */
        private const val SESSIONS = "sessions"
        private const val SESSION = "sessions/{sessionId}"
        private const val PARKING_SESSIONS = "parking/sessions"
        private const val PARKING_SESSION = "parking/sessions/{sessionId}"

        private const val OAUTH_TOKEN = "oauth/token"
        private const val OAUTH_TOKEN_REVOKE = "oauth/revoke-token"

        private const val CUSTOMERS = "customer/customers"
        private const val CUSTOMER = "customer/customers/{customerNumber}"

        private const val PAYMENT_METHOD = "customer/customers/{customerNumber}/payment-method"
        private const val PAYMENT_VERIFICATION = "payment-method/verify"
        private const val PAYMENT_VERIFICATION_ID = "payment-method/verify/{paymentId}"

        /**
         * The update is a PUT on the same path that customer() reads with GET.
         */
        private const val UPDATE_CUSTOMER = CUSTOMER

        private const val LICENSE_PLATES = "customer/customers/{customerNumber}/license-plates"
        private const val LICENSE_PLATE = "customer/customers/{customerNumber}/license-plates/{licensePlate}"

        /**
         * The phone and vehicle paths sit under the same base URL as the customer/customers
         * routes.
         */
        private const val LICENSE_PLATES_NEW = "phone/{phoneNumber}/licenseplates"
        private const val LICENSE_PLATES_GET_NEW = "phone/licenseplates"
        private const val LICENSE_PLATE_NORSAVEX = "vehicle/{vehicleId}/anpr/norsavex"

        private const val AVAILABLE_PAYMENT_METHODS = "customer/customers/{customerNumber}/payment-methods"

        private const val CREATE_ALIAS = "customer/customers/{customerNumber}/create-alias-request"

        private const val CREATE_MANDATE = "customer/customers/{customerNumber}/create-mandate-request"

        private const val LOCATIONS = "locations"
        private const val GET_LOCATION = "locations/{code}"

        /**
         * The country code forms the first segment, so a code "nl" gives nl/zones.
         */
        private const val ZONES = "{countryCode}/zones"

        /**
         * Header name for parkingData, letting the server answer only when its zone data has
         * changed since the given time.
         */
        private const val MODIFIED_SINCE = "If-Modified-Since"

        private const val WEB_LOGIN_TOKEN = "website/login"
        private const val VALID_CODE = "isValidCode/{code}"
        private const val VALIDATE_PHONE = "valid/{msisdn}"
        private const val CHANGE_EMAIL = "customer/customers/{customerNumber}/change-email"
        private const val GET_TARIFFS = "tariffs/partners/{partner_code}/locations/{b2c_code}"

        private const val MIGRATION = "migrate"

        private const val ENABLE = "enable"
        private const val DISABLE = "disable"
    }

    /**
     * Get all sessions from the 4411 parking api from a specific time to only parking sessions
     */
    @GET(SESSIONS)
    suspend fun getSessions(@Query("started_since") since: String, @Query("items_per_page") itemsPerPage : String, @Query("page_number") pageNumber : String, @Query("type") type: String = "parking", @Query("status") status : String = "stopped", @Query("sort") sort : String = "DESC") : Response<Parking4411ResponseSessions>

    /**
     * Norsavex sessions carry no status filter, so both running and stopped ones are returned.
     */
    @GET(SESSIONS)
    suspend fun getNorsavexSessions(@Query("started_since") since: String, @Query("items_per_page") itemsPerPage : String, @Query("page_number") pageNumber : String, @Query("type") type: String = "anpr-norsavex", @Query("sort") sort : String = "DESC") : Response<Norsavex4411ResponseSessions>

    /**
     * Same endpoint as getSessions, but it asks for running sessions and sends no sort, so order
     * is left to the server.
     */
    @GET(SESSIONS)
    suspend fun getRunningSessions(@Query("started_since") since: String, @Query("items_per_page") itemsPerPage : String, @Query("page_number") pageNumber : String, @Query("type") type: String = "parking", @Query("status") status : String = "running") : Response<Parking4411ResponseSessions>


    /**
     * The customer's running parking sessions, whatever their start date.
     */
    @GET(SESSIONS)
    suspend fun observeRunningParkingSessions(@Query("type") type: String = "parking", @Query("status") status: String = "running"): Response<Parking4411ResponseSessions>

    /**
     * Takes an Int id, while stopSession takes a String for the same {sessionId} segment.
     */
    @GET(SESSION)
    suspend fun getSession(@Path("sessionId") sessionId: Int): Response<Parking4411ResponseSession>

    /**
     * A form-encoded password grant; no token is stored here, and the response comes back as
     * DefaultParkingResponse.
     */
    @FormUrlEncoded
    @POST(OAUTH_TOKEN)
    suspend fun login(@Field("username") username: String, @Field("password") password: String, @Field("grant_type") grant_type: String = "password"): Response<DefaultParkingResponse>

    /**
     * Sends an empty POST; only the interceptors supply what identifies the token to revoke.
     */
    @POST(OAUTH_TOKEN_REVOKE)
    suspend fun logout(): Response<DefaultParkingResponse>

    @GET(CUSTOMERS)
    suspend fun customers(): Response<CustomerParkingResponse>

    @GET(CUSTOMER)
    suspend fun customer(@Path("customerNumber") customerNumber: String): Response<SingleCustomerParkingResponse>

    /**
     * Written as a literal path rather than a constant, and it ends in the fixed segment
     * phones/me.
     */
    @GET("customer/customers/{customerNumber}/phones/me")
    suspend fun customerPhoneNumber(@Path("customerNumber") customerNumber: String): Response<ParkingPhoneNumberResponse>


    /**
     * The bracketed field names are form-encoded by Retrofit, so services[parking][active] travels
     * as services%5Bparking%5D%5Bactive%5D. The three services flags default to true.
     */
    @FormUrlEncoded
    @PUT(UPDATE_CUSTOMER)
    suspend fun updateCustomer(@Path("customerNumber") customerNumber: String,
                               @Field("firstname") firstName: String,
                               @Field("lastname") lastName: String,
                               @Field("street") street: String,
                               @Field("postal") postal: String,
                               @Field("city") city: String,
                               @Field("country_id") countryID: Int,
                               @Field("language_id") addressLanguage: Int = 1,
                               @Field("services[parking][active]") servicesParking: Boolean = true,
                               @Field("services[charging][active]") serviceParkingCharging: Boolean = true,
                               @Field("services[ticketing][active]") serviceTicketing: Boolean = true): Response<JSONObject>


    /**
     * Reads plates under the customer path; licensePlatesNew reads them through the phone route
     * with a query instead.
     */
    @GET(LICENSE_PLATES)
    suspend fun licensePlates(@Path("customerNumber") customerNumber: String): Response<Parking4411ResponseLicensePlates>

    /**
     * The value bound to phoneNumber is sent as the customer_number query. Because encoded is
     * true, the value of expand[] is also sent unescaped, so any value containing reserved
     * characters must be passed already encoded.
     */
    @GET(LICENSE_PLATES_GET_NEW)
    suspend fun licensePlatesNew(@Query("customer_number") phoneNumber: String,
                                 @Query("limit_to_customer") limitToCustomer: Boolean = true,
                                 // Method to force put the 2 brackets needed after expand
                                 @Query("expand[]",encoded = true) expand: String = "anpr-norsavex",
    ): Response<Parking4411ResponseLicensePlatesNew>

    @FormUrlEncoded
    @POST(LICENSE_PLATES)
    suspend fun addLicensePlate(@Path("customerNumber") customerNumber: String, @Field("licenseplate") licenseplate: String, @Field("country") country: String, @Field("phone") phone: String?): Response<DefaultParkingResponse>

    /**
     * The plate goes into the path percent-encoded, so a space or slash in it cannot split the URL
     * into extra segments.
     */
    @DELETE(LICENSE_PLATE)
    suspend fun deleteLicencePlate(@Path("customerNumber") customerNumber: String, @Path("licensePlate") licensePlate: String): Response<DefaultParkingResponse>


    @GET(AVAILABLE_PAYMENT_METHODS)
    suspend fun availablePaymentMethods(@Path("customerNumber") customerNumber: String): Response<PaymentMethodsResponse>

    /**
     * Both URLs are passed through as form fields, named accepturl and declineurl.
     */
    @FormUrlEncoded
    @POST(CREATE_ALIAS)
    suspend fun createAlias(@Path("customerNumber") customerNumber: String, @Field("accepturl") acceptURL: String, @Field("declineurl") declineURL: String): Response<Parking4411ResponseCreateAlias>

    /**
     * branding defaults to a fixed value unless the caller passes one.
     */
    @FormUrlEncoded
    @POST(CREATE_MANDATE)
    suspend fun createMandate(@Path("customerNumber") customerNumber: String, @Field("returnUrl") returnUrl: String, @Field("branding") branding: String = "examplebrand"): Response<MandateParkingResponse>

    /**
     * Three overloads post to the same PAYMENT_METHOD path, and the argument types decide which
     * one runs. This one sends only payment_method.
     */
    @FormUrlEncoded
    @POST(PAYMENT_METHOD)
    suspend fun setPaymentMethod(@Path("customerNumber") customerNumber: String, @Field("payment_method") paymentMethod: String): Response<DefaultParkingResponse>

    /**
     * Same card fields as the overload below, but payment_method is the literal string
     * "creditcard".
     */
    @FormUrlEncoded
    @POST(PAYMENT_METHOD)
    suspend fun setPaymentMethodCreditcard(@Path("customerNumber") customerNumber: String, @Field("data[alias]") alias: String, @Field("data[card_name]") cardName: String, @Field("data[card_number]") iban: String, @Field("data[card_expiry]") signDate: String, @Field("payment_method") paymentMethod: String = "creditcard"): Response<DefaultParkingResponse>

    /**
     * With only the Gson converter installed, Retrofit turns the enum into a form value with
     * toString(), so the text sent is whatever ParkingPaymentMethod.toString() gives.
     */
    @FormUrlEncoded
    @POST(PAYMENT_METHOD)
    suspend fun setPaymentMethod(
        @Path("customerNumber") customerNumber: String,
        @Field("data[alias]") alias: String,
        @Field("data[card_name]") cardName: String,
        @Field("data[card_number]") iban: String,
        @Field("data[card_expiry]") signDate: String,
        @Field("payment_method") paymentMethod: ParkingPaymentMethod = ParkingPaymentMethod.CREDITCARD
    ): Response<DefaultParkingResponse>

    /**
     * The body is returned raw for the caller to parse. Because limit and radius have defaults and
     * come first, callers that omit them must pass lat, lon and countryCode by name. The country
     * value goes out under the query key county.
     */
    @GET(LOCATIONS)
    suspend fun parkingLocationsInArea(@Query("limit") limit: Int = 100, @Query("radius") radius: Float = 300f, @Query("latitude") lat: Double, @Query("longitude") lon: Double, @Query("county") countryCode: String): Response<ResponseBody>

    /**
     * Looks a location up by its code in the path, with the country passed as a query.
     */
    @GET(GET_LOCATION)
    suspend fun parkingLocationDetails(@Path("code") code: String, @Query("country") countryCode: String): Response<Parking4411ResponseSingleLocation>

    /**
     * A null lastModifiedSince drops the header, so the full zone data is requested. When the
     * server answers 304, Response.isSuccessful is false because it only covers codes 200 to 299,
     * and body() is null.
     */
    @GET(ZONES)
    suspend fun parkingData(@Path("countryCode") countryCode: String, @Header(MODIFIED_SINCE) lastModifiedSince: String?): Response<ResponseBody>

    /**
     * An empty POST whose answer carries a token for the website login.
     */
    @POST(WEB_LOGIN_TOKEN)
    suspend fun webLoginToken(): Response<Parking4411ResponseToken>

    /**
     * Validity is judged by the HTTP status and the DefaultParkingResponse body.
     */
    @GET(VALID_CODE)
    suspend fun isValidCode(@Path("code") code: String): Response<DefaultParkingResponse>

    @FormUrlEncoded
    @POST(CHANGE_EMAIL)
    suspend fun changeEmail(@Path("customerNumber") customerNumber: String, @Field("email") email: String): Response<DefaultParkingResponse>

    /**
     * The first step takes no input; paymentVerificationId follows with the id placed in the path.
     */
    @POST(PAYMENT_VERIFICATION)
    suspend fun paymentVerification(): Response<PaymentVerifyResponse>

    @POST(PAYMENT_VERIFICATION_ID)
    suspend fun paymentVerificationId(@Path("paymentId") paymentId: String): Response<PaymentIbanResponse>

    /**
     * Starts a session under parking/sessions, which differs from the sessions path used for
     * listing.
     */
    @FormUrlEncoded
    @POST(PARKING_SESSIONS)
    suspend fun startSession(@Field("customer") customer: String,
                             @Field("licenseplate") licenceplate: String,
                             @Field("location") location: String,
                             @Field("country") country: String) : Response<Parking4411ResponseSession>

    /**
     * A PUT with no body on the session path stops that session and returns it.
     */
    @PUT(PARKING_SESSION)
    suspend fun stopSession(@Path("sessionId") sessionId: String): Response<Parking4411ResponseSession>

    /**
     * The flags travel as query parameters on a PATCH with no body. include defaults to true, so
     * all toll gates are enabled unless the caller says otherwise.
     */
    @PATCH(LICENSE_PLATE_NORSAVEX)
    suspend fun licensePlateNorsavex(
        @Path("vehicleId") vehicleId: String,
        @Query("is_enabled") enabled: Boolean,
        @Query("has_all_toll_gates_enabled") include: Boolean = true
    ): Response<DefaultParkingResponse>

    /**
     * The parameter named customerNumber fills the {b2c_code} segment.
     */
    @GET(GET_TARIFFS)
    suspend fun parkingLocationTariffs(@Path("partner_code") partner_code : String, @Path("b2c_code") customerNumber: String,): Response<Parking4411ResponseTariffLocation>


    @FormUrlEncoded
    @POST
    suspend fun ogone(@Url url : String, @FieldMap fields: Map<String, String>): Response<DefaultParkingResponse>

    /**
     * The card form goes to the alias gateway form-encoded, under the field names it reads.
     */
    suspend fun ogone(url: String, body: ParkingOgonePostBody): Response<DefaultParkingResponse> = with(body) {
        // The body's properties are mapped onto the upper-case field names the gateway form reads;
        // for example cardHolderName is sent as CN and cardNumber as CARDNO.
        ogone(url, mapOf("PSPID" to pspId, "ACCEPTURL" to acceptUrl, "EXCEPTIONURL" to exceptionUrl, "SHASIGN" to shaSign,
            "ALIAS" to alias, "CARDNO" to cardNumber, "CN" to cardHolderName, "CVC" to cardVMenc, "ED" to cardVMmm))
    }


    /**
     * The body is serialized to JSON by the Gson converter, and the reply is returned unparsed.
     */
    @POST(MIGRATION)
    suspend fun migrate(@Body body: ParkingMigrationBody): Response<ResponseBody>

    /**
     * Posts a JSON body the same way migrate does and returns the raw reply.
     */
    @POST(ENABLE)
    suspend fun enable(@Body body: ParkingEnableBody): Response<ResponseBody>

    /**
     * Sends no body at all, unlike enable.
     */
    @POST(DISABLE)
    suspend fun disable(): Response<ResponseBody>

}
