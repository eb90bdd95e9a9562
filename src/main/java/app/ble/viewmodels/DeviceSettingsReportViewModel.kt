/*
 * Holds which report type each of the two device buttons triggers and exposes both as one UI
 * state. Each side starts from its stored preference JSON. The setters replace only the in-memory
 * flow values. combine merges the two flows, and stateIn keeps the merged state in viewModelScope
 * while anything collects it.
 */
package app.ble.viewmodels

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.preference.PreferenceManager
import com.google.gson.Gson
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import nl.talririx.features.bledevices.models.enums.DeviceReportTypes
import app.settings5.PreferenceKeys

class DeviceSettingsReportViewModel @Inject constructor(
    application: Application
) : ViewModel() {
    /**
     * If the key is missing, the default value is serialised and parsed back, so either way a
     * DeviceReportTypes comes out.
     */
    private val leftReportState = MutableStateFlow(
        Gson().fromJson(
            PreferenceManager.getDefaultSharedPreferences(application).getString(
                PreferenceKeys.fmTwoLeftButton.key,
                Gson().toJson(PreferenceKeys.fmTwoLeftButton.defaultValue)
            ), DeviceReportTypes::class.java
        )
    )

    private val rightReportState = MutableStateFlow(
        Gson().fromJson(
            PreferenceManager.getDefaultSharedPreferences(application).getString(
                PreferenceKeys.fmTwoRightButton.key,
                Gson().toJson(PreferenceKeys.fmTwoRightButton.defaultValue)
            ), DeviceReportTypes::class.java
        )
    )

    /** A report type picked for the left (or right) button, as stored in its preference. */
    fun setLeftReportState(report: DeviceReportTypes) {
        leftReportState.value = report
    }

    /**
     * Like the left setter, this changes only the in-memory flow that feeds uiState.
     */
    fun setRightReportState(report: DeviceReportTypes) {
        rightReportState.value = report
    }

    /**
     * These defaults only show in the stateIn initial value until combine first emits; after that
     * both fields come from the preference-seeded flows.
     */
    data class DeviceSettingsReportUIState(
        val leftReport: DeviceReportTypes = DeviceReportTypes.SPEED_TRAP,
        val rightReport: DeviceReportTypes = DeviceReportTypes.DANGEROUS_SITUATION
    )

    /**
     * WhileSubscribed(5_000) keeps combine running five seconds after the last collector leaves,
     * so a short gap such as a configuration change does not restart it.
     */
    val uiState = combine(
        leftReportState,
        rightReportState
    ) { leftReport, rightReport ->
        DeviceSettingsReportUIState(
            leftReport = leftReport,
            rightReport = rightReport
        )
    }.stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(5_000),
        DeviceSettingsReportUIState()
    )
}
