package app.settings.extra

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.guard.ContextGuard
import app.settings2.PreferencesStore
import app.settings5.AutoStartHelper
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import javax.inject.Inject

@HiltViewModel
class SettingsAdvancedViewModel @Inject constructor(
    val application: Application,
    val proStatusProvider: ContextGuard,
    val settingsSource: PreferencesStore
) : ViewModel() {
    /**
     * Whether or not to show the extra functions.
     */
    val showExtraFunctions: Boolean = AutoStartHelper.hasExtraFunctions(application)
    /**
     * Seeded by a synchronous access check when the view model is built; AdvancedCallback
     * refreshes it on each resume.
     */
    val proStatus: MutableStateFlow<Boolean> = MutableStateFlow(proStatusProvider.allows(application))

    init {
        val uiState = MutableStateFlow(AdvancedUIState())
        // Maps each proStatus value into AdvancedUIState. The incoming state is ignored, so isPro
        // only ever mirrors proStatus.
        combine(
            proStatus,
            uiState,
            ::uiStateCollector
        ).stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(),
            initialValue = uiState.value
        )
    }

    /**
     * Emits the confirmExit preference, which the screen binds to the exit-alert switch.
     */
    val isProFlow: Flow<Boolean> = settingsSource.confirmExit.flow()

    /**
     * Combines the relevant flows into a single [AdvancedUIState].
     */
    private suspend fun uiStateCollector(flag: Boolean, state: AdvancedUIState): SettingsAdvancedViewModel.AdvancedUIState {
        return AdvancedUIState(
            isPro = flag
        )
    }

    /**
     * The structure this ViewModel uses for its UI.
     *
     * @property isPro Whether or not the current user has access to Pro features.
     */
    data class AdvancedUIState(
        val isPro: Boolean = false
    )

}
