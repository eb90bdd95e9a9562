/*
 * Turns a device type choice into a save that runs in the view model's own scope, so the work is
 * not cancelled when the composition goes away.
 */
package features.dash.onboarding

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import nl.talririx.features.dash.onboarding.DashOnboardingActivity
import nl.talririx.features.talvera.model.TripHistoryDeviceType

class TalveRaTypeCallback(val activity: DashOnboardingActivity) : (TripHistoryDeviceType) -> Unit {

    override fun invoke(type: TripHistoryDeviceType) {
        val viewModel = activity.viewModel
        viewModel.viewModelScope.launch {
            talveRaTypeChangedCoroutine(viewModel, type)
        }
    }

}
