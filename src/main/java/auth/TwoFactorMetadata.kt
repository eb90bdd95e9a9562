package auth

import auth.errors.AuthError

/**
 * Carries an auth error together with a phone number string.
 */
data class TwoFactorMetadata(
    val error: AuthError,
    val phone: String
)
