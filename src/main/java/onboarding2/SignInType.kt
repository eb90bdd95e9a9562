/*
 * Serializable sign-in variants: Standard with no data, or Google carrying an ID token.
 */
package onboarding2

import kotlinx.serialization.Serializable

@Serializable
sealed class SignInType {
    @Serializable
    data object Standard : SignInType()
    @Serializable
    data class Google(val idToken: String) : SignInType()
}
