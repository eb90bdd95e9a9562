/*
 * Holds the state of the settings screens. Eight flows, from preferences, pro status, a permission
 * check and local fields, are merged into one SettingsHomeUIState stream. Sub-screen navigation is
 * kept as a current NavItem plus a stack of earlier screens, changed through navigateTo and
 * navigateBack.
 */
package settings

import android.app.Application
import android.os.Build
import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core.coroutines.isNotEmptyOrNull
import app.settings.navigation.NavItem
import app.launcher.factory.ToastManager
import app.settings2.PreferencesStore
import app.settings5.AutoStartHelper
import app.vehicle.VehicleProfileStore
import app.permissions.PermissionChecker
import pro.ProStatusProvider
import nl.talririx.fmcore.data.model.vehicle.BaseVehicleProfile
import nl.talririx.fmcore.data.model.vehicle.CarVehicleProfile
import nl.talririx.models.enums.NightModeTypes
import nl.talririx.models.enums.SoundPacks
import java.util.Stack
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class SettingsViewModel @Inject constructor(
    val application: Application,
    val proStatusProvider: ProStatusProvider,
    val settingsRepository: PreferencesStore,
    toastManager: ToastManager
) : ViewModel() {

    val permissionChecker = PermissionChecker

    val toastEvents = toastManager.alertState

    val profileManager: VehicleProfileStore = VehicleProfileStore.getInstance(application)
    private val nightModeState: MutableStateFlow<NightModeTypes> = MutableStateFlow(
        NightModeTypes.getCurrentNightmodeType(application)
    )
    /**
     * Like nightModeState, these start from a value read once at construction. Because they are
     * public MutableStateFlows, values that callers set reach uiState.
     */
    val vehicleProfileState = MutableStateFlow(profileManager.currentProfile)
    val proStatusState = MutableStateFlow(
        proStatusProvider.isPro(application)
    )

    /**
     * Both debug flows come from the store entries that debugModeChangeSuspend writes, so the view
     * model keeps no local copy of debug mode.
     */
    val debugModeFlow: Flow<Boolean> = settingsRepository.debugModeEnabled.flow()

    val alwaysShowDebugFlow: Flow<Boolean> = settingsRepository.debugModeEnabledOnce.flow()

    val developerState = MutableStateFlow(AutoStartHelper.isEmployeeAccount(application))

    private val bannerElbeNiaState = MutableStateFlow<BannerElbeNia?>(null)

    /**
     * POST_NOTIFICATIONS is a runtime permission only from Android 13 (TIRAMISU), so older
     * versions count as enabled. The check runs only once, here.
     */
    val notificationsEnabledState: MutableStateFlow<Boolean> = MutableStateFlow(
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) permissionChecker.check(
            application,
            "android.permission.POST_NOTIFICATIONS"
        ) else true
    )

    /**
     * With eight flows, combine passes an array in the order listed, so values[0] to values[7] and
     * their casts must keep this order. It emits only after every flow has a value, and until then
     * the SettingsHomeUIState defaults are shown. WhileSubscribed without a timeout stops
     * collecting as soon as the last subscriber leaves.
     */
    val uiState: StateFlow<SettingsHomeUIState> = combine(
        nightModeState,
        vehicleProfileState,
        proStatusState,
        debugModeFlow,
        alwaysShowDebugFlow,
        developerState,
        bannerElbeNiaState,
        notificationsEnabledState
    ) { values ->
        SettingsHomeUIState(
            nightModeTypes = values[0] as NightModeTypes,
            currentVehicleType = values[1] as BaseVehicleProfile,
            isPro = values[2] as Boolean,
            isDebug = values[3] as Boolean,
            alwaysShowDebug = values[4] as Boolean,
            isDeveloper = values[5] as Boolean,
            bannerElbeNia = values[6] as BannerElbeNia?,
            alertsActive = values[7] as Boolean
        )
    }.stateIn(
        scope = viewModelScope,
        started = kotlinx.coroutines.flow.SharingStarted.WhileSubscribed(),
        initialValue = MutableStateFlow(SettingsHomeUIState()).value
    )

    /**
     * The extras SettingsActivity was started (or re-started) with; they name the sub-screen to
     * open.
     */
    @JvmField
    val navigationRequest = MutableStateFlow<Bundle?>(null)
    val navigationRequests = navigationRequest.asStateFlow()


    /**
     * Navigation state backed by a stack of previous screens.
     */
    private val screenState = MutableStateFlow<NavItem>(NavItem.Home.INSTANCE)
    val currentScreen: StateFlow<NavItem> = screenState
    val screenStack = MutableStateFlow<Stack<NavItem>>(Stack())

    /**
     * The current screen is pushed only when the target differs. For example, Home then A then B
     * leaves the stack as [Home, A], and calling navigateTo(B) again changes nothing.
     */
    fun navigateTo(state: NavItem) {
        if (screenState.value != state) {
            screenStack.value.push(screenState.value)
        }
        screenState.value = state
    }

    /**
     * Pops only when the stack has entries and otherwise does nothing. From B with the stack
     * [Home, A], it shows A and leaves [Home]. The Stack instance is changed in place.
     */
    fun navigateBack(): Unit {
        if (screenStack.value.isNotEmptyOrNull()) {
            val lastItem = screenStack.value.pop()
            screenState.value = lastItem
        }
    }


    /**
     * Whether the banner is shown.
     */
    private val showBannerState = MutableStateFlow(false)
    val showBanner: StateFlow<Boolean> = showBannerState

    /** The employee debug switch flips debug mode (the switch shows the stored value). */
    fun onDebugModeCheckChanged(checked: Boolean) {
        // The save runs in viewModelScope, so it is cancelled if the view model is cleared before
        // it finishes.
        viewModelScope.launch { debugModeChangeSuspend() }
    }

    fun setBannerVisible(visible: Boolean) {
        showBannerState.value = visible
    }


    /**
     * A sound pack and whether a banner is shown for it.
     *
     * @param elbeNia - The sound pack
     * @param showBanner - True if the banner should be shown, False otherwise.
     */
    data class BannerElbeNia(
        val elbeNia: SoundPacks,
        val showBanner: Boolean
    )

    data class SettingsHomeUIState(
        val nightModeTypes: NightModeTypes = NightModeTypes.AUTOMATIC,
        val currentVehicleType: BaseVehicleProfile = CarVehicleProfile(),
        val isPro: Boolean = false,
        val isDebug: Boolean = false,
        val alwaysShowDebug: Boolean = false,
        val isDeveloper: Boolean = false,
        val bannerElbeNia: BannerElbeNia? = null,
        val alertsActive: Boolean = true
    )
}
