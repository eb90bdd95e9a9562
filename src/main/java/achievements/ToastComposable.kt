/*
 * Returns composable content that gets the ToastManager for the view's context and collects its
 * alertState as Compose state. It passes that state to ToastContent inside a LocalDensity override
 * built by ProvidedDensityHelper.
 */
package achievements

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalDensity
import app.launcher.factory.ToastManager
import app.valsaza.ProvidedDensityHelper

internal fun ToastComposable(composeView: ComposeView): @Composable () -> Unit = {
    val toastViewModel = ToastManager.getInstance(composeView.context) as ToastManager
    val state = toastViewModel.alertState.collectAsState()

    CompositionLocalProvider(
            ProvidedDensityHelper.provideDensity(LocalDensity.current, 1.0f, LocalDensity)
    ) {
        ToastContent(toastState = state)
    }
}
