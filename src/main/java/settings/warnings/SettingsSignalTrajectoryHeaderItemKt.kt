/*
 * Two composables that build header items by passing their arguments into a MapHeaderItem. The
 * signal variant forwards every visual and sound flag into a SettingsSmallSignalHeaderContent. The
 * progress-report variant builds its content from a trajectory item instead.
 */
package settings.warnings

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
fun SettingsSignalTrajectoryHeaderItem(
    modifier: Modifier,
    settingsSmallSignalItem: SettingsSmallSignalItem,
    @DrawableRes backgroundResId: Int,
    @DrawableRes iconResId: Int,
    iconSize: Dp = 48.dp,
    isSettingsScreen: Boolean,
    highlighted: Boolean,
    visible: Boolean = false,
    expanded: Boolean = false,
    soundOn: Boolean = true,
    enabled: Boolean,
    onSoundClicked: (Boolean) -> Unit,
) {
    // The header content is built from the caller's arguments on each call. highlighted, visible,
    // expanded, soundOn and enabled are all passed through unchanged, and so is onSoundClicked.
    MapHeaderItem(
        modifier = modifier,
        isSettingsScreen = isSettingsScreen,
        settingsSmallSignalItem = settingsSmallSignalItem,
        headerContent = SettingsSmallSignalHeaderContent(
            highlighted = highlighted,
            iconResId = iconResId,
            iconSize = iconSize,
            backgroundResId = backgroundResId,
            visible = visible,
            soundOn = soundOn,
            onSoundClicked = onSoundClicked,
            expanded = expanded,
            enabled = enabled,
        ),
    )
}

@Composable
fun SettingsSignalTrajectoryProgressReportHeaderItem(
    modifier: Modifier,
    settingsTrajectoryItem: SettingsTrajectoryItem,
    @DrawableRes backgroundResId: Int,
    @DrawableRes iconResId: Int,
) {
    // The settings-screen flag is hard-wired to true and the small signal item is null, because
    // this variant gets its data from settingsTrajectoryItem. It also passes a progress of 80.dp
    // to MapHeaderItem.
    MapHeaderItem(
        modifier = modifier,
        isSettingsScreen = true,
        settingsSmallSignalItem = null,
        progress = 80.dp,
        headerContent = SettingsSignalTrajectoryProgressReportHeaderContent(
            settingsTrajectoryItem,
            backgroundResId,
            iconResId
        ),
    )
}
