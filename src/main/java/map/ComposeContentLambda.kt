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

/** The map's fuel select button in the app theme. */
@Composable
fun FuelSelectButtonThemedContent(fragment: MapFragment) {
    FMXTheme(DarkThemeFlow.darkThemeFlow) { FuelSelectButtonContent(fragment)() }
}

/** The toast of the screen holding view (ProLoginActivity.setupToastView). */
@Composable
fun ToastViewComposeContent(view: ComposeView) {
    // Collected as state so the toast content recomposes whenever currentToast changes.
    val content = ToastManager.getInstance(view.context).currentToast.collectAsState()

    // LocalDensity is overridden with ratio 1f only for the toast content.
    CompositionLocalProvider(
        ProvidedDensityHelper.provideDensity(LocalDensity.current, 1f, LocalDensity),
        content = { ToastVisibilityContent(content) }
    )
}
