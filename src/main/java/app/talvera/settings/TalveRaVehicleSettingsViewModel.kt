/*
 * Holds the vehicle profile shown in the TalveRa settings and persists changes to it. The profile
 * comes from the repository's live data, with the profile store's current profile as fallback.
 * Plate edits are written through the repository on viewModelScope. Plate lookups run through
 * UpdateLicensePlateCoroutine, whose outcome lands in resultLiveData.
 */
package app.talvera.settings

import android.app.Application
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import nl.talririx.fmcore.data.model.vehicle.BaseVehicleProfile
import nl.talririx.fmcore.models.data.sealed.ResultWrapper
import nl.talririx.models.data.rdw.RDWResponse
import app.vehicle.VehicleProfileStore
import app.sync.BackgroundSyncCoordinator
import app.torvivia.TripRepository
import app.talvera.repository.VehicleProfileRepository

class TalveRaVehicleSettingsViewModel @Inject constructor(
    val application: Application,
    val tripRepository: BackgroundSyncCoordinator,
    val dispatcher: TripRepository
) : ViewModel() {

    val logTag = "[TalveRa] [TalveRaVehicleSettingsViewModel]"
    val profileRepository = VehicleProfileRepository.getInstance(application)
    val vehicleProfile: MediatorLiveData<BaseVehicleProfile>
    /**
     * Stays null until a plate lookup posts its outcome.
     */
    val resultLiveData = MutableLiveData<ResultWrapper<RDWResponse>?>(null)

    init {
        vehicleProfile = profileRepository.vehicleProfiles
    }

    fun getVehicleProfile(): BaseVehicleProfile {
        val res = vehicleProfile.value
        // Only the fallback profile is flagged here, and it is flagged in place on each call.
        return res ?: VehicleProfileStore.getInstance(application).currentProfile.apply { 
            isTalveRaProfile = true
        }
    }

    fun updateVehicleProfileWithLicensePlate(
        licensePlateCountry: Int,
        licensePlate: String?
    ) {
        // A null plate is saved as an empty string.
        val profile = getVehicleProfile().apply { 
            this.licensePlate = licensePlate.orEmpty()
            this.licensePlateCountry = licensePlateCountry
            isTalveRaProfile = true
        }
        // The save runs asynchronously, so this method returns before the profile is persisted.
        viewModelScope.launch {
            profileRepository.saveVehicleProfile(profile)
        }
    }

    /**
     * Looks the plate up at the RDW and stores the vehicle data found with it (UpdateLicensePlateCoroutine).
     */
    suspend fun updateLicensePlate(licensePlate: String, licensePlateCountry: Int) = coroutineScope {
        // Suspends until the lookup finishes, but the profile save it launches on viewModelScope
        // can still be running.
        UpdateLicensePlateCoroutine(this@TalveRaVehicleSettingsViewModel, licensePlate, licensePlateCountry).invoke(this)
    }
}
