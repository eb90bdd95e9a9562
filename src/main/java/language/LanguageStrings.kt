package language

import android.os.Build
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import app.core.coroutines.getLocalizedContext

// Below API 33 strings are resolved through the localized context
@Composable
fun stringResourceLocale(id: Int): String {
    // Both branches resolve the same resource id; only the source of the locale differs by API
    // level.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        androidx.compose.ui.res.stringResource(id = id)
    } else {
        LocalContext.current.getLocalizedContext().getString(id)
    }
}

@Composable
fun stringResourceLocale(id: Int, vararg formatArgs: Any): String {
    // formatArgs are spread on both paths, so the same format string applies on every API level.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        androidx.compose.ui.res.stringResource(id = id, formatArgs = *formatArgs)
    } else {
        LocalContext.current.getLocalizedContext().getString(id, *formatArgs)
    }
}

/**
 * The same lookup for the callers that name the resource id otherwise (stringId, resource, resourceId, resId);
 * the first one given is used. Its leading vararg takes no value, so only named calls reach it and positional
 * calls keep the overloads above.
 */
@Composable
fun stringResourceLocale(
    vararg positional: Unit,
    stringId: Int? = null,
    resource: Int? = null,
    resourceId: Int? = null,
    resId: Int? = null,
): String = stringResourceLocale(stringId ?: resource ?: resourceId ?: resId ?: 0)
