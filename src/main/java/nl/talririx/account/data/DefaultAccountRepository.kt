/*
 * Signs users in by password or by Google ID token, each optionally with a two-factor code, and
 * reads or writes whether trip history is kept on the dash. Every sign-in goes through signIn. It
 * runs the request on the injected dispatcher and turns transport errors and error bodies into
 * AuthError failures. It then stores the returned account, its statistics and its settings through
 * the DAO, and waits for the login handler's first result. Login state itself is read from the
 * account manager.
 */
package nl.talririx.account.data

import account2.AccountRepository
import android.content.Context
import app.account2.AccountManager
import app.settings2.PreferencesStore
import app.work.WorkScheduler
import auth.AuthError
import com.google.gson.Gson
import com.google.gson.JsonParseException
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import login.LoginResponseHandler
import nl.talririx.account.data.api.AccountAPI
import nl.talririx.account.data.api.model.login.LoginRequest
import nl.talririx.account.data.api.model.login.LoginResponse
import nl.talririx.account.data.api.model.login.error.LoginErrorResponse
import nl.talririx.account.data.api.model.login.error.LoginGenericErrorResponse
import nl.talririx.account.data.api.model.login.error.LoginTwoFactorErrorResponse
import nl.talririx.account.data.db.dao.AccountDao
import nl.talririx.features.talvera.model.TripHistoryDeviceType
import nl.talririx.fmcore.models.data.parse.GoogleFmParseRequestBody
import nl.talririx.fmcore.models.data.parse.GoogleParsePostBody
import nl.talririx.fmcore.models.data.parse.GoogleParsePostUser
import nl.talririx.models.data.account.UserAccountFM
import nl.talririx.models.data.account.dash.UseDash
import retrofit2.Response
import java.io.IOException

/**
 * Signs in through the account back end (login/v2), keeps the account it returns in [dao] and
 * hands the session to Parse through [loginResponseHandler].
 */
