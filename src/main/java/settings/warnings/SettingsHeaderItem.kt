/*
 * Builds the header card of the warnings settings screen, which is a rounded, bordered, 300 dp
 * tall box with a static map, a tinted overlay and foreground content on top. ReportHeaderItem
 * turns a BaseReport into a PermissionDeniedAction and a pin icon. SignalHeaderItem puts a
 * SignalLayer in as the content. MapHeaderItem stacks the map, the overlay and that content inside
 * HeaderContainer. The map style follows DarkThemeFlow, and isEnabled sets the overlay's tint and
 * alpha.
 */
package settings.warnings

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import nl.talririx.fmcore.data.model.reports.BaseReport
import nl.talririx.fmcore.models.eventbuses.DarkThemeFlow
import rge.tech.usuarios.R
import theme3.AppTheme

/**
 * A container for the header items of the warnings settings.
 */
@Composable
fun HeaderContainer(
    modifier: Modifier,
    content: @Composable BoxScope.() -> Unit,
) {
    // clip comes before border and background, so the map and overlay drawn inside are cut to the
    // same 16 dp rounded corners that the border traces.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(300.dp)
            .clip(RoundedCornerShape(16.dp))
            .border(width = 1.dp, color = AppTheme.colors.border.regular.color, shape = RoundedCornerShape(16.dp))
            .background(color = AppTheme.colors.background.card.color.grayscale),
        contentAlignment = Alignment.TopStart,
        content = { content.invoke(this) },
    )
}

/**
 * Passes isEnabled and item to MapHeaderItem, where showIcon and extraPadding stay at their
 * defaults of true and 0 dp. The display flags and both callbacks go to SignalLayer, and
 * onSelectedVmsClicked is null unless a caller gives one.
 */
@Composable
fun SignalHeaderItem(
    modifier: Modifier,
    item: PermissionDeniedAction,
    @DrawableRes iconResId: Int,
    isEnabled: Boolean,
    showDate: Boolean,
    showIcon: Boolean,
    showTitle: Boolean,
    onSoundClicked: () -> Unit,
    onSelectedVmsClicked: (() -> Unit)? = null,
) {
    MapHeaderItem(
        modifier = modifier,
        isEnabled = isEnabled,
        item = item,
        content = {
            Box {
                SignalLayer(
                    showDate = showDate,
                    selectedVmsClicked = onSelectedVmsClicked,
                    iconResId = iconResId,
                    showIcon = showIcon,
                    showTitle = showTitle,
                    onSoundClicked = onSoundClicked,
                )
            }
        },
    )
}

@Composable
fun MapHeaderItem(
    modifier: Modifier,
    showIcon: Boolean = true,
    isEnabled: Boolean,
    item: PermissionDeniedAction,
    extraPadding: Dp = 0.dp,
    content: @Composable BoxScope.() -> Unit,
) {
    // collectAsState recomposes this header whenever DarkThemeFlow emits, so the map switches
    // between the dark and light raw style resources.
    val isSystemInDarkTheme by DarkThemeFlow.darkThemeFlow.collectAsState()
    // Every map gesture and the toolbar are turned off and no camera centre is given, so the map
    // is a fixed backdrop. The overlay's alpha comes after its background, so the 0.7 or 0.2 fade
    // applies to the padded content and not to the tint.
    HeaderContainer(
        modifier = modifier,
        content = {
            // Location map with zoom, pins etc.
            MapLayer(navigationData = MapNavigationData(
                cameraCenterPosition = null,
                controls = MapControlsData(
                    isRotationEnabled = false,
                    isScrollEnabled = false,
                    isTiltEnabled = false,
                    isZoomEnabled = false,
                    isMapToolbarEnabled = false,
                ),
            ), mapStyleId = if (isSystemInDarkTheme) R.raw.google_maps_style_dark else R.raw.google_maps_style_light)

            // Partially transparent container above the map, automatically dimming out
            // when the header is disabled.
            Box(modifier = Modifier
                .fillMaxWidth()
                .background(color = AppTheme.colors.background.card.color.grayscale(isEnabled))
                .alpha(if (isEnabled) 0.7f else 0.2f)
                .padding(
                    PaddingValues(
                        start = SettingsConstants.paddingHorizontalRegular,
                        top = SettingsConstants.paddingVerticalRegular,
                        end = SettingsConstants.paddingHorizontalRegular,
                        bottom = SettingsConstants.paddingVerticalRegular,
                    ),
                ),
            ) {
                // Foreground content.
                Box(
                    modifier = Modifier.fillMaxSize().padding(
                        start = SettingsConstants.paddingHorizontalRegular,
                        top = extraPadding,
                    ),
                ) {
                    // The content is inset twice at the start, once by the overlay's regular
                    // horizontal padding and again by the inner Box's. With a padding of 16 dp,
                    // for example, it starts 32 dp from the left edge, and its top edge sits
                    // extraPadding below the overlay padding.
                    content()
                }
            }
        },
    )
}

/**
 * Warning for the header of the Warnings settings screen.
 */
@Composable
fun ReportHeaderItem(
    modifier: Modifier,
    report: BaseReport,
    isEnabled: Boolean,
    showDate: Boolean,
    showIcon: Boolean,
    showTitle: Boolean,
    onSoundClicked: () -> Unit,
) {
    // The composition's context lets reportTitleText resolve the title, and the report's icon and
    // title become the PermissionDeniedAction the header shows.
    val context = LocalContext.current
    val item = PermissionDeniedAction(
        icon = report.icon,
        titleText = report.reportTitleText(context),
    )
    val iconResId = report.pinIcon

    // pinIcon goes on separately as the drawable id, while isEnabled and the show flags pass
    // through unchanged.
    SignalHeaderItem(
        modifier = modifier,
        item = item,
        iconResId = iconResId,
        isEnabled = isEnabled,
        showDate = showDate,
        showIcon = showIcon,
        showTitle = showTitle,
        onSoundClicked = onSoundClicked,
    )
}
