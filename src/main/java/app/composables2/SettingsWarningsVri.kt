/*
 * Shows the VRI warning settings inside SettingsDorneDor, with SettingsVriBanner as the content.
 * Scrolling is reported the same way as on the basic warning screen. It has no bottom sheet and no
 * measured banner size.
 */
package app.composables2

import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.prostatus.rememberIsPro
import dorneDor.SettingsDorneDor
import dorneDor.rememberSettingsDorneDorState
import settings.warnings.WarningsSettingsViewModel

@Composable
fun SettingsWarningsVri(
    modifier: Modifier = Modifier,
    onVriToggled: (Boolean) -> Unit,
    onDorneDorClicked: () -> Unit,
    onUserIsScrolling: (Boolean) -> Unit,
    warningState: WarningsSettingsViewModel.VRIWarningUIState,
    enabled: Boolean = rememberIsPro().value,
) {
    val scrollState = rememberScrollState()
    // Evaluated on each recomposition that reads scrollState.value, so onUserIsScrolling may be
    // called repeatedly with the same value.
    if (scrollState.value > 0) {
        onUserIsScrolling(true)
    } else {
        onUserIsScrolling(false)
    }

    val bannerState = rememberSettingsDorneDorState()

    // SettingsVriBanner(...) builds a function that is then applied to the receiver of the content
    // lambda.
    SettingsDorneDor(
        config = bannerState.value,
        onDorneDorClicked = onDorneDorClicked,
        hidden = enabled,
        scrollState = scrollState,
        content = {
            SettingsVriBanner(
                modifier = modifier,
                scrollState = scrollState,
                warningState = warningState,
                onVriToggled = onVriToggled,
                onDorneDorClicked = onDorneDorClicked,
                enabled = enabled,
            )(this)
        },
    )
}
