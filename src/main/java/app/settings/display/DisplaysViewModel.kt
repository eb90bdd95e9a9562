/*
 * Holds the display settings screen's state: flows for pro status and night mode are seeded from
 * the application and merged into one read-only uiState. DisplaysLifecycleObserver writes new
 * values into both on resume, and each write yields a new DisplayUIState.
 */
package app.settings.display

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import nl.talririx.models.enums.NightModeTypes
import app.guard.ContextGuard

@HiltViewModel
class DisplaysViewModel @Inject constructor(
    val app: Application,
    val proStatusProvider: ContextGuard
) : ViewModel() {
    val proState = MutableStateFlow(proStatusProvider.allows(app))
    val nightModeState = MutableStateFlow(NightModeTypes.getCurrentNightmodeType(app))

    /**
     * Until the first collector starts it, uiState holds the default state (not pro, AUTOMATIC)
     * rather than the seeded values; collection stops 5 seconds after the last subscriber leaves.
     */
    val uiState = combine(
        proState,
        nightModeState
    ) { isPro, nightModeTypes ->
        DisplayUIState(
            isPro = isPro,
            nightModeTypes = nightModeTypes
        )
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5_000),
        initialValue = DisplayUIState()
    )

    data class DisplayUIState(
        val isPro: Boolean = false,
        val nightModeTypes: NightModeTypes = NightModeTypes.AUTOMATIC
    )
}
