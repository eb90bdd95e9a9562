/*
 * Composes the bodies of two warning settings screens, police hotspot and average speed check,
 * plus two thin wrappers that forward header items to the settings.warnings versions under other
 * parameter names. Both bodies follow one pattern: a scrolling column on the section colour, a
 * header, switches from switchItemWithColors and a test-sound button, then a spacer that keeps
 * room for the Pro banner. Pro gates them the same way. Without Pro, every switch and button is
 * unclickable or disabled, most switches show as on whatever the stored state, and each switch
 * passes onClickDorneDor as its onSwitchChange.
 */
package app.menu.compose

import android.content.Context
import androidx.annotation.DrawableRes
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.IntSize
import app.compose.units.pxToDp
import app.flow.DpConverter
import app.ui.buttons.ButtonRole
import app.ui.buttons.ButtonSize
import app.ui.compose3.ThemeUtils
import app.ui.compose3.roundedClip
import app.ui.compose3.verticalSpacing
import app.ui.composables.FilledButton
import kotlinx.coroutines.CoroutineScope
import language.stringResourceLocale
import nl.talririx.fmcore.data.model.reports.AvgSpeedCheck
import nl.talririx.fmcore.data.model.reports.PoliceHotspot
import nl.talririx.fmcore.models.enums.AlertSignalTypes
import nl.talririx.models.enums.SignalScreens
import rge.tech.usuarios.R
import settings.warnings.SettingsSmallSignalItem
import settings.warnings.SettingsTrajectoryItem
import settings.warnings.WarningsSettingsViewModel
import settings.warnings.soundSignalSelector
import theme3.FMXTheme
import kotlin.math.max

/** Room under a warning screen's content for the Pro banner: 70 dp, or 56 dp above the banner's height. */
@Composable
private fun BannerSpacer(context: Context, bannerHeight: Int) {
    // The spacer's lower bound, in pixels.
    val minHeight = DpConverter.dpToPx(70, context)
    // Takes the larger of 70 dp and 56 dp plus the banner height in pixels, then converts back to
    // dp. If 70 dp is 140 px and 56 dp is 112 px, a banner of 0 px gives max(140, 112) = 140, and
    // a banner of 100 px gives max(140, 212) = 212.
    Spacer(Modifier.height(pxToDp(max(minHeight, DpConverter.dpToPx(56, context) + bannerHeight).toInt())))
}

/**
 * The police hotspot warning screen's content: the hotspot's header, the warning switch and, while
 * the warning is on, its sound; without Pro the rows show their state and open the Pro banner.
 */
@Composable
internal fun BoxScope.DorneDorContent(
    modifier: Modifier,
    scrollState: ScrollState,
    state: WarningsSettingsViewModel.BasicWarningUIState,
    viewModel: WarningsSettingsViewModel,
    onPlayTestSound: (Boolean, AlertSignalTypes) -> Unit,
    onClickDorneDor: () -> Unit,
    context: Context,
    isPro: State<Boolean>,
) {
    // The background comes before the padding, so the section colour fills the horizontal spacing
    // too. Scrolling is applied last, to the padded content.
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(FMXTheme.colors.palette().section().color())
            .padding(horizontal = ThemeUtils.getSpacing())
            .verticalScroll(scrollState),
        verticalArrangement = Arrangement.verticalSpacing(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Without Pro this is always true, so a locked screen shows the warning as on. With Pro it
        // follows state.isEnabled.
        val shownOn = !isPro.value || state.isEnabled
        // Built from a new PoliceHotspot on each composition. The header's sound icon is on unless
        // the chosen sound is SILENT, and tapping the header does nothing.
        ReportHeaderItem(
            modifier = Modifier,
            warning = PoliceHotspot(),
            showCamera = shownOn,
            showIcon = state.showPin,
            showSound = state.showSoundAlert,
            warningsEnabled = state.soundSignal != AlertSignalTypes.SILENT,
            onClick = {},
        )
        // With Pro, a tap stores the new value for the HOTSPOTS screen through the view model.
        // Without Pro the switch is not clickable and shows as on.
        switchItemWithColors(
            modifier = Modifier.roundedClip(),
            onClick = { checked -> viewModel.toggleWarningEnabled(SignalScreens.HOTSPOTS, checked) },
            onSwitchChange = onClickDorneDor,
            title = stringResourceLocale(R.string.common_warning),
            checked = shownOn,
            isClickable = isPro.value,
        )
        // Hidden only for a Pro user whose warning is off; without Pro the sound options always
        // show.
        if (shownOn) {
            // Without Pro the items look enabled but are not clickable. With Pro they are greyed
            // while the sound is SILENT. The silent option is not offered, and a choice is stored
            // for HOTSPOTS with both values the selector reports.
            soundSignalSelector(
                modifier = Modifier,
                onSoundSignalChange = { loud, signal -> viewModel.updateSoundSignal(SignalScreens.HOTSPOTS, loud, signal) },
                onSelect = onClickDorneDor,
                itemsClickable = isPro.value,
                itemsEnabled = !isPro.value || state.soundSignal != AlertSignalTypes.SILENT,
                soundSelectionEnabled = true,
                showSilentOption = false,
                selectedSound = state.soundSignal,
            )
            // Plays this screen's stored sound; disabled without Pro.
            FilledButton(
                modifier = Modifier,
                role = ButtonRole.Secondary,
                size = ButtonSize.Regular,
                enabled = isPro.value,
                onClick = { onPlayTestSound(true, state.soundSignal) },
            ) {
                Text(stringResourceLocale(R.string.play_example))
            }
        }
        // No banner height is added, so this spacer is the larger of 70 dp and 56 dp, which is 70
        // dp.
        BannerSpacer(context, 0)
    }
}

