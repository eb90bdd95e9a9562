/*
 * Wraps composable content in FMXTheme, driven by a dark-theme StateFlow that defaults to the
 * shared DarkThemeFlow.
 */
package app.theme

import androidx.compose.runtime.Composable
import kotlinx.coroutines.flow.StateFlow
import nl.talririx.fmcore.models.eventbuses.DarkThemeFlow
import theme3.FMXTheme

@Composable
fun AppTheme(
    darkThemeFlow: StateFlow<Boolean> = DarkThemeFlow.darkThemeFlow,
    content: @Composable () -> Unit
) {
    // The flow itself is passed on, not a value read from it here.
    FMXTheme(darkThemeFlow, content)
}
