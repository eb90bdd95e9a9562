/*
 * Logs the registration outcome to analytics and flags an in-use email for code 101. It then
 * stores the code, ends loading and passes success to onResult.
 */
package onboarding.login

import app.analytics2.AnalyticsLogger
import nl.talririx.fmcore.data.model.StringParam

internal class RegisterResultJob(
	private val success: Boolean,
	private val viewModel: OnboardingLoginRegisterViewModel,
	private val code: Int,
	private val onResult: (Boolean) -> Unit,
) {
	suspend operator fun invoke() {
		if (success) {
			AnalyticsLogger.logEventSimple(viewModel.context, "register_action_register_succeeded")
		} else {
			// Only 101 marks the email in use; other codes log a generic reason.
			when (code) {
				101 -> {
					viewModel.setEmailInUse(true)
					AnalyticsLogger.logEventWithParams(
						viewModel.context,
						"register_action_register_failed_",
						StringParam("Reason", "Email is already in use"),
					)
				}

				else -> {
					AnalyticsLogger.logEventWithParams(
						viewModel.context,
						"register_action_register_failed_",
						StringParam("Reason", "Parse registration failed"),
					)
				}
			}
		}

		// Set on both branches, so errorCode holds the code even after success, and state is
		// updated before onResult runs.
		viewModel.errorCode.value = code
		viewModel.isLoading.value = false
		onResult(success)
	}
}
