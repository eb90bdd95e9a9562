/*
 * Assembles the overlay settings screen. It collects the Hilt-provided view model's state, creates
 * one scroll state shared by the SettingsDorneDor wrapper and the inner content, and registers a
 * resume listener. The flag from rememberIsPro goes to SettingsDorneDor as hidden and to the
 * content as isDialogVisible.
 */
@file:JvmName("SettingsOverlayKt")

package app.settings.extra

import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.IntSize
import androidx.hilt.navigation.compose.hiltViewModel
import app.compose.defaults.OnLifecycleEvent
import app.ui.dialogs.ConfirmationDialogViewModel
import app.ui.prostatus.rememberIsPro
import language.stringResourceLocale
import dorneDor.SettingsDorneDor
import dorneDor.rememberSettingsDorneDorState
import rge.tech.usuarios.R

@Composable
internal fun SettingsOverlay(
    modifier: Modifier = Modifier,
    overlayViewModel: OverlaySettingsViewModel = hiltViewModel(),
    confirmationDialogViewModel: ConfirmationDialogViewModel,
    onUserIsScrolling: (Boolean) -> Unit,
    onDorneDorClicked: () -> Unit
) {
    val uiState = overlayViewModel.uiState.collectAsState()
    // The offset is read during composition, so each scroll change recomposes and reports again:
    // an offset of 0 gives false, and any positive offset gives true.
    val scrollState = rememberScrollState()
    // Reports whether the content has been scrolled away from the top
    onUserIsScrolling(scrollState.value > 0)
    val dorneDorSize = remember { mutableStateOf(IntSize.Zero) }
    val isPro = rememberSettingsDorneDorState()
    val isProUser = rememberIsPro()
    // Keyed on both view models, so the listener is rebuilt only when one of them changes.
    OnLifecycleEvent(
        remember(overlayViewModel, confirmationDialogViewModel) {
            ResumePermissionListener(overlayViewModel, confirmationDialogViewModel)
        }
    )
    // The onPositioned lambda is remembered once and writes each reported size into dorneDorSize,
    // which starts at IntSize.Zero.
    SettingsDorneDor(
        onDorneDorClicked = onDorneDorClicked,
        config = isPro.value,
        onPositioned = remember { { size: IntSize -> IntSizeStateUpdater(dorneDorSize).invoke(size) } },
        hidden = isProUser.value,
        scrollState = scrollState,
        bodyText = stringResourceLocale(id = R.string.settings_overlay_pro_banner_body_text)
    ) {
        SettingsOverlayContent(
            modifier = modifier,
            scrollState = scrollState,
            isDialogVisible = isProUser,
            viewModel = overlayViewModel,
            confirmationDialogViewModel = confirmationDialogViewModel,
            onDorneDorClicked = onDorneDorClicked,
            proState = uiState
        )
    }
}
