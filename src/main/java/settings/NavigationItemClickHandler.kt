/*
 * Applies the language at the tapped index of allLanguages, re-resolves currentLanguage from the
 * application, resets the list to defaults and then calls onComplete; the label argument is
 * unused.
 */
package settings

import language.LanguageManager
import locale.LocaleResolver
import language.Language

class NavigationItemClickHandler(private val viewModel: LanguageSettingsViewModel, private val onComplete: () -> Unit) : Function2<String, Int, Unit>{
    override fun invoke(label: String, index: Int) {
        val language = viewModel.allLanguages.value[index]
        LanguageManager.setLanguage(viewModel.application, language)
        viewModel.currentLanguage.value = LocaleResolver.resolveLocale(viewModel.application)
        viewModel.allLanguages.value = Language.Companion.defaults()
        onComplete()
    }
}
