/*
 * Builds an initial value by code: 0 gives a false mutable state, any other code the SignInType
 * serializer.
 */
package app.composables2

import androidx.compose.runtime.mutableStateOf
import onboarding2.SignInType

class InitialStateProvider(private val type: Int) : () -> Any {
    override fun invoke(): Any {
        when (type) {
            0 -> return mutableStateOf(false)
            else -> return SignInType.serializer()
        }
    }
}
