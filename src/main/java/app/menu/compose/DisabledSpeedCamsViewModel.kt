package app.menu.compose

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.config2.ReportCache
import app.core.coroutines.launchInScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import nl.talririx.fmcore.data.model.reports.SpeedCam
import nl.talririx.fmcore.data.model.reports.SpeedCamType
import javax.inject.Inject

/**
 * ViewModel responsible for managing the state related to disabled speed cameras.
 *
 * It provides a [StateFlow] representing the UI state to display lists of disabled speed cameras,
 * recently passed speed cameras, and the mute settings for speed cameras related to traffic and truckers.
 *
 * @param application The Android [Application] instance used for accessing application-wide resources.
 */
class DisabledSpeedCamsViewModel @Inject constructor(val application: Application) : ViewModel() {

    /**
     * Data class representing the UI state of the disabled speed cameras screen.
     *
     * @property disabledSpeedCams A list of [SpeedCam] representing the speed cameras that are turned off.
     * @property recentSpeedCams A list of [SpeedCam] representing the recently passed speed cameras.
     * @property speedCamsTraffic A boolean indicating whether speed cameras for traffic are muted.
     * @property speedCamsTruckers A boolean indicating whether speed cameras for truckers are muted.
     */
    data class DisabledSpeedCamsUIState(
        val disabledSpeedCams: List<SpeedCam> = emptyList(),
        val recentSpeedCams: List<SpeedCam> = emptyList(),
        val speedCamsTraffic: Boolean = false,
        val speedCamsTruckers: Boolean = false,
    )

    /**
     * Starts empty and is filled by UpdateDisabledSpeedCamsAction in init. Until then the screen
     * shows the "none muted" placeholder.
     */
    val disabledSpeedCams = MutableStateFlow<List<SpeedCam>>(emptyList())
    /**
     * A one-time snapshot of ReportCache taken at construction. Later cache changes do not reach
     * this flow.
     */
    private val recentSpeedCams =
        MutableStateFlow(ReportCache.speedCamReports.values.toList())

    /**
     * Index 0 is traffic and 1 is truckers, read once at construction. The screen uses the same
     * indices when toggling.
     */
    val speedCamsTraffic = MutableStateFlow(SpeedCamType.isMutedCategory(application, 0))
    val speedCamsTruckers = MutableStateFlow(SpeedCamType.isMutedCategory(application, 1))

    /**
     * A [StateFlow] that holds the current UI state of the ViewModel.
     *
     * This flow dynamically updates whenever there are changes in the underlying state flows:
     * - disabledSpeedCams
     * - recentSpeedCams
     * - speedCamsTraffic
     * - speedCamsTruckers
     */
    val uiState: StateFlow<DisabledSpeedCamsUIState>

    init {

        /**
         * Built from the current flow values, so uiState.value is correct before combine has
         * emitted.
         */
        val initialState = DisabledSpeedCamsUIState(
            disabledSpeedCams = disabledSpeedCams.value,
            recentSpeedCams = recentSpeedCams.value,
            speedCamsTraffic = speedCamsTraffic.value,
            speedCamsTruckers = speedCamsTruckers.value,
        )

        /**
         * WhileSubscribed(2000) keeps combine running for 2 seconds after the last collector
         * stops, for example across a configuration change. After that it restarts, while the last
         * value stays cached.
         */
        uiState =
            combine(
                disabledSpeedCams,
                recentSpeedCams,
                speedCamsTraffic,
                speedCamsTruckers) { disabledSpeedCams, recentSpeedCams, speedCamsTraffic, speedCamsTruckers ->
                return@combine DisabledSpeedCamsUIState(
                    disabledSpeedCams = disabledSpeedCams,
                    recentSpeedCams = recentSpeedCams,
                    speedCamsTraffic = speedCamsTraffic,
                    speedCamsTruckers = speedCamsTruckers,
                )
            }.stateIn(
                viewModelScope,
                SharingStarted.WhileSubscribed(2000),
                initialState
            )

        /**
         * Loaded on IO so the constructor does not block. The result arrives asynchronously
         * through disabledSpeedCams.
         */
        launchInScope(Dispatchers.IO) {
            UpdateDisabledSpeedCamsAction(viewModel = this@DisabledSpeedCamsViewModel).run()
        }
    }
}
