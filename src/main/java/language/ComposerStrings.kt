/*
 * Gives callers several names for reading a localized string resource. The composable forms
 * forward to stringResourceLocale. The forms that take a composer can also be reached as static
 * methods of LanguageStrings and LocaleHelper, and they read the Context from the composer's
 * LocalContext.
 */
package language

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.platform.LocalContext
import android.os.Build
import app.core.coroutines.getLocalizedContext

// The other forms under which the callers ask for a localized string (see stringResourceLocale).

@Composable
fun Int.stringResourceLocale(): String = stringResourceLocale(this)

/**
 * Passes the arguments unchanged into stringResourceLocale's vararg.
 */
@Composable
fun Int.formatStringArgs(vararg formatArgs: Any): String = stringResourceLocale(this, *formatArgs)

@Composable
fun getString(id: Int): String = stringResourceLocale(id)

@Composable
fun stringResource(id: Int): String = stringResourceLocale(id)

@Composable
fun localizedString(id: Int): String = stringResourceLocale(id)

/** The string read through the composer the caller holds, as stringResourceLocale reads it. */
@OptIn(InternalComposeApi::class)
@JvmName("localizedStringWithComposer")
fun localizedString(id: Int, composer: Composer, changed: Int): String {
    val context = composer.consume(LocalContext)
    // From Android 13 (TIRAMISU) on, the string comes from the context's own resources; on older
    // versions it comes from the context that getLocalizedContext() returns.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        context.resources.getString(id)
    } else {
        context.getLocalizedContext().getString(id)
    }
}

object LanguageStrings {
    @JvmStatic
    fun stringResourceLocale(id: Int, composer: Composer, changed: Int): String = localizedString(id, composer, changed)
}

object LocaleHelper {
    @JvmStatic
    fun stringResourceLocale(id: Int, composer: Composer, changed: Int): String = localizedString(id, composer, changed)
}
