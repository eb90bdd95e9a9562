/*
 * Holds the parking settings screen state. Three flows are seeded from AppPreferences: suggestion
 * switch, notification switch and notification interval. A private state carries the vehicle
 * fields. uiState merges all four into one ParkingUiState. Each switch setter writes its
 * preference before its flow, so a read on the next construction sees the stored choice. Turning
 * notifications on may also send the user to the system screen for exact alarms.
 */
package settings

import android.app.AlarmManager
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import nl.talririx.models.enums.ActiveParkingNotificationTimes
import app.settings5.AppPreferences

class SettingsParkingViewModel @Inject constructor(
    val application: Application
) : ViewModel() {

    val parkingSuggestionEnabled = MutableStateFlow<Boolean>(
        AppPreferences.getBooleanPref(application, AppPreferences.parkingActiveSessionSuggestionEnabled)
    )
    val parkingNotificationEnabled = MutableStateFlow<Boolean>(
        AppPreferences.getBooleanPref(application, AppPreferences.parkingActiveSessionNotificationEnabled)
    )
    /**
     * The stored interval is kept as a long and mapped back to an enum value by fromTime.
     */
    val parkingInterval = MutableStateFlow<ActiveParkingNotificationTimes>(
        ActiveParkingNotificationTimes.fromTime(
            AppPreferences.getLongPref(application, AppPreferences.parkingActiveSessionNotificationInterval)
        )
    )

    /**
     * The parking alert's vehicle fields (plate, zone and vehicle type codes), which the combined
     * state carries on; its default ParkingUiState serves as uiState's value before the first combine.
     */
    private val parkingUiState = MutableStateFlow(ParkingUiState())

    /**
     * All four sources are MutableStateFlows and so always hold a value; the combine therefore
     * emits as soon as it is collected, and again on any change. It keeps the vehicle fields from
     * parkingUiState and overwrites the three switch fields. For example, setVehiclePlate("AB")
     * emits a new parkingUiState, and the combine yields a state with plate "AB" and the current
     * switch and interval values.
     */
    val uiState: StateFlow<ParkingUiState> = combine(
        parkingSuggestionEnabled,
        parkingNotificationEnabled,
        parkingInterval,
        parkingUiState,
    ) { parkingSuggestionsEnabled, parkingNotificationEnabled, parkingInterval, parkingUiState ->
        parkingUiState.copy(
            parkingNotificationEnabled = parkingNotificationEnabled,
            parkingInterval = parkingInterval,
            parkingSuggestionEnabled = parkingSuggestionsEnabled,
        )
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(2000L),
        initialValue = parkingUiState.value,
    )

    fun setParkingNotificationEnabled(enabled: Boolean) {
        AppPreferences.putBooleanPref(application, AppPreferences.parkingActiveSessionNotificationEnabled, enabled)
        parkingNotificationEnabled.value = enabled
        // Lazy, so the AlarmManager is only fetched when the check below reaches it: enabled is
        // true and the device runs Android 12 or later.
        val alarmManager by lazy { application.getSystemService(AlarmManager::class.java) }
        // Turning notifications off only stores and shows the new value; nothing here touches
        // alarms.
        if (enabled) {
            // From Android 12 on the user has to allow exact alarms in the system settings
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && !alarmManager.canScheduleExactAlarms()) {
                // The package URI points the settings screen at this app's own entry.
                val intent = Intent(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM, Uri.parse("package:${application.packageName}")).apply {
                    // The activity is started from the Application context rather than an
                    // Activity, which requires a new task.
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                application.startActivity(intent)
            }
        }
    }

    /** The suggestion switch: stored, then shown. */
    fun setParkingSuggestionEnabled(enabled: Boolean) {
        AppPreferences.putBooleanPref(application, AppPreferences.PARKING_SUGGESTION_ENABLED, enabled)
        parkingSuggestionEnabled.value = enabled
    }

    /**
     * Each setter replaces the whole value with a copy; a StateFlow skips values equal to the
     * current one, so setting the same text again triggers no combine.
     */
    fun setVehiclePlate(plate: String) { parkingUiState.value = parkingUiState.value.copy(vehiclePlate = plate) }
    fun setZoneCode(code: String) { parkingUiState.value = parkingUiState.value.copy(zoneCode = code) }
    fun setVehicleTypeCode(code: String) { parkingUiState.value = parkingUiState.value.copy(vehicleTypeCode = code) }

    /**
     * Defaults: both switches off, interval HOUR, and empty vehicle fields.
     */
    data class ParkingUiState(
        val parkingNotificationEnabled: Boolean = false,
        val parkingInterval: ActiveParkingNotificationTimes = ActiveParkingNotificationTimes.HOUR,
        val parkingSuggestionEnabled: Boolean = false,
        val vehiclePlate: String = "",
        val zoneCode: String = "",
        val vehicleTypeCode: String = "",
    )
}
