package account2

import kotlinx.coroutines.flow.StateFlow
import nl.talririx.features.talvera.model.TripHistoryDeviceType
import nl.talririx.models.data.account.UserAccountFM

/**
 * Account operations. Each suspend call reports its outcome as a Result instead of throwing.
 */
interface AccountRepository {

    fun isUserLoggedIn(): Boolean

    fun observeLoggedInUser(): StateFlow<UserAccountFM?>

    /**
     * Signs in with a Google ID token and the SMS code sent for it.
     */
    suspend fun loginGoogleTwoFactor(
        idToken: String,
        countryCode: String?,
        code: String,
    ): Result<Unit>

    suspend fun loginTwoFactor(
        userName: String,
        password: String,
        code: String,
    ): Result<Unit>

    suspend fun loginGoogle(idToken: String, countryCode: String?): Result<Unit>

    suspend fun login(userName: String, password: String): Result<Unit>

    /**
     * Signs in with a single Google ID token rather than a user name and password.
     */
    suspend fun loginWithGoogleSignInCredentials(idToken: String): Result<Unit>

    suspend fun saveTripHistoryDevice(tripHistoryDeviceType: TripHistoryDeviceType): Result<Unit>

    /**
     * On success the result wraps the stored device type.
     */
    suspend fun fetchTripHistoryDevice(): Result<TripHistoryDeviceType?>
}
