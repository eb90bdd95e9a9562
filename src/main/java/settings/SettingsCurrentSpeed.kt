/*
 * Builds the current-speed settings screen by collecting the current-speed-enabled flag from the
 * repository and wrapping SettingsCurrentSpeedContent in a SettingsDorneDor container that shares
 * one scroll state with it. The enabled flag comes from rememberIsPro unless the caller passes it.
 * It both hides the container's banner and goes to the content.
 */
package settings

import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.IntSize
import androidx.hilt.navigation.compose.hiltViewModel
import language.stringResourceLocale
import dorneDor.SettingsDorneDor
import dorneDor.rememberSettingsDorneDorState
import rge.tech.usuarios.R
import app.ui.prostatus.rememberIsPro

@Composable
fun SettingsCurrentSpeed(
    modifier: Modifier = Modifier,
    viewModel: AppViewModel = hiltViewModel(),
    onUserIsScrolling: (Boolean) -> Unit,
    onDorneDorClicked: () -> Unit,
    enabled: Boolean = rememberIsPro().value
) {
    // Starts at 0 by 0 until onPositioned reports the measured size.
    var bannerSize by remember { mutableStateOf(IntSize(0, 0)) }

    // Reads as true until the flow first emits, so the switch starts on.
    val speedEnabled by viewModel.repository.currentSpeedEnabled.flow().collectAsState(initial = true)

    val dorneDorState = rememberSettingsDorneDorState()

    val scrollState = rememberScrollState()
    // Runs on every recomposition and reports true whenever the content is scrolled past its top.
    onUserIsScrolling(scrollState.value > 0)

    SettingsDorneDor(
        config = dorneDorState.value,
        onDorneDorClicked = onDorneDorClicked,
        onPositioned = remember { { size: IntSize -> bannerSize = size } },
        hidden = enabled,
        scrollState = scrollState,
        bodyText = stringResourceLocale(R.string.settings_current_speed_pro_banner_body_text),
        content = {
            SettingsCurrentSpeedContent(
                modifier = modifier,
                speedEnabled = speedEnabled,
                enabled = enabled,
                scrollState = scrollState,
                viewModel = viewModel,
                onDorneDorClicked = onDorneDorClicked
            )
        }
    )
}
