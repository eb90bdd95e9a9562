package app.ui.compose3

import android.app.Application
import androidx.compose.runtime.Composable
import app.core.coroutines.getLocalizedContext
import nl.talririx.design_lib.themes.FMXTheme

@Composable
fun getSpacing() = FMXTheme.dimensions.spacing.medium

/**
 * Reads the string through the context from getLocalizedContext, so the app locale is used rather
 * than the Application's own resources.
 */
fun getStringResource(context: Application, resId: Int): String {

    // Get app locale
    val localeContext = getLocalizedContext(context)

    // Get value
    val getString = localeContext.getString(resId)

    // Return value
    return getString
}
