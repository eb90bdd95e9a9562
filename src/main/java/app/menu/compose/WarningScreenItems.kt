package app.menu.compose

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.IntSize
import androidx.lifecycle.viewModelScope
import app.settings.navigation.NavItem
import app.settings.navigation.SpeedCamsCategory
import app.settings5.AppPreferences
import app.settings5.UrlParser
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import nl.talririx.fmcore.data.model.reports.BaseReport
import nl.talririx.fmcore.data.model.reports.SpeedCam
import nl.talririx.fmcore.data.model.reports.SpeedCamType
import nl.talririx.fmcore.models.enums.AlertSignalTypes
import nl.talririx.models.enums.SignalScreens
import settings.warnings.WarningsSettingsViewModel
import settings.warnings.WarnOnTooFastCollector
import theme3.FMXTheme

/*
 * The settings items of the speed camera, speed trap, hotspot and speed check screens as these
 * screens name them; each hands on to the settings warnings' own item.
 */

/** The header of a warning screen: the [warning]'s pin, dimmed while the warning is off. */
@Composable
internal fun ReportHeaderItem(
    modifier: Modifier,
    warning: BaseReport,
    showCamera: Boolean,
    showIcon: Boolean,
    showSound: Boolean,
    warningsEnabled: Boolean,
    onClick: () -> Unit,
) {
    settings.warnings.ReportHeaderItem(modifier, warning, showCamera, showIcon, showSound, warningsEnabled, onClick)
}

/**
 * A warning's switch: a change goes to [onClick]; while it can't be used ([isClickable] false, no
 * Pro) a tap goes to [onSwitchChange] (the Pro banner).
 */
@Composable
internal fun switchItemWithColors(
    modifier: Modifier,
    onClick: (Boolean) -> Unit,
    onSwitchChange: () -> Unit,
    title: String,
    checked: Boolean,
    isClickable: Boolean,
) {
    ui.listitem.switchItemWithColors(
        modifier = modifier,
        title = title,
        checked = checked,
        onCheckedChange = onClick,
        isLocked = !isClickable,
        onProClick = onSwitchChange,
    )
}

/** A row that opens a sub-screen; while it can't be used its tap goes to [onActivateSwitch]. */
@Composable
internal fun defaultItem(
    modifier: Modifier,
    onClick: () -> Unit,
    onActivateSwitch: () -> Unit,
    content: @Composable RowScope.() -> Unit,
) {
    app.ui.composables3.defaultItem(modifier = modifier, onClick = onClick, onDisabledClick = onActivateSwitch, content = content)
}

/** The speed camera warning screen's content (SpeedCamWarningContent) for [warningState]. */
@Composable
internal fun BoxScope.SpeedCamWarningsContent(
    modifier: Modifier,
    scrollState: ScrollState,
    isPro: Boolean,
    warningState: WarningsSettingsViewModel.SpeedCamWarningUIState,
    onToggleWarning: (SignalScreens, Boolean) -> Unit,
    onPlayTestSound: (SignalScreens, Boolean) -> Unit,
    onDorneDorClicked: () -> Unit,
    onToggleSound: (SignalScreens, Boolean, AlertSignalTypes) -> Unit,
    onToggleOnlyWhenTooFast: (SignalScreens, Boolean) -> Unit,
    onScreenStateChanged: (NavItem) -> Unit,
    context: Context,
    bannerSize: MutableState<IntSize>,
) {
    val screen = SignalScreens.SPEED_CAMS
    val content = SpeedCamWarningContent(
        modifier,
        scrollState,
        isPro,
        warningState,
        { _, checked -> onToggleWarning(screen, checked as Boolean) },
        { _, checked -> onPlayTestSound(screen, checked as Boolean) },
        onDorneDorClicked,
        { _, loud, signal -> onToggleSound(screen, loud as Boolean, signal as AlertSignalTypes) },
        { _, checked -> onToggleOnlyWhenTooFast(screen, checked as Boolean) },
        { onScreenStateChanged(SpeedCamsCategory.DisabledSpeedCams.INSTANCE) },
        context,
        bannerSize,
    )
    with(content) { invoke() }
}

