/*
 * Resolves and applies the app language. setLanguage normalizes the requested language and
 * persists its language and country codes. It updates the account user's locale when a user
 * exists, then reapplies the stored translations through the config launch task. For a non-null
 * request it also sets the AppCompat application locales. resolveFallbackLocale delegates to the
 * inherited resolveLocale.
 */
package language

import android.content.Context
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import androidx.preference.PreferenceManager
import app.account2.AccountManager
import app.config.ConfigLaunchTask
import app.progress.PrefKeys
import app.settings5.PreferenceKeys
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import language.Language
import locale.LocaleResolver
import nl.talririx.models.data.config.Translation

object LanguageManager: LocaleResolver() {
    override fun resolveFallbackLocale(appContext: Context): Language {
        return resolveLocale(appContext)
    }

    /**
     * Sets the app locale
     * @param context - context in which the caller is originating from. It could be Application Context
     * @param languageNewlyGiven - new language for which app locale has to be set in.
     */
    fun setLanguage(context: Context, languageNewlyGiven: Language?): Language {
        // Null and unsupported input both resolve to ENGLISH, so an unsupported language is stored
        // and applied as English.
        val language = if (languageNewlyGiven != null) {
            if (Language.isSupported(languageNewlyGiven)) languageNewlyGiven else Language.ENGLISH
        } else {
            Language.ENGLISH
        }

        PrefKeys.forceLocale.putString2(context, language.languageCode())
        PrefKeys.forceLocaleCountry.putString2(context, language.countryCode())

        (AccountManager.getInstance(context).user)?.updateLocale(language.localeString())

        val configLaunchTask = ConfigLaunchTask.FACTORY.getInstance(context)

        val translationsPref = PreferenceManager.getDefaultSharedPreferences(context)
        // When no translations are stored, the default value is serialized to JSON, so the parse
        // below always starts from a string.
        val translationsFromClonePref = translationsPref.getString(PreferenceKeys.translations.key, Gson().toJson(PreferenceKeys.translations.defaultValue))

        // A malformed string or a JSON null yields an empty list instead of an exception, so
        // applyTranslations always receives a list.
        val translations: ArrayList<Translation> = try {
            val parameterizedType = TypeToken.getParameterized(ArrayList::class.java, Translation::class.java).type
            Gson().fromJson(translationsFromClonePref, parameterizedType) ?: arrayListOf()

        } catch (e: Exception) {
            arrayListOf()
        }
        configLaunchTask.applyTranslations(translations, language)

        // This checks the raw argument. A null request persists English but leaves the application
        // locales unchanged, while an unsupported one sets the English locale.
        languageNewlyGiven?.let {
            val code = language.toLocale()
            val appLocale: LocaleListCompat = LocaleListCompat.create(code)
            AppCompatDelegate.setApplicationLocales(appLocale)
        }

        return language
    }
}
