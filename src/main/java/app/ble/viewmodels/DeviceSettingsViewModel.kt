/*
 * Backs the device settings screen by holding the connected device's version, connection flag,
 * battery, charging state, available update and serial number as separate flows. These are merged
 * with a preference-driven callout flag into one DeviceSettingsUIState. Starting values come from
 * preferences and BleDeviceManager at construction. The init block then subscribes to the device
 * event, battery, charging and firmware-update buses, whose handlers write into the same flows.
 * refreshConnectedDevice is the shared path that copies every detail from the connected device.
 * Popped back-stack entries are published through navigationTarget.
 */
package app.ble.viewmodels

import app.context.DotAnalyticsTracker
import android.app.Application
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.preference.PreferenceManager
import com.google.gson.Gson
import app.devicesettings.DeviceSettingsUiState
import app.eventbus.SubscriptionManager
import java.util.Stack
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import app.dot.metrics.DotMenuMetric
import nl.talririx.features.bledevices.models.data.TalririxDeviceChargingState
import nl.talririx.features.bledevices.models.data.update.BleDeviceUpdate
import nl.talririx.fmcore.data.enums.FMDeviceVersion
import nl.talririx.fmcore.models.eventbuses.DarkThemeFlow
import nl.talririx.managers.ble.BleDeviceManager
import nl.talririx.models.enums.DeviceBatteryStatus
import nl.talririx.models.eventbuses.busDeviceBatteryStatus
import nl.talririx.models.eventbuses.busDeviceChargingState
import nl.talririx.models.eventbuses.busDeviceEvents
import nl.talririx.models.eventbuses.busDfuEvents
import app.settings2.PreferencesStore
import app.settings5.PreferenceKeys
import update.DeviceUpdateChecker
import app.core.coroutines.isNotEmptyOrNull

