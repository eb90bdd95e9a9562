/*
 * Holds vehicle-information onboarding state: canContinue starts false and is recomputed by
 * OnboardingInvokeHandler from textLength and savedCount.
 */
package app.talvera.onboarding

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.core.coroutines.getVehicleTypeName
import app.vehicle.VehicleProfileStore

class VehicleInfoViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Read once at construction from the current profile's vehicle type name, then lowercased.
     */
    val countryCode: String = VehicleProfileStore.getInstance(application).let { store ->
        store.currentProfile.getVehicleTypeName(application)
    }.lowercase()

    val canContinue: MutableLiveData<Boolean> = MutableLiveData(false)

    var textLength: Int = 0

    var savedCount: Int = 0
}
