/*
 * Serializable sign-in record pairing a phone number with its sign-in variant.
 */
package onboarding2

import kotlinx.serialization.Serializable

@Serializable
data class SignInMetadata(
    val phoneNumber: String,
    val signInType: SignInType,
)
