/*
 * Chooses the app's Language and, below Android 13, wraps a context whose configuration uses a
 * language from resolveFallbackLocale. From Android 13 resolveLocale uses the per-app locales, or
 * else the configuration locales, and earlier versions read a forced language and country from
 * preferences. The base resolveFallbackLocale throws, so createLocalizedContext below Android 13
 * needs a subclass that overrides it.
 */
package locale

import android.app.LocaleManager
import android.content.Context
import android.content.ContextWrapper
import android.os.Build
import android.os.LocaleList
import android.text.TextUtils
import app.progress.PrefKeys
import java.util.Locale
import language.Language

open class LocaleResolver {
  open fun resolveFallbackLocale(context: Context): Language {
    throw NullPointerException()
  }

  fun createLocalizedContext(context: Context): ContextWrapper {
    // From Android 13 the context is only wrapped, and its configuration is left as it is.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
      return ContextWrapper(context)
    }
    val language = resolveFallbackLocale(context)

    val configuration = context.resources.configuration
    configuration.setLocale(language.toLocale())

    val localeList = LocaleList(language.toLocale())
    // LocaleList.setDefault changes the process-wide default, not just this context.
    LocaleList.setDefault(localeList)
    configuration.setLocales(localeList)

    val localizedContext = context.createConfigurationContext(configuration)

    return ContextWrapper(localizedContext)
  }

  companion object {
    fun resolveLocale(context: Context): Language {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        val locales =
          context.getSystemService(LocaleManager::class.java).applicationLocales.takeIf {
            !it.isEmpty
          } ?: context.resources.configuration.locales
        // Only the first locale is matched; an empty list or an unmatched code gives English.
        return if (locales.isEmpty) {
          Language.ENGLISH
        } else {
          val locale = locales.get(0)
          Language.fromCodes(locale.language, locale.country) ?: Language.ENGLISH
        }
      } else {
        val forcedLanguage = PrefKeys.forceLocale.read(context)
        val forcedCountry = PrefKeys.forceLocaleCountry.read(context)

        // With no forced country only the language code is looked up. A country without a language
        // gives English, and any null lookup or result that Language.isSupported rejects also
        // becomes English.
        return when {
            TextUtils.isEmpty(forcedCountry) ->
              Language.fromCodes(
                forcedLanguage,
                null,
              )
            // Locale normalizes the codes, so Locale("EN", "gb") yields "en" and "GB" for the
            // lookup.
            !TextUtils.isEmpty(forcedLanguage) -> {
              val locale = Locale(forcedLanguage!!, forcedCountry!!)
              Language.fromCodes(locale.language, locale.country)
            }
            else -> Language.ENGLISH
          }
          ?.takeIf { Language.isSupported(it) }
          ?: Language.ENGLISH
      }
    }
  }
}
