@file:JvmName("SettingsFocusModeKt")

package app.composables.focusmode

import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.IntSize
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import app.compose.defaults.OnLifecycleEvent
import app.ui.prostatus.rememberIsPro
import language.stringResourceLocale
import dorneDor.SettingsDorneDor
import dorneDor.rememberSettingsDorneDorState
import rge.tech.usuarios.R

/**
 * Composable UI component displaying Focus Mode toggle and configuration settings
 * @param modifier Optional Modifier to apply to the root container
 * @param viewModel Injectable FocusModeViewModel managing focus mode state and configuration
 * @param isPro Boolean indicating if user has Pro subscription status for feature access
 * @param onDorneDorClicked Lambda callback invoked when Pro upgrade banner is tapped
 * @param onUserIsScrolling Lambda callback notifying scroll state changes for parent layouts
 */
@Composable
fun SettingsFocusMode(
    modifier: Modifier = Modifier,
    viewModel: FocusModeViewModel = hiltViewModel(),
    isPro: Boolean = rememberIsPro().value,
    onDorneDorClicked: () -> Unit,
    onUserIsScrolling: (Boolean) -> Unit,
) {
    // Reset to IntSize.Zero whenever the Pro banner is dismissed.
    var itemSize = remember { mutableStateOf(IntSize.Zero) }

    val uiState = viewModel.uiState.collectAsState()

    val scrollState = rememberScrollState()

    val isDorneDorShowed = rememberSettingsDorneDorState()

    // Reading scrollState.value here recomposes this function on every scroll, so the parent hears
    // true as soon as the content leaves the top.
    onUserIsScrolling(scrollState.value > 0)

    // Re-checks on every resume so the screen reflects focus mode changes made while it was not in
    // the foreground.
    OnLifecycleEvent { _, event ->
        if (event == Lifecycle.Event.ON_RESUME) {
            viewModel.checkFocusModeState()
        }
    }

    // The same scrollState goes to the banner and the content, so the banner follows the content's
    // scrolling.
    SettingsDorneDor(
        config = isDorneDorShowed.value,
        onDorneDorClicked = onDorneDorClicked,
        onPositioned = {
            itemSize.value = IntSize.Zero
        },
        hidden = isPro,
        scrollState = scrollState,
        bodyText = stringResourceLocale(R.string.upgrade_to_pro_to_activate_focus_mode),
    ) {
        SettingsFocusModeContent(
            modifier = modifier,
            scrollState = scrollState,
            isEnabled = isPro,
            viewModel = viewModel,
            onClick = onDorneDorClicked,
            uiState = uiState,
        )
    }
}
