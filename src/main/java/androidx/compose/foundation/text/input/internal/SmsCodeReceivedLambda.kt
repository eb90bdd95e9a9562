/*
 * Wraps OnboardingLoginRegisterViewModel.setCode as a one-argument callback. The target is
 * captured at construction, and kind selects the branch.
 */
package androidx.compose.foundation.text.input.internal

import onboarding.login.OnboardingLoginRegisterViewModel
import kotlin.Unit

class SmsCodeReceivedLambda(@JvmField val target: Any?, @JvmField val kind: Int) : kotlin.Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> throw UnsupportedOperationException() // the library's own lambda (the library runs its own); never built here
            else -> {
                val viewModel = target as OnboardingLoginRegisterViewModel
                // Any kind other than 0 assumes that p1 is a String.
                val value = p1 as String
                viewModel.setCode(value)
                Unit
            }
        }
    }
}
