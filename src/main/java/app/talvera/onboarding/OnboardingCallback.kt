/*
 * Handles two callback results by id, casting both target and the argument to the types that id
 * expects. Id 0 fills the onboarding overview form from a completed vehicle profile. It logs the
 * profile, shows make, model and the odometer value, then shows either the formatted plate with
 * its country prefix or a fallback label. Any other id stores the chosen country in the activation
 * view model's countryState.
 */
package app.talvera.onboarding

import app.databinding.LicensePlateFormBinding
import android.view.View
import app.feature.payment.ActivationViewModel
import nl.talririx.fmx.models.data.country.Country
import app.log2.AppLog
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.runBlocking
import kotlin.coroutines.EmptyCoroutineContext
import nl.talririx.features.talvera.onboarding.TalveRaOnboardingOverviewFragment
import nl.talririx.fmcore.data.enums.UserCountries
import nl.talririx.fmcore.data.model.vehicle.BaseVehicleProfile
import nl.talririx.parking.domain.util.LicensePlateUtil

internal class OnboardingCallback(private val target: Any, private val id: Int) : Function1<Any?, Unit> {

	override fun invoke(it: Any?) {
		when (id) {
			0 -> {
				val target = target as TalveRaOnboardingOverviewFragment
				val vehicleProfile = it as BaseVehicleProfile
				// Stops without touching the form when the fragment's binding is null.
				val binding = target.binding as LicensePlateFormBinding? ?: return
				val licensePlateView = binding.plateView
				val details = licensePlateView.binding
				val logMessage = "[TalveRa] Onboarding vehicle profile completed: $vehicleProfile"
				AppLog.getDefaultLogger()?.info(logMessage)
				try {
					// getInstance can throw IllegalStateException; catching it keeps the form
					// filling even when Crashlytics logging fails.
					val logger = FirebaseCrashlytics.getInstance()
					logger.log(logMessage)
				} catch (e: IllegalStateException) {
					AppLog.logErrorThrowable("Exception logging to firebase crashlytics", e)
				}
				// An empty make or model is shown as "-".
				binding.titleText.text = vehicleProfile.make.ifEmpty { "-" }
				binding.textC.text = vehicleProfile.model.ifEmpty { "-" }
				val viewModel = target.viewModel
				// runBlocking holds the calling thread until OdometerValueJob finishes. The result
				// is read as a Number and truncated, so 1234.9 shows as "1234".
				binding.textA.text = (runBlocking(EmptyCoroutineContext) { OdometerValueJob(viewModel).run() } as Number).toDouble().toInt().toString()
				// With no plate, the label is shown instead, and the plate view becomes INVISIBLE,
				// so it keeps its layout space.
				if (vehicleProfile.licensePlate.isEmpty()) {
					binding.labelText.visibility = View.VISIBLE
					licensePlateView.visibility = View.INVISIBLE
				} else {
					val lp = vehicleProfile.licensePlate
					val lpCountry = vehicleProfile.licensePlateCountry
					details.plateText.text = LicensePlateUtil.formatLicensePlateString(
							lp,
							lpCountry
					)
					details.countryPrefixText.text = UserCountries.getLicensePlatePrefixFromCountryCode(
							lpCountry
					)
					licensePlateView.setCountry(lpCountry)
					binding.labelText.visibility = View.INVISIBLE
					licensePlateView.visibility = View.VISIBLE
				}
			}

			else -> {
				val viewModel = target as ActivationViewModel
				val country = it as Country
				viewModel.countryState.value = country
			}
		}
	}
}
