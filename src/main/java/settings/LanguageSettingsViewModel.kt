/*
 * Holds the current language and the available languages in two mutable flows and combines them
 * into one UI state stream for the screen.
 */
package settings

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import locale.LocaleResolver
import language.Language

class LanguageSettingsViewModel @Inject constructor(
    val application: Application,
) : ViewModel() {

    data class LanguageSettingsUIState(
        val currentLanguage: Language,
        val allLanguages: List<Language>,
    )

    /**
     * This is seeded once from the locale resolver; later writes reach uiState through the
     * combine.
     */
    val currentLanguage = MutableStateFlow(LocaleResolver.resolveLocale(application))
    val allLanguages = MutableStateFlow(Language.allLanguages())
    /**
     * The combine runs only while uiState has a subscriber, and the initial value is built from
     * both flows directly, so uiState has a value before the first emission.
     */
    val uiState: StateFlow<LanguageSettingsUIState> = combine(
        currentLanguage,
        allLanguages,
        LanguageSettingsUiStateCollector()::invoke
    ).stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(),
        MutableStateFlow(LanguageSettingsUIState(currentLanguage.value, allLanguages.value)).value
    )
}
