package settings

import android.app.Application
import androidx.lifecycle.ViewModel
import app.progress.PrefKeys
import app.vehicle.VehicleProfileStore
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import nl.talririx.fmcore.data.model.vehicle.BaseVehicleProfile
import nl.talririx.fmcore.data.model.vehicle.CarVehicleProfile
import nl.talririx.fmcore.models.enums.UserPin

/**
 * extraOptionsEnabled is true only for a CarVehicleProfile.
 */
@HiltViewModel
class MyVehicleViewModel @Inject constructor(
    private val application: Application
) : ViewModel() {

    /**
     * The store is read again on every refreshState, so later profile changes are picked up there.
     */
    private val preferences = VehicleProfileStore.getInstance(application)

    /**
     * Taken once at construction and used only to seed the first UI state.
     */
    private val currentVehicleState = MutableStateFlow<BaseVehicleProfile>(preferences.currentProfile)

    /**
     * A profile with no trailer value counts as trailer disabled.
     */
    private val currentTrailerState = MutableStateFlow(value = preferences.currentProfile.isTrailerEnabled ?: false)

    /**
     * With no stored pin the white default is used; a stored name that matches no UserPin constant
     * makes valueOf throw.
     */
    private val mutableUIState = MutableStateFlow(
        value = MyVehicleUIState(
            myVehicleProfile = currentVehicleState.value,
            userPin = UserPin.valueOf(value = PrefKeys.currentUserPin.getString(application)
                ?: UserPin.DEFAULT_USER_PIN_WHITE.name),
            trailerEnabled = currentTrailerState.value,
            extraOptionsEnabled = preferences.currentProfile is CarVehicleProfile
        )
    )

    // Public immutable StateFlow for the UI
    val uiState: StateFlow<MyVehicleUIState> = mutableUIState.asStateFlow()

    /**
     * Rebuilds the whole state from storage. StateFlow skips values equal to the current one, so
     * an unchanged profile emits nothing.
     */
    fun refreshState() {
        mutableUIState.value = MyVehicleUIState(
            myVehicleProfile = preferences.currentProfile,
            userPin = UserPin.valueOf(value = PrefKeys.currentUserPin.getString(application)
                ?: UserPin.DEFAULT_USER_PIN_WHITE.name),
            trailerEnabled = preferences.currentProfile.isTrailerEnabled ?: false,
            extraOptionsEnabled = preferences.currentProfile is CarVehicleProfile
        )
    }

    /** The store, the profile and the UI state as the vehicle type handler reaches them. */
    internal val vehicleRepository: VehicleProfileStore get() = preferences
    internal val vehicleProfileState: MutableStateFlow<BaseVehicleProfile> get() = currentVehicleState
    internal val uiStateFlow: MutableStateFlow<MyVehicleUIState> get() = mutableUIState

    /** The trailer/caravan switch: stored on the current profile, which its listeners are told of, then shown. */
    fun onTrailerCaravanToggleChanged(enabled: Boolean) {
        val profile = preferences.currentProfile
        profile.setTrailerValue(enabled)
        preferences.saveProfiles(listOf(profile))
        preferences.switchVehicleProfile(profile)
        currentTrailerState.value = enabled
        mutableUIState.value = mutableUIState.value.copy(trailerEnabled = enabled)
    }

    /**
     * Data class representing the UI state of the My Vehicle screen.
     *
     * @property myVehicleProfile The vehicle profile.
     * @property userPin The user's map pin.
     * @property trailerEnabled Whether trailer is enabled.
     * @property extraOptionsEnabled Whether extra options are enabled.
     */
    data class MyVehicleUIState(
        val myVehicleProfile: BaseVehicleProfile,
        val userPin: UserPin,
        val trailerEnabled: Boolean,
        val extraOptionsEnabled: Boolean
    )
}
