/*
 * Starts the SMS cooldown, retries the sign-in for the chosen method without a code, and reports
 * the outcome to the callback as SignedIn, CodeSent or a failure.
 */
package onboarding.login

import androidx.lifecycle.viewModelScope
import app.util3.getSimCountry
import auth.AuthError
import kotlinx.coroutines.launch
import onboarding2.SignInResult
import onboarding2.SignInType

internal class TwoFactorRetryJob(
	private val viewModel: OnboardingLoginRegisterViewModel,
	private val loginMethod: SignInType,
	private val callback: (Result<SignInResult>) -> Unit,
) {

	suspend operator fun invoke() {
		val scope = viewModel.viewModelScope
		// Launched in viewModelScope, so the two-minute countdown runs alongside the login call
		// instead of delaying it.
		scope.launch { SmsCooldownJob(viewModel).invoke() }

		val loginResult = when (loginMethod) {
			SignInType.Standard -> {
				val currentState = viewModel.uiState.value
				viewModel.accountRepository.login(
					currentState.email,
					currentState.password
				)
			}

			is SignInType.Google -> {
				// A missing SIM country passes null to loginGoogle.
				val simCountry =
					viewModel.context.getSimCountry()?.code
				viewModel.accountRepository.loginGoogle(
					loginMethod.idToken,
					simCountry,
				)
			}
		}
		val loginError = loginResult.exceptionOrNull()

		// Without a code the back end answers that one is required, having sent a new one.
		if (loginError == null) {
			callback(Result.success(SignInResult.SignedIn))
		} else if (loginError !is AuthError.TwoFactorRequired && loginError !is AuthError.RegistrationRequired) {
			callback(Result.failure(loginError))
		} else {
			callback(Result.success(SignInResult.CodeSent))
		}
	}
}
