package onboarding.login

import app.util3.getSimCountry
import onboarding2.SignInType
import onboarding3.LocationPermissionCallback
import onboarding3.setFlagValue

private class TwoFactorVerifyJob(
	private val loginMethod: SignInType,
	private val viewModel: OnboardingLoginRegisterViewModel,
	private val code: String,
	private val callback: LocationPermissionCallback,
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
				val simCountry =
					getSimCountry(viewModel.context)?.code
				viewModel.accountRepository.loginGoogleTwoFactor(
					loginMethod.idToken,
					simCountry,
					code,
				)
			}
		}
		val loginError = loginResult.exceptionOrNull()

		if (loginError == null) {
			setFlagValue(
				callback.isLoading,
				false,
			)

			// 0 is PackageManager.PERMISSION_GRANTED. Exactly one of onGranted or onDenied runs
			// after a successful login.
			if (callback.context.checkSelfPermission(
					"android.permission.ACCESS_FINE_LOCATION",
				) == 0
			) {
				callback.onGranted()
			} else {
				callback.onDenied()
			}

			// The SMS cooldown is cleared only on success. On failure it keeps running.
			viewModel.smsCooldown.value = null
		} else {
			callback.error.value = loginError
			// On failure the entered code is cleared, and loading stops in both branches.
			callback.presenter.setCode("")
			setFlagValue(
				callback.isLoading,
				false,
			)
		}
	}
}
