package resources

import android.content.Context
import android.content.res.Resources
import android.util.TypedValue
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.core.content.res.ResourcesCompat
import language.stringResourceLocale
import app.core.coroutines.getLocalizedContext

// Localized strings and colours, under the names the callers in this package use.

@Composable
fun localizedString(id: Int): String = stringResourceLocale(id)

@Composable
fun localizedStringResource(id: Int): String = stringResourceLocale(id)

@OptIn(InternalComposeApi::class)
private fun composerString(id: Int, composer: Composer, vararg formatArgs: Any): String =
    composer.consume(LocalContext).getLocalizedContext().getString(id, *formatArgs)

object StringResources {
    @JvmStatic
    fun stringResource(id: Int, composer: Composer, changed: Int): String = composerString(id, composer)

    @JvmStatic
    fun text(id: Int, composer: Composer, changed: Int): String = composerString(id, composer)

    /** The string in the app's language, for Kotlin composables. */
    @Composable
    @JvmName("localizedText")
    fun text(id: Int): String = stringResourceLocale(id)

    @JvmStatic
    fun formatted(id: Int, formatArgs: Array<Any>, composer: Composer): String = composerString(id, composer, *formatArgs)
}

object TextResources {
    @JvmStatic
    fun string(id: Int, composer: Composer, changed: Int): String = composerString(id, composer)
}

/** The colour of [id]: a theme attribute when [isAttribute], else a colour resource read with [theme]. */
fun resolveColor(context: Context, id: Int, theme: Resources.Theme?, isAttribute: Boolean): Color {
    if (isAttribute) {
        val value = TypedValue()
        context.theme.resolveAttribute(id, value, true)
        return Color(value.data)
    }
    return Color(ResourcesCompat.getColor(context.resources, id, theme))
}
