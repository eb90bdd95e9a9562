/*
 * Controls whether a report sheet is shown. `show` stores the report parameters together with a
 * close callback. `hide` runs that callback and then marks the sheet hidden. Observers read the
 * state only through the read-only `uiState` flow.
 */
package bledevices.ui

import android.app.Application
import androidx.lifecycle.ViewModel
import app.prefs.PrefKey
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import nl.talririx.features.bledevices.models.enums.DeviceReportTypes

class DeviceGalsaFenViewModel @Inject constructor(
    val application: Application,
) : ViewModel() {

    /**
     * Holds every `DeviceReportTypes` value in declaration order.
     */
    val reportTypes = DeviceReportTypes.values()

    private val _uiState = MutableStateFlow(
        DeviceSettingsGalsaFenUIState(
            state = ViewState.Initial,
            onCloseCallback = {}
        )
    )
    val uiState = _uiState.asStateFlow()

    init {
        // The flow already starts as `Initial`, so this assignment leaves the state as it is.
        _uiState.value = _uiState.value.copy(state = ViewState.Initial)
    }

    fun hide() {
        // The callback runs before the state changes to Hidden. Before any call to `show`, this is
        // the empty no-op callback.
        _uiState.value.onCloseCallback()
        _uiState.value = _uiState.value.copy(state = ViewState.Hidden)
    }

    /**
     * Each call replaces the stored close callback. An earlier callback is dropped without being
     * run.
     */
    fun show(reportType: DeviceReportTypes, isBlueButton: Boolean, analytic: String, sharedPreferences: PrefKey<*>, onClose: () -> Unit) {
        _uiState.value = _uiState.value.copy(
            state = ViewState.Show(
                reportType = reportType,
                isBlueButton = isBlueButton,
                analytic = analytic,
                sharedPreferences = sharedPreferences
            ),
            onCloseCallback = onClose
        )
    }

    sealed class ViewState {
        object Hidden : ViewState()
        object Initial : ViewState()

        data class Show(
            val reportType: DeviceReportTypes,
            val isBlueButton: Boolean,
            val analytic: String,
            val sharedPreferences: PrefKey<*>,
        ) : ViewState()
    }
    data class DeviceSettingsGalsaFenUIState(
        val state: ViewState,
        val onCloseCallback: () -> Unit,
    )
}
