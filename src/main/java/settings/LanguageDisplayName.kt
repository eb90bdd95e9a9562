package settings

import android.content.Context
import language.Language

/** A language as the language settings list it: its name in that language, e.g. "Nederlands". */
fun Language.displayName(context: Context?): String = locale.getDisplayLanguage(locale)
