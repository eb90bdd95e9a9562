package auth

/**
 * Why a sign-in did not complete. Carried as the failure of a sign-in Result.
 */
sealed class AuthError : Exception() {
    /** The account asks for an SMS code, sent to [phoneNumber]. */
    data class TwoFactorRequired(val phoneNumber: String) : AuthError()

    /** A Google account asks for an SMS code before it is signed in; [idToken] signs in again with the code. */
    data class RegistrationRequired(val phoneNumber: String, val idToken: String?) : AuthError()

    data object InvalidCode : AuthError()

    data object CodeExpired : AuthError()

    /** Any other failure; [error] is its cause, null when the back end refused the credentials. */
    data class SignInFailed(val error: Throwable?) : AuthError()
}
