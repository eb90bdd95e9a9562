/*
 * Routes a one-argument callback by caseId. Case 0 delegates to a LazyListState companion helper,
 * case 2 publishes a matching animation state, and any other id forwards a Boolean to
 * NorsavexViewModel.setLoading. Case 1 carries the real logic: it handles a vehicle lookup result
 * for the license-plate onboarding fragment. If the lookup succeeds with both make and model, that
 * case fills the current vehicle profile, saves it and navigates to the odometer step; otherwise
 * it calls navigateToVehicleInformation.
 */
package androidx.compose.foundation.lazy

import androidx.compose.foundation.lazy.layout.LazyLayoutCacheWindow
import androidx.navigation.fragment.findNavController
import app.animation2.AnimationState
import app.databinding.CountrySelectBinding
import app.progress.DateFormats
import app.dot.onboarding.DotOnboardingViewModel
import extensions.isNotNullOrEmpty
import extensions.navigateSafely
import app.talvera.onboarding.ActionLicensePlateToOdometer
import nl.talririx.features.talvera.onboarding.TalveRaOnboardingLicensePlateFragment
import nl.talririx.fmcore.models.data.sealed.ResultWrapper
import nl.talririx.models.data.rdw.RDWResponse
import app.norsavex.ui.NorsavexViewModel
import java.text.ParseException
import java.util.Date

// Runs the callback body selected by caseId.
public class CallbackRouter(val target: Any, val caseId: Int) : Function1<Any?, Any?> {
	public override operator fun invoke(p1: Any?):Any? {
		when(this.caseId) {
			0 -> {
		val state = (this.target as LazyLayoutCacheWindow)
		val measurablesWrapper = (p1 as List<*>)
		return LazyListState.Companion.b(state, measurablesWrapper)
			}
			1 -> {
		val fragment = (this.target as TalveRaOnboardingLicensePlateFragment)
		val vehicleWrapper = (p1 as ResultWrapper<RDWResponse>?)
		// Null results, or results arriving while the fragment is not resumed, are dropped
		// entirely, so the submit button's loading indicator is not stopped for them either.
		if(fragment.isResumed && vehicleWrapper != null) {
			when (vehicleWrapper) {
				is ResultWrapper.Success.ResponseWithData -> {
					val vehicle = vehicleWrapper.data as RDWResponse
					// Both make and model must be non-empty; a response with only one of them is
					// handled like a failed lookup.
					if (vehicle.make.isNotNullOrEmpty() && vehicle.model.isNotNullOrEmpty()) {
						// If the profile LiveData holds null, no fields are written, but saving
						// and navigating below still happen.
						fragment.viewModel.vehicleProfile.value?.apply {
                            make = vehicle.make.orEmpty()
                            model = vehicle.model.orEmpty()
                            // A missing or malformed date falls back to the current date.
                            admissionDate = try {
                                DateFormats.isoDateFormat.parse(vehicle.admissionDate.orEmpty())
                            } catch (e: ParseException) {
                                null
                            } ?: Date()
                            // A null emission class is stored as the string "0" rather than left
                            // empty.
                            emissionClass = vehicle.emissionClass ?: "0"
                            fuelType = vehicle.fuel.orEmpty()
                        }
						// Saving is called before navigation, so the odometer step is opened only
						// after the profile has been handed to the view model.
						fragment.viewModel.saveVehicleInformation()
						fragment.findNavController().navigateSafely(ActionLicensePlateToOdometer(0))
					} else
						fragment.navigateToVehicleInformation()
				}
				else ->
					fragment.navigateToVehicleInformation()
			}

			(fragment.binding as CountrySelectBinding?)?.submitButton.stopLoading()
		}
		return Unit
		 }
			2 -> {
		val vm = (this.target as DotOnboardingViewModel)
		val stateName = p1 as String
		// Publishes the animation state whose name matches the event, if any.
		AnimationState.entries.firstOrNull { it.animationName == stateName }?.let {
            vm.riveState.value = it
        }
		return Unit
		 }
			else -> {
		val viewModel = (this.target as NorsavexViewModel)
		// A null or non-Boolean argument fails this cast with an exception.
		viewModel.setLoading(p1 as Boolean)
		return Unit
			}
		}
	}
}