class DeviceSettingsViewModel @Inject constructor(
    val application: Application,
    preferencesStore: PreferencesStore,
    val eventHandler: DotAnalyticsTracker
) : ViewModel() {

    private var subscriptions = SubscriptionManager()

    val backStack = MutableStateFlow(Stack<DeviceSettingsUiState>())
    val darkThemeState = MutableStateFlow(false)
    val isDarkThemeOverride = MutableStateFlow(false)
    /**
     * This is the same flow object as isDarkThemeOverride, not a copy, so a write through either
     * name is seen by both.
     */
    val isDarkTheme = isDarkThemeOverride

    /**
     * Runs after the theme flows above are initialised, which is the only state setDarkTheme
     * touches.
     */
    init {
        setDarkTheme(false)
    }

    val deviceVersion = MutableStateFlow(
        Gson().fromJson(
            PreferenceManager.getDefaultSharedPreferences(application).getString(
                PreferenceKeys.lastConnectedDeviceVersion.key,
                Gson().toJson(PreferenceKeys.lastConnectedDeviceVersion.defaultValue)
            ), FMDeviceVersion::class.java
        )
    )

    /**
     * Read once here and then rewritten by BleDeviceEventHandler after every device event.
     */
    val isConnected = MutableStateFlow(BleDeviceManager.getInstance(application).isDeviceConnected())

    val fmOneAutoStartEnabled = MutableStateFlow(PreferenceKeys.fmOneAutoStart.get(application))

    val batteryStatus = MutableStateFlow<DeviceBatteryStatus?>(null)

    val deviceUpdate = MutableStateFlow<BleDeviceUpdate?>(null)

    val serialNumber = MutableStateFlow<String?>(null)

    val chargingState = MutableStateFlow<TalririxDeviceChargingState?>(null)

    /**
     * This preference-backed flag decides whether the callout shows and is the seventh combine
     * input.
     */
    private val bleEventFlow = preferencesStore.showReportOnFmTwoCallout.flow()



    /**
     * With seven flows, combine hands over an array, so each element is cast back by position. The
     * flow order here must match the DeviceSettingsUIState constructor order.
     */
    val uiState = combine(
        deviceVersion,
        isConnected,
        batteryStatus,
        chargingState,
        deviceUpdate,
        serialNumber,
        bleEventFlow
    ) { arr ->
        DeviceSettingsUIState(
            arr[0] as FMDeviceVersion,
            arr[1] as Boolean,
            arr[2] as DeviceBatteryStatus?,
            arr[3] as TalririxDeviceChargingState?,
            arr[4] as BleDeviceUpdate?,
            arr[5] as String?,
            arr[6] as Boolean
        )
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5_000),
        initialValue = DeviceSettingsUIState(
            deviceVersion = FMDeviceVersion.ONE,
            isConnected = false,
            batteryState = null,
            chargingState = null,
            updateAvailable = null,
            versionNUmber = null,
            showCallOut = false
        )
    )


    val navigationTarget = MutableStateFlow<DeviceSettingsUiState>(DeviceSettingsUiState.Empty.INSTANCE)

    val navigationTargetFlow = navigationTarget

    /**
     * Pops the top entry and publishes it as the new target; when isNotEmptyOrNull reports no
     * entries, nothing changes.
     */
    fun navigateBack() {
        if (backStack.value.isNotEmptyOrNull()) {
            navigationTarget.value = backStack.value.pop()
        }
    }

    fun postEvent(value: DotMenuMetric) {
        eventHandler.trackDotMenuMetric(value)
    }

    /**
     * True forces dark. False does not force light; it copies the app-wide DarkThemeFlow value, so
     * false with a dark app theme still yields true.
     */
    fun setDarkTheme(isDarkTheme: Boolean) {
        if (isDarkTheme) {
            isDarkThemeOverride.value = true
            return
        }
        isDarkThemeOverride.value = DarkThemeFlow.darkThemeFlow.value
    }

    fun openUrl(url: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        // NEW_TASK is needed because the activity is started from the application context, not
        // from an activity.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        application.startActivity(intent)
    }

    /**
     * Returns without touching any flow when no device is connected. A null serial leaves the
     * previous serialNumber in place while the other fields still update.
     */
    fun refreshConnectedDevice() {
        val info = BleDeviceManager.getInstance(application).connectedDeviceInfo ?: return
        val serial = info.serialNumber
        if (serial != null) {
            // Version TWO trims trailing whitespace, and other versions keep the last 15
            // characters, e.g. a 20-character serial becomes "S/N: " plus its final 15.
            serialNumber.value = String.format("S/N: %s", if (info.version == FMDeviceVersion.TWO) { serial.trimEnd() } else { serial.takeLast(15) })
        }
        deviceVersion.value = info.version
        batteryStatus.value = info.batteryStatus
        chargingState.value = info.chargingStatus
        deviceUpdate.value = DeviceUpdateChecker.getAvailableUpdate(application, info)
    }

    init {
        // The lazy dialog is created but never read, so the dialog itself is never built.
        lazy(DeferredAction(data = this, kind = 0))
        // Fills the flows from the current device before any bus event can arrive.
        refreshConnectedDevice()
        // Connection events go to BleDeviceEventHandler, which refreshes details or restores the
        // stored version, then re-reads isConnected.
        subscriptions.add(busDeviceEvents.subscribe(BleDeviceEventHandler(viewModel = this@DeviceSettingsViewModel)))
        subscriptions.add(busDeviceBatteryStatus.subscribe { batteryStatus.value = it })
        subscriptions.add(busDeviceChargingState.subscribe { chargingState.value = it })
        busDfuEvents.subscribe(DfuEventHandler(this@DeviceSettingsViewModel, 0)::invoke)
    }

    /**
     * versionNUmber carries the formatted serial string, not a firmware version.
     */
    data class DeviceSettingsUIState(
        val deviceVersion: FMDeviceVersion,
        val isConnected: Boolean,
        val batteryState: DeviceBatteryStatus?,
        val chargingState: TalririxDeviceChargingState?,
        val updateAvailable: BleDeviceUpdate?,
        val versionNUmber: String?,
        val showCallOut: Boolean
    )
}
