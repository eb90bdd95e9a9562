package onboarding.login

import androidx.lifecycle.viewModelScope
import app.util3.getSimCountry
import auth.AuthError
import kotlinx.coroutines.launch
import onboarding2.SignInResult
import onboarding2.SignInType

private class TwoFactorRetryJob(
	private val viewModel: OnboardingLoginRegisterViewModel,
	private val loginMethod: SignInType,
	private val callback: (Result<SignInResult>) -> Unit,
) {

	suspend operator fun invoke() {
		val scope = viewModel.viewModelScope
		// The countdown is launched separately in viewModelScope, so it runs during and after the
		// login call. Each call starts its own countdown.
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
				val simCountry =
					getSimCountry(viewModel.context)?.code
				viewModel.accountRepository.loginGoogle(
					loginMethod.idToken,
					simCountry,
				)
			}
		}
		val loginError = loginResult.exceptionOrNull()

		if (loginError == null) {
			callback(Result.success(SignInResult.Success))
		} else if (loginError !is AuthError.Cancelled) {
			callback(Result.failure(loginError))
		} else {
			callback(Result.success(SignInResult.Cancelled))
		}
	}
}
