/*
 * Holds an AuthError together with a phone string, compared by value.
 */
package auth

import auth.AuthError

data class TwoFactorMetadata(
    val error: AuthError,
    val phone: String
)
