/*
 * Sealed Throwable base for login errors, so they can be thrown; the constants hold the two-factor
 * error code strings.
 */
package nl.talririx.account.data.api.model.login.error

sealed class LoginErrorResponse : Throwable() {

    abstract val error: String?

    companion object {
        const val TWO_FACTOR_REQUIRED = "2fa_required"
        const val TWO_FACTOR_INVALID = "2fa_invalid"
        const val TWO_FACTOR_TIMEOUT = "2fa_timeout"
    }
}
