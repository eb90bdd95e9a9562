package app.ble.viewmodels

import android.app.Application
import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.context.DotAnalyticsTracker
import app.dot.metrics.DotMenuMetric
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import nl.talririx.features.bledevices.models.enums.AlarmSounds
import nl.talririx.managers.ble.BleDeviceManager

/**
 * The warnings of the device settings (the first view model of DeviceActivity): a test alert
 * plays its sound on the connected device and shows its warning until the sound is over.
 */
class FirstViewModel @Inject constructor(
    application: Application,
    private val dotAnalyticsTracker: DotAnalyticsTracker,
) : ViewModel() {

    /** The device that plays and shows the warnings. */
    val warningView: BleDeviceManager = BleDeviceManager.getInstance(application)

    private val speedTrapVisible = MutableStateFlow(false)
    private val incidentVisible = MutableStateFlow(false)
    private val trafficJamVisible = MutableStateFlow(false)
    private val emergencyVehiclesVisible = MutableStateFlow(false)

    @Suppress("UNCHECKED_CAST")
    val uiState: StateFlow<WarningsUiState> = combine(
        speedTrapVisible,
        emergencyVehiclesVisible,
        trafficJamVisible,
        incidentVisible,
        WarningsUiStateCollector(5, null) as suspend (Boolean, Boolean, Boolean, Boolean) -> WarningsUiState
    ).stateIn(viewModelScope, SharingStarted.Eagerly, WarningsUiState(false, false, false, false))

    private fun visibility(type: WarningType) = when (type) {
        WarningType.SPEED_TRAP -> speedTrapVisible
        WarningType.INCIDENT -> incidentVisible
        WarningType.TRAFFIC_JAM -> trafficJamVisible
        WarningType.EMERGENCY_VEHICLES -> emergencyVehiclesVisible
    }

    fun setWarningVisible(type: WarningType, visible: Boolean) {
        visibility(type).value = visible
    }

    /** Plays [type]'s test alert on the device and shows its warning while the sound plays. */
    fun openAlert(context: Context, type: AlertType) {
        dotAnalyticsTracker.trackDotMenuMetric(type.metric)
        setWarningVisible(type.warning, true)
        warningView.playSound(type.sound, WarningDismissListener(this, type.warning))
    }

    /** Plays [page]'s alert sound, as a sample of the device's volume. */
    fun navigate(context: Context, page: Page) {
        warningView.playSound(page.sound) {}
    }

    enum class WarningType { SPEED_TRAP, INCIDENT, TRAFFIC_JAM, EMERGENCY_VEHICLES }

    enum class AlertType(val warning: WarningType, val sound: AlarmSounds, val metric: DotMenuMetric) {
        SPEED_TRAP(WarningType.SPEED_TRAP, AlarmSounds.CLUSTER_A, DotMenuMetric.WarningTestSpeedTrapMenu),
        INCIDENT(WarningType.INCIDENT, AlarmSounds.CLUSTER_D, DotMenuMetric.WarningTestIncidentMenu),
        TRAFFIC_JAM(WarningType.TRAFFIC_JAM, AlarmSounds.CLUSTER_F, DotMenuMetric.WarningTestTrafficJamMenu),
        EMERGENCY_VEHICLES(WarningType.EMERGENCY_VEHICLES, AlarmSounds.CLUSTER_G, DotMenuMetric.WarningTestAmbulanceMenu),
    }

    enum class Page(val sound: AlarmSounds) { SPEED_TRAP(AlarmSounds.CLUSTER_A) }

    /** Which test warnings are shown. */
    data class WarningsUiState(
        val speedTrap: Boolean,
        val incident: Boolean,
        val trafficJam: Boolean,
        val emergencyVehicles: Boolean,
    )
}
