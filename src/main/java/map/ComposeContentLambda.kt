/*
 * Supplies Compose content chosen by an index. Index 0 treats the source as a MapFragment and
 * draws its fuel select button in FMXTheme, driven by the dark theme flow. Any other index treats
 * the source as a ComposeView and shows ToastManager's current toast, collected as state so it
 * recomposes when the toast changes.
 */
package map

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalDensity
import app.launcher.factory.ToastManager
import app.valsaza.ProvidedDensityHelper
import app.toast3.ToastVisibilityContent
import nl.talririx.fmcore.models.eventbuses.DarkThemeFlow
import theme3.FMXTheme

internal class ComposeContentLambda(
    private val index: Int,
    private val source: Any
) : @Composable () -> Unit {
    @Composable
    override operator fun invoke() {
        when (index) {
            0 -> {
                // The cast fails at runtime if the source does not match the index, so callers
                // must pair index 0 with a MapFragment and other indexes with a ComposeView.
                val fragment = source as MapFragment

                FMXTheme(
                    darkMode = DarkThemeFlow.darkThemeFlow,
                    content = { FuelSelectButtonContent(fragment)() }
                )
            }

            else -> { // ProLoginActivity
                val activity = source as ComposeView

                val content = ToastManager.getInstance(activity.context).currentToast.collectAsState()

                CompositionLocalProvider(
                    ProvidedDensityHelper.provideDensity(
                        LocalDensity.current,
                        1f,
                        LocalDensity
                    ),
                    content = { ToastVisibilityContent(content) }
                )
            }
        }
    }
}