class DefaultAccountRepository @Inject constructor(
    private val api: AccountAPI,
    private val dao: AccountDao,
    private val preferencesRepository: PreferencesStore,
    private val accountManager: AccountManager,
    private val loginResponseHandler: LoginResponseHandler,
    private val marketingPlatform: WorkScheduler,
    private val context: Context,
    private val dispatcher: CoroutineDispatcher,
) : AccountRepository {

    /**
     * Reads the account manager, not the DAO, so a stored account row alone does not count as
     * signed in.
     */
    override fun isUserLoggedIn(): Boolean = accountManager.user != null

    override fun observeLoggedInUser(): StateFlow<UserAccountFM?> = accountManager.userAccountState

    override suspend fun login(userName: String, password: String): Result<Unit> =
        signIn(null) { api.login(LoginRequest(userName, password)) }

    /**
     * Same endpoint as the plain login, with the SMS code added to the request.
     */
    override suspend fun loginTwoFactor(userName: String, password: String, code: String): Result<Unit> =
        signIn(null) { api.login(LoginRequest(userName, password, code)) }

    /**
     * The Google token is handed to signIn, so a two-factor error becomes a registration request
     * instead.
     */
    override suspend fun loginGoogle(idToken: String, countryCode: String?): Result<Unit> =
        signIn(idToken) { api.loginGoogleAccount(googleBody(idToken, countryCode, null)) }

    override suspend fun loginGoogleTwoFactor(idToken: String, countryCode: String?, code: String): Result<Unit> =
        signIn(idToken) { api.loginGoogleAccount(googleBody(idToken, countryCode, code)) }

    /**
     * Signs in with no country code.
     */
    override suspend fun loginWithGoogleSignInCredentials(idToken: String): Result<Unit> =
        loginGoogle(idToken, null)

    override suspend fun saveTripHistoryDevice(tripHistoryDeviceType: TripHistoryDeviceType): Result<Unit> =
        withContext(dispatcher) {
            // Sends true only for Dash; map { } drops the response body.
            call { api.updateTripHistoryDevice(UseDash(tripHistoryDeviceType == TripHistoryDeviceType.Dash)) }.map { }
        }

    override suspend fun fetchTripHistoryDevice(): Result<TripHistoryDeviceType?> =
        withContext(dispatcher) {
            // The first subscription with a non-null useTripHistoryOnDash decides: [null, false,
            // true] gives Phone. A null body, an empty list or no set value gives null.
            call { api.getSubscriptions() }.map { subscriptions ->
                when (subscriptions?.firstNotNullOfOrNull { it.useTripHistoryOnDash }) {
                    true -> TripHistoryDeviceType.Dash
                    false -> TripHistoryDeviceType.Phone
                    null -> null
                }
            }
        }

    /**
     * [googleIdToken] is set for a Google sign-in: an SMS request then asks to register the Google
     * account with that token.
     */
    private suspend fun signIn(googleIdToken: String?, request: suspend () -> Response<LoginResponse>): Result<Unit> =
        withContext(dispatcher) {
            // Only IOException becomes a failure here; other exceptions propagate to the caller.
            val response = try {
                request()
            } catch (e: IOException) {
                return@withContext Result.failure(AuthError.SignInFailed(e))
            }
            val body = response.body()
            // A 2xx response without a body is handled like an error response.
            if (!response.isSuccessful || body == null) {
                return@withContext Result.failure(toAuthError(parseError(response.errorBody()?.string()), googleIdToken))
            }
            // Account, statistics and settings rows are written together, the latter two keyed by
            // the account id from the body.
            dao.upsert(
                body.toAccountEntity(),
                body.statistics.toAccountStatisticsEntity(body.id),
                body.settings.toAccountSettingsEntity(body.id),
            )
            // The result is the first value the handler's flow emits; signIn suspends until it
            // does.
            loginResponseHandler.handleResponse(body).first()
        }

    private fun parseError(errorBody: String?): LoginErrorResponse {
        // A missing or empty error body yields a generic error with no code.
        if (errorBody.isNullOrEmpty()) return LoginGenericErrorResponse(null)
        return try {
            // The body is tried as the two-factor shape first. It counts as one only when it
            // carries a phone number; otherwise its error code is kept in a generic response. The
            // safe calls also cover a null result from Gson.
            val twoFactor = Gson().fromJson(errorBody, LoginTwoFactorErrorResponse::class.java)
            // Gson leaves phone null when the body has none.
            @Suppress("SENSELESS_COMPARISON")
            if (twoFactor?.phone != null) twoFactor else LoginGenericErrorResponse(twoFactor?.error)
        } catch (e: JsonParseException) {
            // Malformed JSON gives a generic error without a code, which toAuthError maps to
            // SignInFailed.
            LoginGenericErrorResponse(null)
        }
    }

    private fun toAuthError(error: LoginErrorResponse, googleIdToken: String?): AuthError =
        when (error.error) {
            // The phone is empty when the error did not parse as a two-factor response. A Google
            // sign-in gets RegistrationRequired with its token, and a password sign-in gets
            // TwoFactorRequired.
            LoginErrorResponse.TWO_FACTOR_REQUIRED -> {
                val phone = (error as? LoginTwoFactorErrorResponse)?.phone.orEmpty()
                if (googleIdToken != null) AuthError.RegistrationRequired(phone, googleIdToken)
                else AuthError.TwoFactorRequired(phone)
            }
            LoginErrorResponse.TWO_FACTOR_INVALID -> AuthError.InvalidCode
            LoginErrorResponse.TWO_FACTOR_TIMEOUT -> AuthError.CodeExpired
            else -> AuthError.SignInFailed(null)
        }

    /**
     * code is null on the first attempt and set on the two-factor retry. The country code is
     * upper-cased, so "nl" becomes "NL".
     */
    private fun googleBody(idToken: String, countryCode: String?, code: String?) =
        GoogleFmParseRequestBody().apply {
            this.code = code
            googleParsePostBody = GoogleParsePostBody().apply {
                googleParsePostUser = GoogleParsePostUser().apply {
                    identityToken = idToken
                    this.countryCode = countryCode?.uppercase()
                }
            }
        }

    /**
     * Success carries the body, which may be null. A non-2xx status becomes an IOException such as
     * "HTTP 500". This helper does not switch threads; its callers wrap it in the dispatcher.
     */
    private suspend fun <T> call(request: suspend () -> Response<T>): Result<T?> =
        try {
            val response = request()
            if (response.isSuccessful) Result.success(response.body())
            else Result.failure(IOException("HTTP ${response.code()}"))
        } catch (e: IOException) {
            Result.failure(e)
        }
}
