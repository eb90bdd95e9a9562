/*
 * Completes a two-factor sign-in with the entered code for the chosen method, reporting SignedIn
 * or the error to the callback.
 */
package onboarding.login

import app.util3.getSimCountry
import onboarding2.SignInResult
import onboarding2.SignInType

internal class TwoFactorVerifyJob(
	private val loginMethod: SignInType,
	private val viewModel: OnboardingLoginRegisterViewModel,
	private val code: String,
	private val callback: (Result<SignInResult>) -> Unit,
) {

	suspend operator fun invoke() {
		val loginResult = when (loginMethod) {
			SignInType.Standard -> {
				val currentState = viewModel.uiState.value
				viewModel.accountRepository.loginTwoFactor(
					currentState.email,
					currentState.password,
					code,
				)
			}

			is SignInType.Google -> {
				// A missing SIM country passes null to loginGoogleTwoFactor.
				val simCountry =
					viewModel.context.getSimCountry()?.code
				viewModel.accountRepository.loginGoogleTwoFactor(
					loginMethod.idToken,
					simCountry,
					code,
				)
			}
		}
		val loginError = loginResult.exceptionOrNull()

		if (loginError == null) {
			// On success smsCooldown is cleared before the callback, so observers see null before
			// SignedIn is reported.
			viewModel.smsCooldown.value = null
			callback(Result.success(SignInResult.SignedIn))
		} else {
			// On failure the entered code is cleared, so a new one can be entered.
			viewModel.setCode("")
			callback(Result.failure(loginError))
		}
	}
}
