package app.main.ui

import androidx.compose.runtime.Composable
import kotlin.jvm.internal.Ref
import theme3.FMXTheme
import nl.talririx.fmcore.models.eventbuses.DarkThemeFlow
import nl.talririx.fmx.activities.main.MainActivity

/**
 * Wraps BriviNoContent in FMXTheme, which follows the dark-theme flow. dialogRef passes
 * through unchanged.
 */
@Composable
fun BriviNoThemeContent(activity: MainActivity, dialogRef: Ref.IntRef) {
    FMXTheme(DarkThemeFlow.darkThemeFlow) {
        BriviNoContent(activity, dialogRef)
    }
}
