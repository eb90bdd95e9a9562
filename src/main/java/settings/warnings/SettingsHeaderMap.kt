package settings.warnings

import androidx.annotation.DrawableRes
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.google.android.gms.maps.model.LatLng
import nl.talririx.fmcore.models.eventbuses.DarkThemeFlow
import rge.tech.usuarios.R

/** The item a map header is drawn for, as MapHeaderItem's restart lambda (WeightedItemRecomposer) passes it. */
typealias PermissionDeniedAction = SettingsSmallSignalItem

/** The content a trajectory header draws over its map, shown as the header appears. */
typealias SettingsHeaderContent = @Composable (AnimatedVisibilityScope) -> Unit

/** Paddings of the header's overlay. */
object SettingsConstants {
    val paddingHorizontalRegular: Dp = 16.dp
    val paddingVerticalRegular: Dp = 8.dp
}

/** The gestures the header's map takes. */
class MapControlsData(
    val isRotationEnabled: Boolean,
    val isScrollEnabled: Boolean,
    val isTiltEnabled: Boolean,
    val isZoomEnabled: Boolean,
    val isMapToolbarEnabled: Boolean,
)

/** Where the header's map looks (null: the preview's own place) and what it lets the user do. */
class MapNavigationData(
    val cameraCenterPosition: LatLng?,
    val controls: MapControlsData,
)

/**
 * The map behind a warning header: the still map preview in the light or dark map style. The header takes no
 * gestures (all its controls are off), so the preview stands for the map.
 */
@Composable
fun MapLayer(navigationData: MapNavigationData, mapStyleId: Int) {
    Image(
        painter = painterResource(
            if (mapStyleId == R.raw.google_maps_style_dark) R.drawable.map_preview_night else R.drawable.map_preview,
        ),
        contentDescription = null,
        modifier = Modifier.fillMaxSize(),
        contentScale = ContentScale.Crop,
    )
}

/**
 * A signal's layer over the header's map: its pin while [showDate] (the pin is shown), with the sound toggle while
 * [showIcon], its icon on while [showTitle] (the alert sound is on); a tap on the toggle goes to [onSoundClicked].
 */
@Composable
fun BoxScope.SignalLayer(
    showDate: Boolean,
    selectedVmsClicked: (() -> Unit)?,
    @DrawableRes iconResId: Int,
    showIcon: Boolean,
    showTitle: Boolean,
    onSoundClicked: () -> Unit,
) {
    if (showDate) {
        SignalHeaderContent(null, this, iconResId, showIcon, showTitle, selectedVmsClicked ?: onSoundClicked).Content()
    }
}

/**
 * The trajectory form of the map header: the map, the signal's small card at the top when there is one, and the
 * header content [progress] below the top, faded in on the settings screen.
 */
@Composable
fun MapHeaderItem(
    modifier: Modifier,
    isSettingsScreen: Boolean,
    settingsSmallSignalItem: SettingsSmallSignalItem?,
    progress: Dp = 0.dp,
    headerContent: SettingsHeaderContent,
) {
    val isSystemInDarkTheme by DarkThemeFlow.darkThemeFlow.collectAsState()
    HeaderContainer(modifier = modifier) {
        MapLayer(
            navigationData = MapNavigationData(null, MapControlsData(false, false, false, false, false)),
            mapStyleId = if (isSystemInDarkTheme) R.raw.google_maps_style_dark else R.raw.google_maps_style_light,
        )
        if (settingsSmallSignalItem != null) HeaderMapContent(this, settingsSmallSignalItem).Content()
        Box(modifier = Modifier.fillMaxSize().padding(top = progress)) {
            AnimatedVisibility(visible = isSettingsScreen, enter = fadeIn(), exit = fadeOut()) { headerContent(this) }
        }
    }
}

/**
 * A trajectory signal's header content: the trajectory line ([backgroundResId]) with the signal's pin ([iconResId],
 * [iconSize]) on it, dimmed unless [highlighted]; the sound toggles of the trajectory's start (while [visible]) and
 * end (while [expanded]) show while [enabled], on while [soundOn], and report which one was tapped.
 */
fun SettingsSmallSignalHeaderContent(
    highlighted: Boolean,
    @DrawableRes iconResId: Int,
    iconSize: Dp,
    @DrawableRes backgroundResId: Int,
    visible: Boolean,
    soundOn: Boolean,
    onSoundClicked: (Boolean) -> Unit,
    expanded: Boolean,
    enabled: Boolean,
): SettingsHeaderContent = { visibilityScope ->
    Box(modifier = Modifier.fillMaxSize().alpha(if (highlighted) 1f else 0.4f)) {
        SignalTrajectoryHeaderContent(
            this, backgroundResId, iconSize, iconResId,
            visible && enabled, soundOn, onSoundClicked, expanded && enabled, soundOn,
        )(visibilityScope)
    }
}
