/*
 * Builds the maximum speed warning settings UI in Compose: a fixed-height bottom-sheet strip and a
 * header item that both show the speed sign preview, and the full screen that puts the maximum
 * speed banner content inside the Pro banner container. The full screen owns the scroll state and
 * the measured container size. It hands the scroll state to both the container and its content,
 * and the container writes the size that the content reads.
 */
@file:JvmName("SettingsWarningsMaximumSpeedKt")

package app.composables2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.navigation.NavController
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import buttons.ActionButton
import app.ui.buttons.ButtonSize
import app.ui.buttons.ButtonStyle
import colors.sheetHandleColor
import language.stringResourceLocale
import theme3.themeDimensions as sheetDimensions
import theme3.FMXTheme
import nl.talririx.fmcore.models.enums.AlertSignalTypes
import nl.talririx.models.enums.SignalScreens
import app.ui.prostatus.rememberIsPro
import dorneDor.SettingsDorneDor
import dorneDor.rememberSettingsDorneDorState
import rge.tech.usuarios.R
import settings.warnings.SettingsHeaderItem
import settings.warnings.WarningsSettingsViewModel
import app.rendavo.liveSpeed as SpeedSignPreview

/**
 * Stacks its children in one 92 dp Box whose top corners use the sheet corner radius, so the
 * handle, preview and button overlap and each is placed only by its own alignment.
 */
@Composable
fun SettingsMaxSpeedBottomSheet(
    modifier: Modifier = Modifier,
    enabled: Boolean,
    speedOffset: Int,
    warningActive: Boolean,
) {
    Box(
        modifier = modifier
            .fillMaxWidth()
            .clip(
                RoundedCornerShape(
                    topEnd = sheetDimensions().corners.sheet,
                    topStart = sheetDimensions().corners.sheet
                )
            )
            .height(92.dp)
            .background(FMXTheme.colors.permissions.abstracts.low)
            .padding(end = FMXTheme.dimensions.spacing.small)
    ) {
        // Drag handle
        Box(
            modifier = Modifier
                .padding(top = 3.3.dp)
                .size(width = 26.4.dp, height = 3.3.dp)
                .align(Alignment.TopCenter)
                .background(sheetHandleColor())
        )

        // The preview gets speedOffset plus 50 and then a fixed 50, so an offset of 10 passes 60
        // and 50; it has no alignment, so it sits at the Box's top start.
        SpeedSignPreview(
            Modifier.graphicsLayer { },
            {},
            speedOffset + 50,
            50,
            warningActive,
            enabled,
            true,
            false,
        )

        // Pinned to the center end at 150 dp wide; the Box's end padding keeps it away from the
        // right edge.
        ActionButton(
            Modifier
                .align(Alignment.CenterEnd)
                .width(150.dp),
            ButtonStyle.Secondary,
            ButtonSize.Small,
            true,
            {},
        ) {
            Text(text = stringResourceLocale(R.string.play_example))
        }
    }
}

@Composable
fun SettingsMaximumSpeedWarningHeaderItem(
    modifier: Modifier = Modifier,
    enabled: Boolean,
    speedOffset: Int,
    warningActive: Boolean,
) {
    // Shows the same preview and derived speeds as the bottom sheet, in a header with no divider,
    // no click handler and an 80 dp minimum height.
    SettingsHeaderItem(
        modifier = modifier,
        showDivider = false,
        onClick = null,
        minHeight = 80.dp,
    ) {
        SpeedSignPreview(
            Modifier,
            {},
            speedOffset + 50,
            50,
            warningActive,
            enabled,
            true,
            false,
        )
    }
}

/**
 * The maximum speed warning screen inside the Pro banner: MaximumSpeedBanner's column (the sign
 * preview, the warning's sound selector and the row to the speed picker) scrolls under the banner.
 * When isPro is not passed, it is read from rememberIsPro.
 */
@Composable
fun SettingsWarningsMaximumSpeed(
    modifier: Modifier = Modifier,
    onToggleWarning: (SignalScreens, Boolean) -> Unit,
    onToggleSound: (SignalScreens, Boolean, AlertSignalTypes) -> Unit,
    onPlayTestSound: (SignalScreens, Boolean) -> Unit,
    onShowSpeedPicker: () -> Unit,
    onNavigate: () -> Unit,
    navController: NavController?,
    warningState: WarningsSettingsViewModel.MaximumSpeedWarningUIState,
    state: WarningsSettingsViewModel.WarningsSettingsUIState,
    isPro: Boolean = rememberIsPro().value,
) {
    // The same scroll state object goes to both the banner container and the content, so both work
    // from one scroll position.
    val scrollState = rememberScrollState()
    val context = LocalContext.current
    // Stays 0x0 until the banner reports its measured size.
    val containerSize = remember { mutableStateOf(IntSize(0, 0)) }
    val bannerState = rememberSettingsDorneDorState()

    // The banner is hidden for Pro users. onPositioned writes the measured size into
    // containerSize, and because the state object itself is passed on, anything that reads it
    // recomposes when the size arrives.
    SettingsDorneDor(
        config = bannerState.value,
        onDorneDorClicked = onNavigate,
        onPositioned = { containerSize.value = it },
        hidden = isPro,
        scrollState = scrollState,
    ) {
        // MaximumSpeedBanner returns a composable for the container's scope, which is invoked
        // directly with this block's receiver, the current composer and 0; onNavigate serves both
        // the banner click and this content.
        MaximumSpeedBanner(
            modifier,
            scrollState,
            warningState,
            isPro,
            onToggleWarning,
            onToggleSound,
            onPlayTestSound,
            onNavigate,
            onShowSpeedPicker,
            context,
            containerSize,
        ).invoke(this, currentComposer, 0)
    }
}
