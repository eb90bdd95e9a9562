/*
 * Reports true to the callback only for RESULT_OK; any other result reports false first, then sets
 * errorCode to 924.
 */
package onboarding.login

import nl.talririx.fmcore.data.enums.ResetPasswordResult

internal class ResetPasswordJob(
	private val result: ResetPasswordResult,
	private val callback: (Boolean) -> Unit,
	private val viewModel: OnboardingLoginRegisterViewModel,
) {

	suspend operator fun invoke() {
		when (result) {
			ResetPasswordResult.RESULT_OK -> {
				callback(true)
				return
			}

			else -> {
				callback(false)
				viewModel.errorCode.value = 924
				return
			}
		}
	}
}
