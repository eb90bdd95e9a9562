package settings.warnings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.IntSize
import app.providers2.FeatureProvider
import app.ui.composables3.LocalFormatter
import app.ui.composables3.styledTextItem
import app.ui.dimens.LocalDimensions
import app.ui.prostatus.rememberIsPro
import language.stringResourceLocale
import dorneDor.rememberSettingsDorneDorState
import rge.tech.usuarios.R
import ui.listitem.headerItem

/**
 * Each entry forwards one SettingsTag to onScreenStateChanged. SettingsTag values are passed where
 * a ScreenState is expected, so each tag used here must be a ScreenState.
 */
@Composable
fun SettingsDelays(modifier: Modifier = Modifier, onScreenStateChanged: (ScreenState) -> Unit) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        headerItem(
            modifier = Modifier,
            headerText = stringResourceLocale(R.string.delay_label)
        )
        Column(
            verticalArrangement = Arrangement.spacedBy(LocalDimensions.current.spacing.medium),
            horizontalAlignment = Alignment.Start,
            modifier = Modifier.clip(RoundedCornerShape(LocalDimensions.current.corners.radius))
        ) {
            // Rows render in source order, so reordering these calls reorders the list on screen.
            styledTextItem(
                text = stringResourceLocale(R.string.common_traffic_jams),
                onClick = { onScreenStateChanged(SettingsTag.TRAFFIC_JAMS) }
            )
            styledTextItem(
                text = stringResourceLocale(R.string.report_alrarex_singleline),
                onClick = { onScreenStateChanged(SettingsTag.ALRAREX) }
            )
        }
    }
}

@Composable
fun SettingsHazardSituations(modifier: Modifier = Modifier, onScreenStateChanged: (ScreenState) -> Unit) {
    val featureFlags = LocalFormatter.current
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        headerItem(
            modifier = Modifier,
            headerText = stringResourceLocale(R.string.hazard_situations)
        )
        Column(
            verticalArrangement = Arrangement.spacedBy(LocalDimensions.current.spacing.medium),
            horizontalAlignment = Alignment.Start,
            modifier = Modifier.clip(RoundedCornerShape(LocalDimensions.current.corners.radius))
        ) {
            styledTextItem(
                text = stringResourceLocale(R.string.common_incidents),
                onClick = { onScreenStateChanged(SettingsTag.INCIDENTS) }
            )
            styledTextItem(
                text = stringResourceLocale(R.string.report_bumpy_road),
                onClick = { onScreenStateChanged(SettingsTag.BUMPYROAD) }
            )
            styledTextItem(
                text = stringResourceLocale(R.string.common_emergency_vehicles),
                onClick = { onScreenStateChanged(SettingsTag.EMERGENCYVEHICLES) }
            )
            // The label comes from wdw_settings_button while the tag sent is POLICE. Changing one
            // does not change the other.
            styledTextItem(
                text = stringResourceLocale(R.string.wdw_settings_button),
                onClick = { onScreenStateChanged(SettingsTag.POLICE) }
            )
            styledTextItem(
                text = stringResourceLocale(R.string.railway_crossings),
                onClick = { onScreenStateChanged(SettingsTag.RAILWAY_CROSSINGS) }
            )
            styledTextItem(
                text = stringResourceLocale(R.string.animals),
                onClick = { onScreenStateChanged(SettingsTag.ANIMALS) }
            )
            styledTextItem(
                text = stringResourceLocale(R.string.bridge_openings),
                onClick = { onScreenStateChanged(SettingsTag.BRIDGE_OPENINGS) }
            )
            styledTextItem(
                text = stringResourceLocale(R.string.matrix_sign),
                onClick = { onScreenStateChanged(SettingsTag.MATRIX_SIGN) }
            )
        }
    }
}

@Composable
fun SettingsPreventFines(
    onProFeatureClicked: () -> Unit,
    onScreenStateChanged: (ScreenState) -> Unit,
    modifier: Modifier = Modifier,
) {
    rememberIsPro()
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        headerItem(
            modifier = Modifier,
            headerText = stringResourceLocale(R.string.screen_settings_warnings_title)
        )
        Column(
            verticalArrangement = Arrangement.spacedBy(LocalDimensions.current.spacing.medium),
            horizontalAlignment = Alignment.Start,
            modifier = Modifier.clip(RoundedCornerShape(LocalDimensions.current.corners.radius))
        ) {
            styledTextItem(
                text = stringResourceLocale(R.string.common_speed_traps),
                onClick = { onScreenStateChanged(SettingsTag.SPEED_TRAPS) }
            )
            styledTextItem(
                text = stringResourceLocale(R.string.common_speed_cams),
                onClick = { onScreenStateChanged(SettingsTag.SPEED_CAMS) }
            )
            styledTextItem(
                text = stringResourceLocale(R.string.common_trajectcontroles),
                onClick = { onScreenStateChanged(SettingsTag.TRAJECTCONTROLES) }
            )
            styledTextItem(
                text = stringResourceLocale(R.string.common_hotspots),
                onClick = { onScreenStateChanged(SettingsTag.HOTSPOTS) }
            )
        }
    }
}

