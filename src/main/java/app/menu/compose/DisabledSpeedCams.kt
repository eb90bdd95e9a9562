package app.menu.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.main.ui.RouteOrTalveRaHandler
import app.ui.composables3.styledTextItem
import app.ui.composables3.textItem
import ui.listitem.headerItem
import theme3.spacedByTheme
import app.ui.compose3.roundedClip
import app.ui.compose3.getSpacing
import content.presentation.readThemeColor
import theme2.LocalFmxColors
import theme3.currentTheme
import language.stringResourceLocale
import nl.talririx.fmcore.data.model.reports.SpeedCam
import rge.tech.usuarios.R

/**
 * Composable function representing the screen for managing disabled speed cameras.
 *
 * It shows a scrollable view that contains headers and items for the disabled speed cameras,
 * the recently passed speed cameras and the speed camera groups for traffic and truckers.
 *
 * @param modifier The [Modifier] to be applied to the screen for layout customization.
 * @param disabledSpeedCamsViewModel The [DisabledSpeedCamsViewModel] holding the data and state for the screen.
 * @param routeOrTalveRaHandler Invoked with whether the content is scrolled away from the top.
 *
 * @see [DisabledSpeedCamsViewModel] for the ViewModel that manages the screen state.
 *
 * This screen contains the following sections:
 * - Disabled speed cameras list.
 * - Recently passed speed cameras.
 * - Speedcam settings for traffic and truckers.
 */
