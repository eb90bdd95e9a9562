/*
 * Shows the dash settings screen: a scaffold whose top bar's up arrow calls onClose, wrapping
 * DashScreenContent. It turns the view model's state and two dash preference flows into Compose
 * state, adds a scroll state and a coroutine scope, and passes them all to the content. Each time
 * the screen resumes, the view model refreshes its state, so changes made elsewhere show up here.
 */
@file:JvmName("DashScreenKt")

package app.menu.dash

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.compose.defaults.DefaultFMXScaffold
import app.compose.defaults.DefaultFMXTopBar
import app.compose.defaults.OnLifecycleEvent
import rge.tech.usuarios.R
import theme2.ColorResources

@Composable
fun DashScreen(
    modifier: Modifier,
    viewModel: DashViewModel,
    onClose: () -> Unit,
) {
    val context = LocalContext.current

    val uiState = viewModel.state
    val preferences = viewModel.repository
    val dashState = uiState.collectAsState()
    val scrollState = rememberScrollState()
    val scope = rememberCoroutineScope()
    // Both preference flows start at false until their first value arrives, so the content first
    // sees false and then the stored value.
    val allWarningsDisabled = preferences.dashModeAllWarningsDisabled.flow().collectAsState(false)
    val autostartEnabled = preferences.dashModeAutostartDisabled.flow().collectAsState(false)

    // The handler is remembered per view model, so recomposition does not hand OnLifecycleEvent a
    // new lambda each time.
    OnLifecycleEvent(
        onEvent =
            remember(viewModel) {
                { _: LifecycleOwner, event: Lifecycle.Event ->
                    if (event == Lifecycle.Event.ON_RESUME) {
                        viewModel.updateUI()
                    }
                }
            },
    )

    // The background and safe-drawing insets go on the scaffold through a fresh Modifier, while
    // the caller's modifier goes to the content instead.
    DefaultFMXScaffold(
        modifier =
            Modifier
                .background(ColorResources.LocalFmxColors.current.background().primary())
                .windowInsetsPadding(WindowInsets.safeDrawing),
        topBar = {
            DefaultFMXTopBar(
                title = R.string.dash_screen_title,
                showSearch = false,
                onUpClicked = onClose,
            )
        },
    ) {
        DashScreenContent(
            modifier = modifier,
            scrollState = scrollState,
            viewModel = viewModel,
            context = context,
            allWarningsDisabled = allWarningsDisabled,
            autostartEnabled = autostartEnabled,
            coroutineScope = scope,
            activationState = dashState,
        )
    }
}
