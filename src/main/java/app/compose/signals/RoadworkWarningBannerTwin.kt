/*
 * Draws the road works settings screen as one scrollable column: a pager previewing the warning on
 * two pages with page dots over it, the main warning switch and, while the warning is enabled, the
 * two sound switches, an explanation and a bottom spacer. All state comes from the caller. The
 * view model's TrajectoryWarningUIState decides what is checked and shown, the pager and scroll
 * states are hoisted, and the sound switches report back with the state's screenType. The main
 * switch's handler is remembered, so its callback stays the same while its inputs do.
 */
package app.compose.signals

import android.content.Context
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compose.units.pxToDp
import app.core.coroutines.dpToPx
import app.ui.compose3.settingsBackgroundColor
import app.ui.compose3.settingsHorizontalPadding
import kotlinx.coroutines.CoroutineScope
import nl.talririx.fmcore.data.model.reports.Incident
import nl.talririx.fmcore.data.model.reports.IncidentType
import rge.tech.usuarios.R
import settings.warnings.SettingsSignalTrajectoryHeaderItem
import settings.warnings.SettingsSignalTrajectoryProgressReportHeaderItem
import settings.warnings.SettingsSmallSignalItem
import settings.warnings.SettingsTrajectoryItem
import settings.warnings.WarningsSettingsViewModel
import theme3.FMXTheme
import ui.listitem.switchItemWithColors
import kotlin.math.max

/**
 * The road works settings inside the pro banner, as SettingsWarningsRoadwork calls it: a two-page
 * preview (the route with its start and end, then the pin) with page dots, the warning switch and,
 * while the warning is on, the sound switches at the start and at the end with a short
 * explanation. RoadworkWarningBanner.kt holds the same screen as a composer-explicit lambda class
 * that Kotlin can't compile. A user without Pro sees the switch on and greyed out.
 */
