/*
 * Renders the hotspot warnings settings screen inside SettingsDorneDor. It collects the
 * view-model's hotspot state and, on each recomposition, reports whether the page is scrolled. It
 * then passes that state, the view-model, the shared scroll state and the pro flag to
 * DorneDorContent. The pro flag also sets the wrapper's hidden parameter.
 */
package app.menu.compose

import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.IntSize
import language.stringResourceLocale
import nl.talririx.fmcore.models.enums.AlertSignalTypes
import dorneDor.SettingsDorneDor
import dorneDor.rememberSettingsDorneDorState
import app.ui.prostatus.rememberIsPro
import rge.tech.usuarios.R
import settings.warnings.WarningsSettingsViewModel

@Composable
fun SettingsWarningsHotspot(
    warningsSettingsViewModel: WarningsSettingsViewModel,
    modifier: Modifier = Modifier,
    onPlayTestSound: (Boolean, AlertSignalTypes) -> Unit,
    onScrollChanged: (scrolled: Boolean) -> Unit,
    onDorneDorClicked: () -> Unit
) {
    val settingsDorneDorState = rememberSettingsDorneDorState()
    var hotspotContentSize by remember {
        mutableStateOf(IntSize.Zero)
    }
    val scrollState = rememberScrollState()
    // The apply block runs on every recomposition. Because reading scrollState.value subscribes to
    // scroll changes, onScrollChanged receives true after even one pixel of scrolling and false
    // again at offset 0.
    val state = warningsSettingsViewModel.hotspotsStateFlow.collectAsState().apply {
        onScrollChanged(scrollState.value > 0)
    }
    val context = LocalContext.current
    // The State object itself goes to DorneDorContent, while only its current value decides hidden
    // on the wrapper.
    val isPro = rememberIsPro()

    SettingsDorneDor(
        config = settingsDorneDorState.value,
        onDorneDorClicked = onDorneDorClicked,
        onPositioned = {
            hotspotContentSize = IntSize(1, it.height)
        },
        hidden = isPro.value,
        scrollState = scrollState,
        bodyText = stringResourceLocale(R.string.settings_warnings_pro_banner_body_text)
    ) {
        // The same scrollState is given to the wrapper and the content, so both track one scroll
        // position.
        DorneDorContent(
            modifier = modifier,
            scrollState = scrollState,
            state = state.value,
            viewModel = warningsSettingsViewModel,
            onPlayTestSound = onPlayTestSound,
            onClickDorneDor = onDorneDorClicked,
            context = context,
            isPro = isPro
        )
    }
}