/** The speed check screen's header pages under the names its pager content calls them. */
@Composable
internal fun SettingsSignalTrajectoryHeaderItem(
    modifier: Modifier,
    signal: SettingsSmallSignalItem,
    @DrawableRes imageRes: Int,
    @DrawableRes trajectoryImageRes: Int,
    enabled: Boolean,
    showPin: Boolean,
    showSoundAtBeginning: Boolean,
    showSoundAtEnd: Boolean,
    soundAtBeginning: Boolean,
    soundAtEnd: Boolean,
    onShowPinChanged: () -> Unit,
) {
    // Maps the short names onto the settings version. The trajectory image becomes the background
    // and imageRes the icon; enabled drives both highlighted and enabled; showPin becomes visible;
    // tapping the sound calls onShowPinChanged. soundOn is true when either end is both shown and
    // on. Beginning shown but off, with end shown and on, gives true. Beginning hidden but on,
    // with end shown but off, gives false.
    settings.warnings.SettingsSignalTrajectoryHeaderItem(
        modifier = modifier,
        settingsSmallSignalItem = signal,
        backgroundResId = trajectoryImageRes,
        iconResId = imageRes,
        isSettingsScreen = true,
        highlighted = enabled,
        visible = showPin,
        soundOn = (showSoundAtBeginning && soundAtBeginning) || (showSoundAtEnd && soundAtEnd),
        enabled = enabled,
        onSoundClicked = { onShowPinChanged() },
    )
}

/**
 * Forwards all four arguments unchanged and in order to the settings.warnings composable of the
 * same name.
 */
@Composable
internal fun SettingsSignalTrajectoryProgressReportHeaderItem(
    modifier: Modifier,
    signal: SettingsTrajectoryItem,
    @DrawableRes imageRes: Int,
    @DrawableRes pinImageRes: Int,
) {
    settings.warnings.SettingsSignalTrajectoryProgressReportHeaderItem(modifier, signal, imageRes, pinImageRes)
}

/**
 * The average speed check screen's content: the check on the map (two header pages, the second
 * showing the average speed), switches for the sound at the start and at the end of the check, for
 * showing the average speed (which turns the header to its page) and for warning only when driving
 * too fast, and the test sound. Without Pro the rows open the Pro banner.
 */
