package app.theme

import androidx.compose.runtime.Composable
import flow.transform.FlowHolder
import nl.talririx.fmcore.models.eventbuses.DarkThemeFlow
import theme3.FMXTheme

@Composable
fun AppTheme(
    darkThemeFlow: FlowHolder<FMXDarkThemeModel.DarkThemeModel?> = DarkThemeFlow.darkThemeFlow,
    content: @Composable () -> Unit
) {
    // Callers may pass another flow; the default is the shared DarkThemeFlow.
    FMXTheme(darkThemeFlow, content)
}
