/*
 * Builds the language screen's UI state from the current language and the list.
 */
package settings

import language.Language

class LanguageSettingsUiStateCollector {
    suspend operator fun invoke(language: Language, it: List<Language>) =
        LanguageSettingsViewModel.LanguageSettingsUIState(language, it)
}
