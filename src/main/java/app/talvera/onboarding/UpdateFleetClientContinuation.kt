/*
 * Passes the view model's make, model and plate, with the constant 0.23f, to the trip repository's
 * calculateTripDistance. It then logs the result's debug message to the app log and Crashlytics.
 */
package app.talvera.onboarding

import app.log2.AppLog
import com.google.firebase.crashlytics.FirebaseCrashlytics
internal class UpdateFleetClientContinuation(private val viewModel: TalveRaOnboardingViewModel) {

	suspend fun run() {
		val result = viewModel.fleetClient.calculateTripDistance(viewModel.make, viewModel.model, viewModel.licensePlate, 0.23f)
		val message = "[TalveRa] [TalveRaOnboardingViewModel] updateFleetClient() " + result.debugMessage()
		AppLog.getDefaultLogger()?.info(message)
		try {
			val logger = FirebaseCrashlytics.getInstance()
			logger.log(message)
		} catch (e: IllegalStateException) {
			AppLog.logErrorThrowable("Exception logging to firebase crashlytics", e)
		}
	}
}
