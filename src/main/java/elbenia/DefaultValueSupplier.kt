/*
 * Supplies a default value chosen by an integer kind: 0 gives mutable Compose state holding false,
 * 1 gives a serializer for the onboarding Location object, and any other kind gives Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package elbenia

import androidx.compose.runtime.mutableStateOf
import kotlinx.serialization.internal.ObjectSerializer
import onboarding.navigation.OnboardingDestinations

class DefaultValueSupplier(private val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            // Each call builds new state, so callers never share one.
            0 -> mutableStateOf(false)
            // serializer for the Location route object
            1 -> ObjectSerializer(
                "nl.talririx.features.onboarding.composables.navigation.OnboardingDestinations.Location",
                OnboardingDestinations.Location,
                arrayOf()
            )
            else -> Unit
        }
    }
}
