/*
 * Holds the onboarding state for the dash feature, read from preferences, the signed-in user and
 * an entitlement check. Most values are read once when the object is created. Construction also
 * starts two coroutines in viewModelScope: one fetches the trip-history device, and the other
 * works out canContinue. deviceTypeFlow turns a Boolean preference into a device type each time it
 * is collected.
 */
package features.dash.onboarding

import app.account2.AccountManager
import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import app.core.coroutines.getLocalizedContext
import nl.talririx.features.talvera.model.TripHistoryDeviceType
import app.settings2.PreferencesStore
import account2.AccountRepository
import app.settings5.PreferenceKeys
import app.triphistory2.TripHistoryDeviceActions
import app.talvera.support.TalveRaHelper
import javax.inject.Inject

class DashOnboardingViewModel @Inject constructor(
    val application: Application,
    val container: PreferencesStore,
    val accountRepository: AccountRepository,
) : ViewModel() {
    /**
     * Both of these flags are read once at construction and are not refreshed later.
     */
    val isDashAvailable = PreferenceKeys.motionAutoStart.isEnabled(application)
    val isPhoneAvailable = PreferenceKeys.motionAutoStartBg.isEnabled(application)
    /**
     * Only the starting value comes from the entitlement check, and nothing here updates it
     * afterwards.
     */
    val permissionState = MutableStateFlow(TalveRaHelper.hasTalveRaEntitlement(application))
    val parkingEnabledFlow: MutableStateFlow<Boolean>
    val parkingEnabled: StateFlow<Boolean>
    val dashEnabledFlow: Flow<Boolean> = container.dashModeAutostartDisabled.flow()
    val phoneEnabledFlow: Flow<Boolean> = container.dashModeAllWarningsDisabled.flow()
    val deviceTypeFlow: DeviceTypeFlow
    /**
     * This has to be declared above init, because Kotlin runs initializers in the order they
     * appear and init writes to it.
     */
    val canContinueFlow = MutableStateFlow(false)
    val canContinue: StateFlow<Boolean> = canContinueFlow

    init {
        // If no user is signed in, this falls back to false.
        parkingEnabledFlow = MutableStateFlow(
            AccountManager.getInstance(application).user?.isParkingEnabled ?: false
        )
        parkingEnabled = parkingEnabledFlow
        deviceTypeFlow = DeviceTypeFlow(container.useTripHistoryOnDash.flow())

        // The two launches run independently, and neither one waits for the other.
        viewModelScope.launch {
            loadAccount()
        }
        viewModelScope.launch {
            // `or` evaluates all three operands. For example, with Bluetooth autostart off, the
            // dash flag on and the phone flag off, the result is false or true or false, which is
            // true.
            val canContinue = container.bluetoothAutoStartEnabled.get() or isDashAvailable or isPhoneAvailable
            canContinueFlow.value = canContinue
        }
    }

    /**
     * This fetches the trip-history device with a localized context. The result is not stored in
     * this class.
     */
    suspend fun loadAccount() {
        val context = application.getLocalizedContext()
        val accountRepository = this.accountRepository
        TripHistoryDeviceActions.fetchTripHistoryDevice(context, accountRepository)
    }

    /**
     * This is a cold Flow, so each call to collect starts a new collection of the upstream
     * preference flow.
     */
    class DeviceTypeFlow(
        private val upstream: Flow<Boolean>,
    ) : Flow<TripHistoryDeviceType> {
        override suspend fun collect(collector: FlowCollector<TripHistoryDeviceType>) {
            upstream.collect(
                DeviceTypeFlowCollector(collector)
            )
        }

        class DeviceTypeFlowCollector(
            private val downstream: FlowCollector<TripHistoryDeviceType>
        )  : FlowCollector<Boolean> {
            /**
             * Each value is mapped one to one, so an upstream sequence of true, false gives Dash,
             * Phone.
             */
            override suspend fun emit(value: Boolean) {
                downstream.emit(if (value) TripHistoryDeviceType.Dash else TripHistoryDeviceType.Phone)
            }
        }
    }
}
