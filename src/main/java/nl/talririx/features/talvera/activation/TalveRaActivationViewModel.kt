package nl.talririx.features.talvera.activation

import android.app.Application
import androidx.lifecycle.ViewModel
import app.account2.AccountManager
import app.core.coroutines.launchInScope
import app.talvera.repository.VehicleProfileRepository
import app.torvivia.TripRepository
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import nl.talririx.fmcore.data.model.vehicle.CarVehicleProfile

class TalveRaActivationViewModel @Inject constructor(
    private val application: Application,
    val repository: TripRepository
) : ViewModel() {

    fun saveEmptyVehicleProfile() {
        // An empty car profile marked as the trip logging profile.
        val profile = CarVehicleProfile()
            .also { it.isTalveRaProfile = true }
        // Saved on the IO dispatcher without waiting; the user's profiles are sent once the save is done.
        launchInScope(Dispatchers.IO) {
            VehicleProfileRepository.getInstance(application).saveVehicleProfile(profile)
            // Does nothing when no user is signed in.
            AccountManager.getInstance(application).user?.setVehicleProfiles(application)
        }
    }
}
