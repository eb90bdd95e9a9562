/*
 * Lists the type-safe, serializable routes of the onboarding graph: five objects with no
 * arguments, plus SmsVerification, whose SignInMetadata argument must itself be serializable for
 * the route to encode.
 */
package onboarding.navigation

import kotlinx.serialization.Serializable
import onboarding2.SignInMetadata

@Serializable
sealed class OnboardingDestinations {
    @Serializable
    data object Landing : OnboardingDestinations()

    @Serializable
    data object Login : OnboardingDestinations()

    @Serializable
    data object Register : OnboardingDestinations()

    @Serializable
    data object ProPurchase : OnboardingDestinations()

    @Serializable
    data object Location : OnboardingDestinations()

    @Serializable
    data class SmsVerification(val metadata: SignInMetadata) : OnboardingDestinations()
}
