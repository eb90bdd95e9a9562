/*
 * Backs the trip-logging settings screen. It exposes the vehicle profile from
 * VehicleProfileRepository, a flag for the device-type sheet, and the account's trip-history
 * device type. The device type is fetched in viewModelScope as soon as the view model is created,
 * and profile saves go straight to the repository.
 */
package app.talvera.settings

import account2.AccountRepository
import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.LiveData
import nl.talririx.fmcore.data.model.vehicle.BaseVehicleProfile
import androidx.lifecycle.viewModelScope
import app.core.coroutines.getLocalizedContext
import app.triphistory2.TripHistoryDeviceActions
import app.talvera.repository.VehicleProfileRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import nl.talririx.features.talvera.model.TripHistoryDeviceType

class TalveRaSettingsViewModel
@Inject
constructor(val application: Application, val accountRepository: AccountRepository) : ViewModel() {
  val talveRaManager: VehicleProfileRepository = VehicleProfileRepository.getInstance(application)
  /** The trip-logging vehicle profile, as the settings screen observes it. */
  val tripStateFlow: LiveData<BaseVehicleProfile> = talveRaManager.vehicleProfiles

  /** Whether the device-type sheet is shown (the device row opens it, the sheet closes it). */
  @JvmField
  val enabledState = MutableStateFlow(false)
  // enabled and showDeviceTypeSheet both point at enabledState, so a write through any of the
  // three changes the same flow.
  val enabled = enabledState
  val showDeviceTypeSheet: MutableStateFlow<Boolean> get() = enabledState

  // Stays Phone until a fetch returns a non-null type.
  private val deviceTypeState = MutableStateFlow<TripHistoryDeviceType>(TripHistoryDeviceType.Phone)
  val deviceType = deviceTypeState

  init {
    viewModelScope.launch { this@TalveRaSettingsViewModel.fetchDeviceType() }
  }

  suspend fun saveVehicleProfile(profile: BaseVehicleProfile) = talveRaManager.saveVehicleProfile(profile)

  // A successful null result leaves the current type unchanged, and a failure closes the
  // device-type sheet by setting enabledState to false.
  suspend fun fetchDeviceType() {
    TripHistoryDeviceActions.fetchTripHistoryDevice(getLocalizedContext(application), accountRepository).fold(
      onSuccess = { deviceType -> if (deviceType != null) deviceTypeState.value = deviceType },
      onFailure = { enabledState.value = false }
    )
  }
}
