package app.main.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import theme3.FMXTheme
import nl.talririx.fmcore.models.eventbuses.DarkThemeFlow
import nl.talririx.fmx.activities.main.MainActivity

/**
 * Wraps BriviNoContent in FMXTheme, which follows the dark-theme flow. dialogRef passes
 * through unchanged.
 */
class BriviNoThemeContent( val activity: MainActivity, val dialogRef: kotlin.jvm.internal.k0_2) : Function2<Composer, Int, Unit> {
    @Composable
    override fun invoke(
        composer: Composer,
        value: Int,
    ) {
        FMXTheme(DarkThemeFlow.darkThemeFlow) {
            BriviNoContent( activity, dialogRef)
        }
    }
}