/** The speed trap warning screen's content (SpeedTrapWarningContent) for [warningState]. */
@Composable
internal fun BoxScope.SpeedTrapWarningsContent(
    modifier: Modifier,
    scrollState: ScrollState,
    isEnabled: Boolean,
    warningState: WarningsSettingsViewModel.BasicWarningUIState,
    onWarningEnabledToggled: (Boolean) -> Unit,
    onPlayTestSound: (SignalScreens, Boolean) -> Unit,
    onDorneDorClicked: () -> Unit,
    onWarningSoundToggled: (SignalScreens, Boolean) -> Unit,
    context: Context,
    bannerSize: MutableState<IntSize>,
) {
    val screen = SignalScreens.SPEED_TRAPS
    val content = SpeedTrapWarningContent(
        modifier,
        scrollState,
        isEnabled,
        warningState,
        { checked -> onWarningEnabledToggled(checked as Boolean) },
        { _, checked -> onPlayTestSound(screen, checked as Boolean) },
        onDorneDorClicked,
        { loud, _ -> onWarningSoundToggled(screen, loud as Boolean) },
        context,
        bannerSize,
    )
    with(content) { invoke() }
}

/** A speed camera's type icon in the disabled speed cameras lists. */
@Composable
internal fun SpeedCamTypeIcon(speedCam: SpeedCam, context: Context) {
    Image(
        painter = painterResource(speedCam.icon),
        contentDescription = speedCam.reportTitleText(context),
        modifier = Modifier.size(FMXTheme.dimensions.icon.size),
    )
}

/** Mutes [speedCam]: no warnings for it from now on. */
internal fun MuteSpeedCamAction(viewModel: DisabledSpeedCamsViewModel, speedCam: SpeedCam) =
    setSpeedCamMuted(viewModel, speedCam, true)

/** Lets [speedCam] warn again. */
internal fun UnmuteSpeedCamAction(viewModel: DisabledSpeedCamsViewModel, speedCam: SpeedCam) =
    setSpeedCamMuted(viewModel, speedCam, false)

/** Keeps the camera's id in (or takes it out of) the muted ids that the speed cam task skips, then reloads the list. */
private fun setSpeedCamMuted(viewModel: DisabledSpeedCamsViewModel, speedCam: SpeedCam, muted: Boolean) {
    val id = speedCam.id ?: return
    val application = viewModel.application
    val ids = UrlParser.splitTokens(AppPreferences.getStringPref(application, AppPreferences.disabledSpeedCamsPref))
    ids.remove(id)
    if (muted) ids.add(id)
    AppPreferences.putStringPref(application, AppPreferences.disabledSpeedCamsPref, ids.joinToString("~"))
    viewModel.viewModelScope.launch(Dispatchers.IO) { UpdateDisabledSpeedCamsAction(viewModel).run() }
}

/** Mutes (or unmutes) a speed camera category (0 traffic, 1 truckers) and shows what was stored. */
internal fun ToggleSpeedCamCategoryAction(viewModel: DisabledSpeedCamsViewModel, category: Int, mute: Boolean) {
    SpeedCamType.muteCategory(viewModel.application, category, mute)
    val muted = SpeedCamType.isMutedCategory(viewModel.application, category)
    if (category == 0) viewModel.speedCamsTraffic.value = muted else viewModel.speedCamsTruckers.value = muted
}

/* The average speed check screen's settings, on the view model's own setters. */

internal fun WarningsSettingsViewModel.onSoundAtBeginningChanged(enabled: Boolean) =
    setApproachWarningEnabled(SignalScreens.AVG_SPEED_CHECKS, enabled)

internal fun WarningsSettingsViewModel.onSoundAtEndChanged(enabled: Boolean) =
    setSelfWarningEnabled(SignalScreens.AVG_SPEED_CHECKS, enabled)

/** A sound chosen for the start of the check turns the start warning on, silence turns it off. */
internal fun WarningsSettingsViewModel.onShowSoundAtBeginningChanged(soundSignal: AlertSignalTypes) =
    setApproachWarningEnabled(SignalScreens.AVG_SPEED_CHECKS, soundSignal != AlertSignalTypes.SILENT)

internal fun WarningsSettingsViewModel.onShowSoundAtEndChanged(soundSignal: AlertSignalTypes) =
    setSelfWarningEnabled(SignalScreens.AVG_SPEED_CHECKS, soundSignal != AlertSignalTypes.SILENT)

internal fun WarningsSettingsViewModel.toggleAvgSpeed(active: Boolean) {
    // The stored "average speed in average speed checks" flag (PreferencesStore.avgSpeedCheckEnabled).
    viewModelScope.launch { settingsRepository.avgSpeedCheckEnabled.save(active) }
}

internal fun WarningsSettingsViewModel.warnOnTooFast(tooFast: Boolean) {
    viewModelScope.launch { WarnOnTooFastCollector(this@warnOnTooFast, tooFast)() }
}