@Composable
fun DisabledSpeedCams(
    modifier: Modifier,
    disabledSpeedCamsViewModel: DisabledSpeedCamsViewModel,
    routeOrTalveRaHandler: RouteOrTalveRaHandler,
) {
    // The Context is captured once here and handed to every SpeedCamTypeIcon call below.
    val context = LocalContext.current
    val scrollState = rememberScrollState()
    // Any new uiState value recomposes the screen, so every list and toggle below reflects the
    // latest state.
    val currentScreenState by disabledSpeedCamsViewModel.uiState.collectAsState()

    // Reading scrollState.value during composition recomposes on every scroll change. The handler
    // is called on each recomposition with the current flag, not only when the flag flips.
    routeOrTalveRaHandler(scrollState.value > 0)

    // Padding comes before verticalScroll, so the horizontal inset stays outside the scrolling
    // content. The background also fills behind the padding.
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(readThemeColor())
            .padding(horizontal = getSpacing())
            .verticalScroll(scrollState),
        verticalArrangement = Arrangement.Top) {
        // This row is informational only: the empty onClick makes it inert, and it allows up to 4
        // lines.
        textItem(
            modifier = Modifier.roundedClip(),
            text = stringResourceLocale(R.string.speedcam_settings_top_text),
            leadingContent = { MuteIcon(Modifier, muted = true) },
            maxLines = 4,
            isDescription = true,
            onClick = {}
        )

        Spacer(modifier = Modifier.height(currentTheme().dimensions.sectionSpacing))

        headerItem(
            modifier = Modifier,
            title = stringResourceLocale(R.string.turned_off_speedcams)
        )

        Column(modifier = Modifier.roundedClip(), verticalArrangement = Arrangement.spacedByTheme()) {
            // An empty list still renders one inert placeholder row, so the section never
            // collapses to just a header.
            if (currentScreenState.disabledSpeedCams.isNotEmpty()) {
                for (speedCam in currentScreenState.disabledSpeedCams) {
                    // A null smallRoad gives an empty headline instead of failing. Tapping a row
                    // here unmutes that camera.
                    styledTextItem(
                        modifier = Modifier,
                        headline = speedCam.smallRoad ?: "",
                        trailingContent = { SpeedCamTypeIcon(speedCam, context) },
                        onClick = { UnmuteSpeedCamAction(disabledSpeedCamsViewModel, speedCam) }
                    )
                }
            } else {
                // The placeholder shows the muted icon, matching the section's theme, and its
                // empty onClick ignores taps.
                styledTextItem(
                    modifier = Modifier,
                    headline = stringResourceLocale(R.string.screen_settings_speedcam_none_muted_text),
                    trailingContent = { MuteIcon(Modifier, muted = true) },
                    maxLines = 3,
                    onClick = {}
                )
            }
        }

        Spacer(modifier = Modifier.height(currentTheme().dimensions.sectionSpacing))

        headerItem(
            modifier = Modifier,
            title = stringResourceLocale(R.string.recently_passed_speedcams)
        )

        Column(modifier = Modifier.roundedClip(), verticalArrangement = Arrangement.spacedByTheme()) {
            if (currentScreenState.recentSpeedCams.isNotEmpty()) {
                for (speedCam in currentScreenState.recentSpeedCams) {
                    // The same row layout as the disabled list, but tapping here mutes the camera.
                    styledTextItem(
                        modifier = Modifier,
                        headline = speedCam.smallRoad ?: "",
                        trailingContent = { SpeedCamTypeIcon(speedCam, context) },
                        onClick = { MuteSpeedCamAction(disabledSpeedCamsViewModel, speedCam) }
                    )
                }
            } else {
                // The placeholder uses the unmuted icon, since these cameras are not muted.
                styledTextItem(
                    modifier = Modifier,
                    headline = stringResourceLocale(R.string.screen_settings_speedcam_none_passed),
                    trailingContent = { MuteIcon(Modifier, muted = false) },
                    maxLines = 3,
                    onClick = {}
                )
            }
        }

        Spacer(modifier = Modifier.height(currentTheme().dimensions.sectionSpacing))

        headerItem(
            modifier = Modifier,
            title = stringResourceLocale(R.string.speedcam_group)
        )

        Column(modifier = Modifier.roundedClip(), verticalArrangement = Arrangement.spacedByTheme()) {
            // Category 0 is the same index the ViewModel passes to isMutedCategory for
            // speedCamsTraffic. The click sends the negation of the current state, so each tap
            // toggles it.
            styledTextItem(
                modifier = Modifier,
                headline = stringResourceLocale(R.string.speedcams_for_traffic_dozing),
                trailingContent = { MuteIcon(Modifier, muted = currentScreenState.speedCamsTraffic) },
                onClick = {
                    ToggleSpeedCamCategoryAction(
                        disabledSpeedCamsViewModel,
                        0,
                        !currentScreenState.speedCamsTraffic
                    )
                }
            )

            // Category 1 matches the speedCamsTruckers index in the ViewModel, and it is toggled
            // the same way as above.
            styledTextItem(
                modifier = Modifier,
                headline = stringResourceLocale(R.string.speedcams_for_truckers),
                trailingContent = { MuteIcon(Modifier, muted = currentScreenState.speedCamsTruckers) },
                onClick = {
                    ToggleSpeedCamCategoryAction(
                        disabledSpeedCamsViewModel,
                        1,
                        !currentScreenState.speedCamsTruckers
                    )
                }
            )
        }

        // Fixed 70.dp trailing space, independent of the theme spacing, so the content can scroll
        // past the last group.
        Spacer(modifier = Modifier.height(70.dp))
    }
}

/**
 * Composable function to display a mute or unmute icon based on the given [muted] state.
 *
 * This composable shows a notification icon (either "off" or "on") based on the muted state.
 * The icon is accompanied by a content description for accessibility purposes.
 *
 * @param modifier The [Modifier] to be applied to the icon for layout customization.
 * @param muted A boolean indicating whether the icon should represent a muted state (`true`) or an unmuted state (`false`).
 */
@Composable
fun MuteIcon(
    modifier: Modifier,
    muted: Boolean,
) {
    // The painter and content description both follow muted. The tint always comes from the
    // theme's primary icon colour.
    Icon(
        painter = painterResource(if (muted) R.drawable.ic_notifications_off else R.drawable.ic_notifications),
        contentDescription = if (muted) "Muted" else "Unmuted",
        modifier = modifier,
        tint = LocalFmxColors.current.icon.primary
    )
}
