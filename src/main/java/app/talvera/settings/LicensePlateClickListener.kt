/*
 * Handles the save tap on the license plate settings screen. It logs an analytics event and starts
 * the button's loading animation. It then reads the plate from the fragment's view model and the
 * country code from the input. Depending on these, it either writes them into the vehicle profile
 * at once or launches updateLicensePlate in the view model's coroutine scope.
 */
package app.talvera.settings

import app.analytics2.AnalyticsLogger
import android.view.View
import androidx.lifecycle.viewModelScope
import app.databinding.CountrySearchBinding
import kotlinx.coroutines.launch
import nl.talririx.features.talvera.main.settings.TalveRaLicensePlateSettingsFragment
import nl.talririx.fmcore.models.data.sealed.ResultWrapper

class LicensePlateClickListener(
    private val binding: CountrySearchBinding,
    private val fragment: TalveRaLicensePlateSettingsFragment
) : View.OnClickListener {

    /**
     * Handles the click on the save button: stores the entered license plate and country
     * in the vehicle profile.
     */
    override fun onClick(view: View?) {
        val context = binding.rootView.context
        val analytics = AnalyticsLogger
        analytics.logEvent(context, "trip_logging_vehicle_license_plate_changed", emptyMap())
        binding.submitButton.startLoadingAnimation()
        val vehicleProfileViewModel = fragment.tripViewModel
        val string2 = fragment.licensePlateViewModel.licensePlate
        val i = binding.countryInput.countryCode
        val vehicleProfile = vehicleProfileViewModel.getVehicleProfile()
        val vehicleProfile2 = vehicleProfile
        // Because && binds tighter than ||, any nonzero country code takes this branch, and code 0
        // takes it only with an unchanged plate and country. For example, code 0 with a new plate
        // skips it and reaches the coroutine below.
        if (vehicleProfile2.licensePlate == string2 && vehicleProfile2.licensePlateCountry == i || i != 0) {
            vehicleProfileViewModel.updateVehicleProfileWithLicensePlate(i, string2)
            // Posts Error 999 so that observers of resultLiveData still receive a result on this
            // path.
            vehicleProfileViewModel.resultLiveData.postValue(
                ResultWrapper.Error(
                    999,
                    "Not requested"
                )
            )
            return
        }
        vehicleProfileViewModel.viewModelScope.launch {
            vehicleProfileViewModel.updateLicensePlate(string2, i)
        }
    }
}