@Composable
fun RoadworkWarningBanner(
    padding: Modifier,
    scrollState: ScrollState,
    isPro: Boolean,
    warningState: WarningsSettingsViewModel.TrajectoryWarningUIState,
    coroutineScope: CoroutineScope,
    pagerState: PagerState,
    onToggleWarning: (TrajectoryWarningType, Boolean) -> Unit,
    onPlayTestSound: (TrajectoryWarningType, Boolean) -> Unit,
    onDorneDorClicked: () -> Unit,
    androidContext: Context,
    onToggleSignalAtBeginning: (TrajectoryWarningType, Boolean) -> Unit,
    onToggleSignalAtEnd: (TrajectoryWarningType, Boolean) -> Unit,
    size: MutableState<IntSize>,
) {
    // Off only when the user has Pro and the warning is off.
    val warningChecked = !(isPro && !warningState.isEnabled)
    // The caller's padding modifier comes first, so the background and the horizontal padding are
    // applied inside it. verticalScroll comes last, so the scrolling content sits inside both.
    Column(
        modifier = padding
            .fillMaxSize()
            .background(settingsBackgroundColor())
            .padding(horizontal = settingsHorizontalPadding())
            .verticalScroll(scrollState),
        verticalArrangement = Arrangement.spacedBy(FMXTheme.dimensions.spacing.medium),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The one title string feeds both preview items, so the signal page and the trajectory
        // page show the same name.
        val title = stringResource(R.string.road_works)
        val signalItem = SettingsSmallSignalItem(R.drawable.ic_road_works, title)
        // A fixed sample trip for the second page: 1.9 formatted through common_km_hud, an ALRAREX
        // incident and driveTooFast false. The preview therefore never depends on live data.
        val trajectoryItem = SettingsTrajectoryItem(
            titleText = title,
            description = stringResource(R.string.common_km_hud, "1.9"),
            progressColor = FMXTheme.colors.accentPrimary,
            report = Incident().apply { incidentType = IncidentType.ALRAREX },
            driveTooFast = false,
        )
        // Box stacks the page dots on top of the pager instead of below it.
        Box {
            // Only pages 0 and 1 draw anything; any other page the pager state allows stays empty.
            HorizontalPager(pagerState, Modifier) { page ->
                when (page) {
                    // Page 0 follows the settings. It is highlighted and enabled exactly when the
                    // switch shows on, the pin appears only while showPin is set, and the sound
                    // mark is on when either sound switch is on. Tapping its sound does nothing on
                    // this screen.
                    0 -> SettingsSignalTrajectoryHeaderItem(
                        modifier = Modifier,
                        settingsSmallSignalItem = signalItem,
                        backgroundResId = R.drawable.ic_traject_line_orange,
                        iconResId = R.drawable.ic_road_works_pin,
                        isSettingsScreen = true,
                        highlighted = warningChecked,
                        visible = warningState.showPin,
                        soundOn = warningState.soundAtBeginning || warningState.soundAtEnd,
                        enabled = warningChecked,
                        onSoundClicked = {},
                    )
                    // Page 1 shows the sample trip and reads nothing from the warning state.
                    1 -> SettingsSignalTrajectoryProgressReportHeaderItem(
                        modifier = Modifier,
                        settingsTrajectoryItem = trajectoryItem,
                        backgroundResId = R.drawable.ic_traject_line_orange,
                        iconResId = R.drawable.ic_road_works_pin,
                    )
                    else -> {}
                }
            }
            // Page dots on a half-transparent strip at the bottom of the pager
            Row(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(bottom = FMXTheme.dimensions.spacing.medium)
                    .clip(RoundedCornerShape(50))
                    .background(FMXTheme.colors.textPrimary.copy(alpha = 0.5f))
                    .padding(FMXTheme.dimensions.spacing.small),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // There is one dot for each page the caller's PagerState reports. For example,
                // with 2 pages and page 1 current, the first dot is 8dp in the secondary text
                // colour and the second is 10dp in the accent colour.
                for (pageIndex in 0 until pagerState.pageCount) {
                    val isSelected = pagerState.currentPage == pageIndex
                    // The 4dp padding on each side of every dot puts 8dp between neighbouring
                    // dots.
                    Box(
                        Modifier
                            .padding(4.dp)
                            .size(if (isSelected) 10.dp else 8.dp)
                            .clip(CircleShape)
                            .background(if (isSelected) FMXTheme.colors.accentPrimary else FMXTheme.colors.textSecondary)
                    )
                }
            }
        }
        // The key includes every value the handler captures. A new handler is built only when the
        // scope, the pager state or either callback changes; other recompositions reuse the same
        // instance.
        val onToggle = remember(coroutineScope, pagerState, onToggleWarning, onPlayTestSound) {
            AlraRexToggleHandler(onToggleWarning, onPlayTestSound, coroutineScope, pagerState)
        }
        // The switch is only enabled with Pro. By warningChecked's rule, isPro false with
        // isEnabled false still gives !(false && true) = true, so the switch shows checked. isPro
        // true with isEnabled false gives false. The cast hands the remembered handler to the
        // switch as its (Boolean) -> Unit callback.
        @Suppress("UNCHECKED_CAST")
        switchItemWithColors(
            title = stringResource(R.string.common_warning),
            checked = warningChecked,
            onCheckedChange = onToggle as (Boolean) -> Unit,
            onInfoClick = onDorneDorClicked,
            enabled = isPro,
        )
        // This reads isEnabled directly, not warningChecked. A user without Pro whose warning is
        // off therefore sees the main switch on but none of the sound switches, text or spacer.
        if (warningState.isEnabled) {
            // Clipping this column gives the two sound switches one shared rounded outline.
            Column(Modifier.clip(RoundedCornerShape(FMXTheme.dimensions.corners.medium))) {
                // Reports the new value together with the state's screenType, so the view model
                // knows which warning's start sound changed.
                switchItemWithColors(
                    title = stringResource(R.string.play_sound_at_beginning),
                    checked = warningState.soundAtBeginning,
                    onCheckedChange = { onToggleSignalAtBeginning(warningState.screenType, it) },
                    onInfoClick = onDorneDorClicked,
                    enabled = isPro,
                )
                // Works like the switch above, for the sound at the end of the stretch.
                switchItemWithColors(
                    title = stringResource(R.string.play_sound_at_end),
                    checked = warningState.soundAtEnd,
                    onCheckedChange = { onToggleSignalAtEnd(warningState.screenType, it) },
                    onInfoClick = onDorneDorClicked,
                    enabled = isPro,
                )
            }
            // The short explanation while no sound is on, the extended one otherwise
            Text(
                text = stringResource(
                    if (!warningState.soundAtBeginning && !warningState.soundAtEnd) R.string.subtextSignalSettingsShort
                    else R.string.subtextSignalSettingsExtended
                ),
                color = FMXTheme.colors.textSecondary,
                fontSize = FMXTheme.dimensions.fontSizes.body,
                fontWeight = FontWeight.W400,
                lineHeight = 21.sp,
            )
            // Leave room below the content for the banner: at least 70dp, or 56dp plus its height
            Spacer(
                Modifier.height(
                    pxToDp(max(dpToPx(70, androidContext), dpToPx(56, androidContext) + size.value.height.toFloat()).toInt())
                )
            )
        }
    }
}
