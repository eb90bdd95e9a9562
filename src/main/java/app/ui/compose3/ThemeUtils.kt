/*
 * Helpers for the theme's medium spacing, read in composition, and for string lookup through the
 * app's localized context.
 */
package app.ui.compose3

import android.app.Application
import androidx.compose.runtime.Composable
import app.core.coroutines.getLocalizedContext
import theme3.FMXTheme

@Composable
fun getSpacing() = FMXTheme.dimensions.spacing.medium

fun getStringResource(context: Application, resId: Int): String {

    // Get app locale
    val localeContext = context.getLocalizedContext()

    // Get value
    val getString = localeContext.getString(resId)

    // Return value
    return getString
}
