/*
 * Holds the state of the trip-logging onboarding flow. This covers the vehicle profile LiveData
 * from VehicleProfileRepository, the entered make, model and plate, and the RDW lookup result.
 * Helper classes write licensePlate and read make, model and plate directly. loadRdwResponse posts
 * to rdwResult, and both save methods mark the current profile as a TalveRa profile before
 * persisting it.
 */
package app.talvera.onboarding

import android.app.Application
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.account2.AccountManager
import app.network.retry.callWithRetry
import app.rdw.RdwDataFetch
import app.rdw.RdwService
import app.sync.BackgroundSyncCoordinator
import app.talvera.repository.VehicleProfileRepository
import app.torvivia.TripRepository
import javax.inject.Inject
import kotlinx.coroutines.launch
import nl.talririx.fmcore.data.enums.UserCountries
import nl.talririx.fmcore.data.model.vehicle.BaseVehicleProfile
import nl.talririx.fmcore.models.data.sealed.ResultWrapper
import nl.talririx.models.data.rdw.RDWResponse

class TalveRaOnboardingViewModel @Inject constructor(
		val application: Application,
		val preferences: BackgroundSyncCoordinator,
		val fleetClient: TripRepository) : ViewModel() {

	val store = RdwService.FACTORY.getInstance(application)

	/**
	 * Null until loadRdwResponse posts its first result.
	 */
	val rdwResult = MutableLiveData<ResultWrapper<RDWResponse>?>(null)

	var make = ""
	var model = ""
	var licensePlate = ""

	val vehicleProfile: MediatorLiveData<BaseVehicleProfile> = VehicleProfileRepository.getInstance(application).vehicleProfiles

	/**
	 * Starts as true; the odometer click handler reads it for analytics.
	 */
	@JvmField var skippedAddVehicle = true

	fun saveVehicleInformation() {
		// The save runs in viewModelScope, so this method returns before it completes, and the
		// save is cancelled if the view model is cleared.
		viewModelScope.launch {
			// Does nothing while the profile LiveData has no value.
			val vehicleProfile = vehicleProfile.value ?: return@launch
			vehicleProfile.isTalveRaProfile = true
			VehicleProfileRepository.getInstance(application).saveVehicleProfile(vehicleProfile)
			// Runs only after the save completes, and only when AccountManager has a user.
			AccountManager.getInstance(application).user?.setVehicleProfiles(application)
		}
	}

	/** Stores the entered make and model in the trip-logging profile (nothing while no profile is loaded). */
	suspend fun saveMakeAndModel(make: String, model: String) {
		val vehicleProfile = vehicleProfile.value ?: return
		vehicleProfile.make = make
		vehicleProfile.model = model
		vehicleProfile.isTalveRaProfile = true
		VehicleProfileRepository.getInstance(application).saveVehicleProfile(vehicleProfile)
	}

	suspend fun loadRdwResponse(licensePlate: String) {
		// postValue lets this run from a background coroutine; observers get the wrapped result,
		// including failures wrapped by ResultWrapper.
		rdwResult.postValue(callWithRetry { RdwDataFetch(store, licensePlate) })
	}

	val licensePlateCountries: List<Int> = UserCountries.getLicensePlateCountries()
}