/**
 * Owns the scroll state, content size and banner state, and hands them to
 * SettingsWarningsContent2. That composable holds no remembered state of its own for these values.
 */
@Composable
fun SettingsWarnings(
    modifier: Modifier = Modifier,
    onScreenStateChanged: (ScreenState) -> Unit,
    onScrolled: (Boolean) -> Unit,
    onDorneDorClicked: () -> Unit
) {
    // The context is read once at this level and passed in as a plain parameter.
    val context = LocalContext.current
    // Reading scrollState.value during composition below makes this function recompose whenever
    // the scroll position changes, so onScrolled is called on each of those recompositions and can
    // receive the same value many times in a row.
    val scrollState = rememberScrollState()
    // Kept in remembered state so a stored size survives recomposition. It reads 0 by 0 until a
    // measured size is written into it.
    val contentSize = remember { mutableStateOf(IntSize(0, 0)) }

    // Reports whether the content is scrolled away from the top
    onScrolled(scrollState.value > 0)

    // Created here and passed down, so the content below uses this one remembered banner state and
    // does not make its own.
    val settingsDorneDorState = rememberSettingsDorneDorState()

    FeatureProvider {
        SettingsWarningsContent2(
            modifier = Modifier,
            scrollState = scrollState,
            settingsDorneDorState = settingsDorneDorState,
            contentSize = contentSize,
            onScreenStateChanged = onScreenStateChanged,
            onDorneDorClicked = onDorneDorClicked,
            context = context
        )
    }
}

/**
 * Holds a single entry under its own header, using the same grouped, clipped layout as the other
 * sections.
 */
@Composable
fun SettingsWarningsExperimental(
    modifier: Modifier = Modifier,
    onScreenStateChanged: (ScreenState) -> Unit,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        headerItem(
            modifier = Modifier,
            headerText = stringResourceLocale(R.string.screen_settings_advanced_experimental_title)
        )
        Column(
            verticalArrangement = Arrangement.spacedBy(LocalDimensions.current.spacing.medium),
            horizontalAlignment = Alignment.Start,
            modifier = Modifier.clip(RoundedCornerShape(LocalDimensions.current.corners.radius))
        ) {
            styledTextItem(
                text = stringResourceLocale(R.string.slow_moving_vehicle),
                onClick = { onScreenStateChanged(SettingsTag.SLOW_MOVING_VEHICLE) }
            )
        }
    }
}

@Composable
fun SettingsWarningsOther(
    modifier: Modifier = Modifier,
    onScreenStateChanged: (ScreenState) -> Unit,
) {
    val featureFlags = LocalFormatter.current
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        headerItem(
            modifier = Modifier,
            headerText = stringResourceLocale(R.string.common_other)
        )
        Column(
            verticalArrangement = Arrangement.spacedBy(LocalDimensions.current.spacing.medium),
            horizontalAlignment = Alignment.Start,
            modifier = Modifier.clip(RoundedCornerShape(LocalDimensions.current.corners.radius))
        ) {
            styledTextItem(
                text = stringResourceLocale(R.string.speed_cam_type_traffic_cameras),
                onClick = { onScreenStateChanged(SettingsTag.TRAFFIC_CAMERAS) }
            )
            styledTextItem(
                text = stringResourceLocale(R.string.maximum_speed),
                onClick = { onScreenStateChanged(SettingsTag.MAX_SPEED) }
            )
            styledTextItem(
                text = stringResourceLocale(R.string.border_crossing),
                onClick = { onScreenStateChanged(SettingsTag.BORDER_CROSSING) }
            )
            // The 130 km/h entry appears only while isSpeed130Enabled is true. When shown, it sits
            // between border crossing and traffic lights. When hidden, those two rows become
            // neighbours.
            if (featureFlags.isSpeed130Enabled) {
                styledTextItem(
                    text = stringResourceLocale(R.string.string_130_kmh),
                    onClick = { onScreenStateChanged(SettingsTag.SPEED_130) }
                )
            }
            styledTextItem(
                text = stringResourceLocale(R.string.settings_traffic_lights),
                onClick = { onScreenStateChanged(SettingsTag.TRAFFIC_LIGHTS) }
            )
        }
    }
}
