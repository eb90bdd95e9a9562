/*
 * Adapts a @Composable block into a plain Function2 object: invoke casts the themed block to
 * (Composer, Int) -> Unit and calls it straight away with the composer and value it received, so a
 * host that only knows Function2 can run the themed content.
 */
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
class BriviNoThemeContent( val activity: MainActivity, val dialogRef: kotlin.jvm.internal.Ref.IntRef) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        value: Int,
    ) = (@Composable {
        FMXTheme(DarkThemeFlow.darkThemeFlow) {
            BriviNoContent( activity, dialogRef)
        }
    } as (Composer, Int) -> Unit)(composer, value)
}