@Composable
internal fun BoxScope.SpeedCheckWarningContent(
    modifier: Modifier,
    hotspotContentSize: IntSize,
    scrollState: ScrollState,
    settings: WarningsSettingsViewModel.SpeedCheckWarningUIState,
    isPro: Boolean,
    coroutineScope: CoroutineScope,
    pagerState: PagerState,
    onSoundAtBeginningChanged: (Boolean) -> Unit,
    onPlayTestSound: (Boolean, AlertSignalTypes) -> Unit,
    onClickDorneDor: () -> Unit,
    context: Context,
    onAvgSpeedToggled: (Boolean) -> Unit,
    onWarnOnTooFastChanged: (Boolean) -> Unit,
    onSoundAtEndChanged: (Boolean) -> Unit,
    onShowSoundAtBeginningChanged: (AlertSignalTypes) -> Unit,
    onShowSoundAtEndChanged: (AlertSignalTypes) -> Unit,
) {
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(FMXTheme.colors.palette().section().color())
            .padding(horizontal = ThemeUtils.getSpacing())
            .verticalScroll(scrollState),
        verticalArrangement = Arrangement.verticalSpacing(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // One title string serves both header pages.
        val title = stringResourceLocale(R.string.common_trajectcontroles)
        val speedPin = SettingsSmallSignalItem(R.drawable.ic_avg_speedcheck_pin, title)
        // The second page's item. Its description formats a fixed "1.9" into the common_km_hud
        // string, and its report is a new AvgSpeedCheck. Its drive-too-fast flag comes from
        // soundWhenTooFast, not warnOnTooFast.
        val trafficPin = SettingsTrajectoryItem(
            titleText = title,
            description = stringResourceLocale(R.string.common_km_hud, "1.9"),
            progressColor = FMXTheme.colors.accentPrimary,
            report = AvgSpeedCheck(),
            driveTooFast = settings.soundWhenTooFast,
        )
        // Pages come from SpeedCheckPagerContent, built with showAvgSpeed and both items.
        // pagerState decides which page shows, and the average speed switch scrolls it.
        HorizontalPager(pagerState, Modifier, pageContent = SpeedCheckPagerContent(settings.showAvgSpeed, settings, speedPin, trafficPin))
        // A tap reports the switch value, then the matching signal: on gives DEFAULT, off gives
        // SILENT. Without Pro the switch shows as on and is not clickable.
        switchItemWithColors(
            modifier = Modifier.roundedClip(),
            onClick = { checked ->
                onSoundAtBeginningChanged(checked)
                onShowSoundAtBeginningChanged(if (checked) AlertSignalTypes.DEFAULT else AlertSignalTypes.SILENT)
            },
            onSwitchChange = onClickDorneDor,
            title = stringResourceLocale(R.string.play_sound_at_beginning),
            checked = !isPro || settings.soundAtBeginning,
            isClickable = isPro,
        )
        // Same as the beginning switch, for the end of the check: switching it off reports SILENT
        // for the end sound.
        switchItemWithColors(
            modifier = Modifier.roundedClip(),
            onClick = { checked ->
                onSoundAtEndChanged(checked)
                onShowSoundAtEndChanged(if (checked) AlertSignalTypes.DEFAULT else AlertSignalTypes.SILENT)
            },
            onSwitchChange = onClickDorneDor,
            title = stringResourceLocale(R.string.play_sound_at_end),
            checked = !isPro || settings.soundAtEnd,
            isClickable = isPro,
        )
        // The header moves first, to page 1 when switched on and page 0 when off, through
        // scrollToPage with the given scope. Only then is the new value reported.
        switchItemWithColors(
            modifier = Modifier.roundedClip(),
            onClick = { checked ->
                scrollToPage(coroutineScope, pagerState, if (checked) 1 else 0)
                onAvgSpeedToggled(checked)
            },
            onSwitchChange = onClickDorneDor,
            title = stringResourceLocale(R.string.avg_speed_in_avg_speed_checks),
            checked = !isPro || settings.showAvgSpeed,
            isClickable = isPro,
        )
        // Unlike the other three switches, its shown value is not forced on without Pro, so a
        // locked screen shows the stored value. The callback receives the new value directly.
        switchItemWithColors(
            modifier = Modifier.roundedClip(),
            onClick = onWarnOnTooFastChanged,
            onSwitchChange = onClickDorneDor,
            title = stringResourceLocale(R.string.warn_only_when_driving_to_hard),
            checked = settings.warnOnTooFast,
            isClickable = isPro,
        )
        // Always plays the DEFAULT signal, not the chosen sound; disabled without Pro.
        FilledButton(
            modifier = Modifier,
            role = ButtonRole.Secondary,
            size = ButtonSize.Regular,
            enabled = isPro,
            onClick = { onPlayTestSound(true, AlertSignalTypes.DEFAULT) },
        ) {
            Text(stringResourceLocale(R.string.play_example))
        }
        // Unlike the hotspot screen, the measured hotspotContentSize height is added so the
        // content can scroll clear of the banner. With 70 dp = 140 px and 56 dp = 112 px, a height
        // of 100 px gives 212 px.
        BannerSpacer(context, hotspotContentSize.height)
    }
}
