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
import layout.sheetDimensions
import theme3.FMXTheme
import nl.talririx.fmcore.models.enums.AlertSignalTypes
import nl.talririx.models.enums.SignalScreens
import overrides.collectEnabledOverrideAsState
import dorneDor.DorneDorScaffold
import dorneDor.rememberDorneDorState
import rge.tech.usuarios.R
import settings.warnings.SettingsHeaderItem
import settings.warnings.WarningsSettingsViewModel
import speedsign.SpeedSignPreview

/**
 * Sheet-style preview strip 92dp high with rounded top corners. It holds a drag handle, a speed
 * sign preview and a play-example button on the right.
 */
@Composable
fun SettingsMaxSpeedBottomSheet(
    modifier: Modifier = Modifier,
    enabled: Boolean,
    speedOffset: Int,
    warningActive: Boolean,
) {
    // Clip comes before background, so the background is drawn with the rounded top corners.
    // Padding comes after it, so it insets only the children and not the background.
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

        // The preview gets speedOffset + 50 and a fixed 50. An offset of 10 gives 60 against 50,
        // so only the offset sets the difference shown.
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

/**
 * Shows the same sign preview as the bottom sheet, with the same 50-based values. It sits inside a
 * header item of at least 80dp, with no divider and no click action.
 */
@Composable
fun SettingsMaximumSpeedWarningHeaderItem(
    modifier: Modifier = Modifier,
    enabled: Boolean,
    speedOffset: Int,
    warningActive: Boolean,
) {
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
 * Builds one settings block per item from warningState, then the smart-speed toggle, all in a
 * single vertically scrolling column.
 */
@Composable
fun SettingsWarningsMaximumSpeed(
    modifier: Modifier = Modifier,
    onToggleWarning: (SignalScreens, Boolean) -> Unit,
    onToggleSound: (SignalScreens, Boolean, AlertSignalTypes) -> Unit,
    onPlayTestSound: (SignalScreens, Boolean) -> Unit,
    onShowSpeedPicker: () -> Unit,
    onDorneDorClicked: () -> Unit,
    onUserIsScrolling: (Boolean) -> Unit,
    warningState: WarningsSettingsViewModel.MaximumSpeedWarningUIState,
    state: WarningsSettingsViewModel.WarningsSettingsUIState,
    enabledOverride: Boolean = collectEnabledOverrideAsState().value,
) {
    val scrollState = rememberScrollState()
    val context = LocalContext.current
    // Starts at zero and holds the banner header's last reported size once the scaffold calls
    // onHeaderSizeChanged.
    val headerSize = remember { mutableStateOf(IntSize(0, 0)) }
    // Runs on every recomposition. Reading scrollState.value here makes this function recompose as
    // the scroll position changes, and it reports true once the column leaves its top.
    onUserIsScrolling.invoke(scrollState.value > 0)
    val dorneDorState = rememberDorneDorState().value

    // The same scrollState is given to the scaffold and to the column below.
    DorneDorScaffold(
        dorneDorState = dorneDorState,
        onDorneDorClicked = onDorneDorClicked,
        onHeaderSizeChanged = { headerSize.value = it },
        enabledOverride = enabledOverride,
        scrollState = scrollState,
    ) {
        Column(
            modifier = modifier
                .verticalScroll(scrollState),
        ) {
            // When both strings are equal in the current locale, the title shows the text once
            // instead of "X / X".
            val smartSpeedHeaderTitle =
                if (context.getString(R.string.maximum_speed_warning_smart_speed) == context.getString(R.string.maximum_speed_warning_speed_limit)) {
                    context.getString(R.string.maximum_speed_warning_speed_limit)
                } else {
                    context.getString(R.string.maximum_speed_warning_speed_limit) + " / " + context.getString(R.string.maximum_speed_warning_smart_speed)
                }

            val currentItemsList = warningState.getCurrentWarningSettingsItems()
            // This screen-wide flag gates every item's bottom sheets, while each item's own toggle
            // uses item.isScreenEnabled().
            val screenEnabled = warningState.isCurrentScreenEnabled()

            // For each item show its header.
            currentItemsList.forEachIndexed { index, item ->
                SpeedSettingsScreens(
                    modifier = Modifier.padding(
                        horizontal = FMXTheme.dimensions.spacing
                            .medium
                    ),
                    positionIndex = index,
                    signalScreen = item.getSignalScreens(),
                    screenEnabled = item.isScreenEnabled(),
                    bottomSheetsEnabled = screenEnabled,
                    headerTitle = if (item.getSignalScreens() == SignalScreens.MaximumSpeedWarningForSmartSpeed) smartSpeedHeaderTitle else item.getHeaderTitle(),
                    warningTitle = item.getWarningTitle(),
                    warningTitleSubtitle = item.getWarningTitleSubtitle(),
                    onToggleWarning = { isEnabled ->
                        onToggleWarning(item.getSignalScreens(), isEnabled)
                    },
                    play = item.getPlayTest(),
                    onRoadSignClick = {
                        onPlayTestSound(item.getSignalScreens(), item.isHeadsUpEnabled())
                    },
                    headsUpEnabled = item.isHeadsUpEnabled(),
                    audioToggleExpanded = item.isAudioToggleExpanded(),
                    screenTitle = item.getScreenTitle(),
                    screenItems = item.getScreenItems(),
                    onScreenItemClicked = { alertSignal ->
                        onToggleSound(item.getSignalScreens(), item.isHeadsUpEnabled(), alertSignal)
                    },
                    showWarningDivider = index != currentItemsList.lastIndex,
                    onSelectionClick = {
                        onShowSpeedPicker()
                    },
                    enablePreview = enabledOverride
                )
            }

            // updateSpeedClick sends the current smart-speed enabled value rather than a new one,
            // so the on/off state stays as it was.
            MaximumSpeedWarningSettingsToggle(
                modifier = Modifier.padding(
                    horizontal = FMXTheme.dimensions.spacing
                        .medium, vertical = FMXTheme.dimensions.spacing
                        .small
                ),
                titleText = stringResourceLocale(R.string.maximum_speed_smart_speed_title),
                bodyText = stringResourceLocale(R.string.maximum_speed_smart_speed_body),
                areEnabled = warningState.isSmartSpeedEnabled(),
                validSign = warningState.isSignValid(),
                shouldShowSubText = warningState.getValidSignShouldShowSubtitle(),
                onToggleClick = {
                    onToggleWarning(
                        SignalScreens.MaximumSpeedWarningForSmartSpeed,
                        it
                    )
                },
                updateSpeedClick = {
                    onToggleWarning(
                        SignalScreens.MaximumSpeedWarningForSmartSpeed,
                        warningState.getAreMaximumSpeedWarningsEnabledForSmartSpeed()
                    )
                },
                onInfoSubTextClick = {},
            )
        }
    }
}
