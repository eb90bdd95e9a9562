/*
 * Builds the settings screen for auto-start on movement as Compose UI that keeps almost no state
 * of its own and sends every change out through caller-supplied callbacks.
 * SettingsAutoStartOnMovement turns those callbacks into a lifecycle handler and hands the screen
 * body to SettingsDorneDor, which receives isPro as its hidden flag. The only state it creates is
 * a scroll state, shared by the wrapper and the body, and a remembered banner size.
 * SettingsOnMovementSensitivity draws a header, a rounded row with a slider and a label, and two
 * explanatory texts.
 */
@file:JvmName("SettingsAutoStartOnMovementKt")

package autostart

import android.app.Activity
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.sp
import app.compose.defaults.OnLifecycleEvent
import app.ui.dialogs.ConfirmationDialogViewModel
import app.ui.prostatus.rememberIsPro
import app.ui.compose3.bodyFontSize
import app.ui.composables3.defaultItem
import app.ui.compose3.roundedClip
import theme3.spacedByTheme
import language.stringResourceLocale
import dorneDor.SettingsDorneDor
import dorneDor.rememberSettingsDorneDorState
import rge.tech.usuarios.R
import theme3.FMXTheme
import ui.listitem.headerItem

@Composable
fun SettingsAutoStartOnMovement(modifier: Modifier, confirmationDialogViewModel: ConfirmationDialogViewModel, onScrolled: (Boolean) -> Unit, uiState: AutoStartViewModel.AutoStartOnMovementUIState, onResume: (PermissionRequestAction) -> Unit, onCreate: (ConfirmationDialogViewModel) -> Unit, onDorneDorClicked: () -> Unit, enableAutostartIfPermissionsAreGiven: (Activity, ConfirmationDialogViewModel) -> Boolean, showNotAvailableDialog: (ConfirmationDialogViewModel) -> Unit, onAutostartChanged: (Boolean) -> Unit, onSensitivityChanged: (Int) -> Unit, onSensitivityChangedCompleted: (Int) -> Unit) {
    // One scroll state is passed both to SettingsDorneDor and to the banner content, so the
    // wrapper and the body follow the same scroll position.
    val scrollState = rememberScrollState()
    val context = LocalContext.current
    // Reports whether the content is scrolled away from the top.
    onScrolled(scrollState.value > 0)
    // Starts at a 0 by 0 size and holds that until onPositioned first reports a measured size.
    val bannerSize = remember { mutableStateOf(IntSize(0, 0)) }
    val dorneDorState by rememberSettingsDorneDorState()
    val isPro by rememberIsPro()
    // The handler is built again only when one of the listed keys changes, and every value passed
    // into it is among the keys. The two callbacks are cast to untyped function types to match the
    // handler's parameter types.
    OnLifecycleEvent(remember(onResume, enableAutostartIfPermissionsAreGiven, context, confirmationDialogViewModel, onAutostartChanged, onCreate, uiState) {
        LifecycleEventHandler(
            onResumeHandler = onResume,
            onCreateHandler = onCreate,
            scope = confirmationDialogViewModel,
            context = context,
            movementState = uiState,
            suspendHandler = enableAutostartIfPermissionsAreGiven as (Any?, Any?) -> Any?,
            onResult = onAutostartChanged as (Any?) -> Any?
        )
    })
    // Remembered without keys, so the same lambda is passed on every recomposition. It only writes
    // the reported size into bannerSize.
    val onBannerSizeChanged: (IntSize) -> Unit = remember { { bannerSize.value = it } }
    // The content lambda gets the same uiState, isPro, context and callbacks as this function, so
    // the banner and the body work from one set of values.
    SettingsDorneDor(
        config = dorneDorState,
        onDorneDorClicked = onDorneDorClicked,
        onPositioned = onBannerSizeChanged,
        hidden = isPro,
        scrollState = scrollState,
        bodyText = stringResourceLocale(R.string.settings_pro_banner_body_text_auto_start),
        content = { AutoStartOnMovementBanner(modifier = Modifier, scrollState = scrollState, state = uiState, isPro = isPro, context = context, showNotAvailableDialog = showNotAvailableDialog, confirmationDialogViewModel = confirmationDialogViewModel, onAutostartChanged = onAutostartChanged, enableAutostartIfPermissionsAreGiven = enableAutostartIfPermissionsAreGiven, onDorneDorClicked = onDorneDorClicked, onSensitivityChanged = onSensitivityChanged, onSensitivityChangedCompleted = onSensitivityChangedCompleted) }
    )
}

@Composable
fun SettingsOnMovementSensitivity(modifier: Modifier, autoStartOnMovementState: AutoStartViewModel.AutoStartOnMovementUIState, onSensitivityChanged: (Float) -> Unit, onSensitivityChangedCompleted: (Float) -> Unit) {
    // Children are stacked top to bottom in this order: the header, the rounded slider row, then
    // the two texts.
    Column(modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        headerItem(Modifier, stringResourceLocale(R.string.autostart_sensitivity_slider_text))
        Column(modifier = Modifier.roundedClip(), verticalArrangement = spacedByTheme(Arrangement), horizontalAlignment = Alignment.Start) {
            // The list-item spacing from the theme is used as the row's horizontal padding.
            val i = FMXTheme.dimensions.listItem.spacing
            // The slider gets both sensitivity callbacks, while the trailing label only reads the
            // same state.
            defaultItem(
                horizontalPadding = i,
                content = { SensitivitySlider(state = autoStartOnMovementState, onSensitivityChangedCompleted = onSensitivityChangedCompleted, onSensitivityChanged = onSensitivityChanged) },
                trailingContent = { SensitivityLabel(state = autoStartOnMovementState) }
            )
        }
        // Both texts use the same medium top padding, secondary colour, body font size and 21 sp
        // line height, so they read as one block.
        Text(text = stringResourceLocale(R.string.autostart_sensitivity_text), modifier = Modifier.padding(top = FMXTheme.dimensions.spacing.medium), color = FMXTheme.colors.textSecondary, fontSize = bodyFontSize(), fontWeight = FontWeight.Normal, lineHeight = 21.sp)
        Text(text = stringResourceLocale(R.string.autostart_content_text), modifier = Modifier.padding(top = FMXTheme.dimensions.spacing.medium), color = FMXTheme.colors.textSecondary, fontSize = bodyFontSize(), fontWeight = FontWeight.Normal, lineHeight = 21.sp)
    }
}
