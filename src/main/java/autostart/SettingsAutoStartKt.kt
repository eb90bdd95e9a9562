/*
 * Builds the auto-start settings screen. SettingsAutoStart collects the view model's state and
 * binds its handlers into plain callbacks. SettingsAutoStartContent lays out a scrolling column of
 * three groups from that state and those callbacks: two navigation rows, the device auto-start
 * section, and two auto-close switches. State flows down from the view model, and each user action
 * flows back up through the callbacks.
 */
@file:JvmName("SettingsAutoStartKt")

package autostart

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.settings.navigation.NavItem
import app.ui.composables3.styledTextItem
import app.ui.dialogs.ConfirmationDialogViewModel
import app.ui.dimens.LocalDimensions
import app.ui.prostatus.rememberIsPro
import autostart.AutoStartViewModel.AutoStartState
import language.stringResourceLocale
import rge.tech.usuarios.R
import theme2.LocalFmxColors
import ui.listitem.headerItem
import ui.listitem.switchItemWithColors

@Composable
fun SettingsAutoStart(
    modifier: Modifier = Modifier,
    onScreenStateChanged: (NavItem) -> Unit,
    onUserIsScrolling: (Boolean) -> Unit,
    viewModel: AutoStartViewModel = hiltViewModel(),
    dialogViewModel: ConfirmationDialogViewModel
) {
    // Collecting the StateFlow as Compose state recomposes the screen on every new AutoStartState
    // emitted by the view model.
    val state by viewModel.autoStartState.collectAsState()
    // Only this wrapper touches the view models. The content composable receives only state and
    // lambdas, so it can be rendered with fixed values.
    SettingsAutoStartContent(
        modifier,
        state = state,
        onAutoStartWithDeviceChanged = {
            viewModel.onAutoStartWithDeviceChanged(it, dialogViewModel)
        },
        onAutoCloseAfterFiveMinutesChanged = AutoCloseSettingHandler(viewModel),
        onAutoCloseNotificationChanged = viewModel::onAutoCloseNotification,
        onHardwareBannerClicked = ViewModelRefreshFunction(viewModel),
        onScreenStateChanged = onScreenStateChanged,
        onUserIsScrolling = onUserIsScrolling
    )
}

/**
 * isPro defaults to the value of rememberIsPro at composition time, and callers may pass it
 * explicitly instead.
 */
@Composable
fun SettingsAutoStartContent(
    modifier: Modifier = Modifier,
    onUserIsScrolling: (Boolean) -> Unit,
    onScreenStateChanged: (NavItem) -> Unit,
    onAutoStartWithDeviceChanged: (Boolean) -> Unit,
    onAutoCloseAfterFiveMinutesChanged: (Boolean) -> Unit,
    onAutoCloseNotificationChanged: (Boolean) -> Unit,
    onHardwareBannerClicked: () -> Unit,
    state: AutoStartState,
    isPro: Boolean = rememberIsPro().value,
) {
    val scrollState = rememberScrollState()

    // This runs during composition, not in an effect. Reading scrollState.value here makes this
    // composable recompose as the scroll offset changes, so the callback fires repeatedly while
    // scrolling. It reports true once the list has moved off the top, for example at offset 12,
    // and false at offset 0.
    onUserIsScrolling(scrollState.value > 0)

    // Only horizontal padding is applied. Because verticalScroll comes after padding, the
    // scrolling region sits inside the padded area.
    Column(
        modifier
            .fillMaxSize()
            .background(LocalFmxColors.current.surface().screen().color())
            .padding(
                horizontal = LocalDimensions.current.padding().screen(),
                vertical = 0.dp
            )
            .verticalScroll(scrollState),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        SettingsAutoStartPossibilities(
            isPro = isPro,
            onScreenStateChanged = onScreenStateChanged
        )
        // The same scrolling callback is passed down, so this section can also report scrolling.
        SettingsAutoStartWithDevice(
            state = state.autoStartDeviceState,
            onAutoStartWithDeviceChanged = onAutoStartWithDeviceChanged,
            onBannerClicked = onHardwareBannerClicked,
            onUserIsScrolling = onUserIsScrolling
        )
        SettingsAutoStartClose(
            state = state,
            onAutoCloseAfterFiveMinutesChanged = onAutoCloseAfterFiveMinutesChanged,
            onAutoCloseNotificationChanged = onAutoCloseNotificationChanged,
        )
        // Adds 70dp of empty space after the last group, which lengthens the scrollable content by
        // that amount.
        Spacer(modifier = Modifier.height(70.dp))
    }

}

/**
 * Each switch's checked value comes only from state. A toggle calls the callback, and the switch
 * shows the new position only after a new AutoStartState arrives.
 */
@Composable
fun SettingsAutoStartClose(
    modifier: Modifier = Modifier,
    onAutoCloseAfterFiveMinutesChanged: (Boolean) -> Unit,
    onAutoCloseNotificationChanged: (Boolean) -> Unit,
    state: AutoStartState
) {
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        headerItem(
            Modifier,
            title = stringResourceLocale(R.string.autoclose),
        )
        // Clipping to the group corner radius rounds the outer corners of the switch group, and
        // the switches are separated by medium spacing.
        Column(
            Modifier.clip(
                RoundedCornerShape(LocalDimensions.current.corners().group())
            ),
            verticalArrangement = Arrangement.spacedBy(LocalDimensions.current.spacing.medium),
            horizontalAlignment = Alignment.Start
        ) {
            switchItemWithColors(
                onCheckedChange = onAutoCloseAfterFiveMinutesChanged,
                title = stringResourceLocale(R.string.screen_settings_autostart_idle_title),
                checked = state.autoCloseAfterFiveMinutes
            )
            switchItemWithColors(
                onCheckedChange = onAutoCloseNotificationChanged,
                title = stringResourceLocale(R.string.screen_settings_autoclose_notification_title),
                checked = state.notificationAfterAutoClose
            )
        }
    }
}


@Composable
fun SettingsAutoStartPossibilities(
    modifier: Modifier = Modifier,
    onScreenStateChanged: (NavItem) -> Unit,
    isPro: Boolean
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        headerItem(
            Modifier,
            title = stringResourceLocale(R.string.settings_start_header),
        )
        // Uses the same rounded clipping and spacing as the auto-close group.
        Column(
            Modifier.clip(
                RoundedCornerShape(LocalDimensions.current.corners().group())
            ),
            verticalArrangement = Arrangement.spacedBy(LocalDimensions.current.spacing.medium),
            horizontalAlignment = Alignment.Start
        ) {
            styledTextItem(
                title = stringResourceLocale(R.string.bluetooth_connection_start),
                titleIconDrawable = if (!isPro) AutoStartProIcon else null,
                onClick = { onScreenStateChanged(NavItem.Autostart.BluetoothStart.INSTANCE) }
            )
            styledTextItem(
                title = stringResourceLocale(R.string.motion_autostart_header),
                titleIconDrawable = if (!isPro) AutoStartProIcon else null,
                onClick = { onScreenStateChanged(NavItem.Autostart.MotionStart.INSTANCE) }
            )
        }
    }
}
