/*
 * Builds the warnings part of the settings screen as Compose groups of tappable text rows, each
 * group placed under its own header. No row navigates by itself: each one hands a NavItem
 * singleton to the caller's onScreenStateChanged, so the caller decides what happens next.
 * SettingsWarnings is the only function here that holds state. It remembers a scroll state and a
 * content-size holder, reports on every recomposition whether the list has left the top, and
 * composes SettingsWarningsBody inside FeatureProvider. The group functions share one layout: an
 * outer column with a header, then an inner column with rounded corners holding the rows, listed
 * in screen order.
 */
@file:JvmName("SettingsWarningsKt")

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
import app.settings.navigation.Alrarex
import app.settings.navigation.AnimalType
import app.settings.navigation.BridgeOpeningsCategory
import app.settings.navigation.BriviNoCategory
import app.settings.navigation.BumpyRoadWarningType
import app.settings.navigation.EmergencyVehicleItem
import app.settings.navigation.HotspotSection
import app.settings.navigation.IncidentsCategory
import app.settings.navigation.MaximumSpeedCategory
import app.settings.navigation.NavItem
import app.settings.navigation.OpenVmsItem
import app.settings.navigation.RailwayCrossingCategory
import app.settings.navigation.SlowVehicleType
import app.settings.navigation.Speed130Category
import app.settings.navigation.SpeedCamsCategory
import app.settings.navigation.SpeedCheck
import app.settings.navigation.SpeedTrapsCategory
import app.settings.navigation.TrafficCamerasCategory
import app.settings.navigation.TrafficJamsCategory
import app.settings.navigation.TrafficLightsCategory
import app.settings.navigation.WrongWayDriverItem
import app.providers2.FeatureProvider
import app.ui.composables3.CompositionLocals.LocalFormatter
import app.ui.composables3.styledTextItem
import app.ui.dimens.LocalDimensions
import app.ui.prostatus.rememberIsPro
import language.stringResourceLocale
import dorneDor.rememberSettingsDorneDorState
import rge.tech.usuarios.R
import ui.listitem.headerItem

/**
 * Each entry forwards the NavItem of its warning screen to onScreenStateChanged.
 */
@Composable
fun SettingsDelays(modifier: Modifier = Modifier, onScreenStateChanged: (NavItem) -> Unit) {
    // The outer column keeps the header apart from the rounded group, so the header sits above the
    // clipped area instead of inside it.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        headerItem(
            modifier = Modifier,
            headerText = stringResourceLocale(R.string.delay_label)
        )
        // The row gap comes from the medium spacing in LocalDimensions, and the clip rounds the
        // whole group at once. Without the clip, the first and last rows would show square
        // corners.
        Column(
            verticalArrangement = Arrangement.spacedBy(LocalDimensions.current.spacing.medium),
            horizontalAlignment = Alignment.Start,
            modifier = Modifier.clip(RoundedCornerShape(LocalDimensions.current.corners.radius))
        ) {
            // Rows appear on screen in call order. Each onClick lambda captures
            // onScreenStateChanged, so a tap sends exactly one NavItem to the caller and nothing
            // else.
            styledTextItem(
                text = stringResourceLocale(R.string.common_traffic_jams),
                onClick = { onScreenStateChanged(TrafficJamsCategory.INSTANCE) }
            )
            // This row sends Alrarex.INSTANCE, so the delays group ends with two rows.
            styledTextItem(
                text = stringResourceLocale(R.string.report_alrarex_singleline),
                onClick = { onScreenStateChanged(Alrarex.INSTANCE) }
            )
        }
    }
}

/**
 * Lists eight hazard rows in a fixed order. Unlike the "other" group, none of them depends on a
 * flag.
 */
@Composable
fun SettingsHazardSituations(modifier: Modifier = Modifier, onScreenStateChanged: (NavItem) -> Unit) {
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
            // Every hazard row passes a singleton INSTANCE. The caller can therefore tell which
            // row was tapped by identity or type alone.
            styledTextItem(
                text = stringResourceLocale(R.string.common_incidents),
                onClick = { onScreenStateChanged(IncidentsCategory.INSTANCE) }
            )
            styledTextItem(
                text = stringResourceLocale(R.string.report_bumpy_road),
                onClick = { onScreenStateChanged(BumpyRoadWarningType.INSTANCE) }
            )
            styledTextItem(
                text = stringResourceLocale(R.string.common_emergency_vehicles),
                onClick = { onScreenStateChanged(EmergencyVehicleItem.INSTANCE) }
            )
            // This row is labelled from the wdw_settings_button string and sends
            // WrongWayDriverItem.INSTANCE.
            styledTextItem(
                text = stringResourceLocale(R.string.wdw_settings_button),
                onClick = { onScreenStateChanged(WrongWayDriverItem.INSTANCE) }
            )
            styledTextItem(
                text = stringResourceLocale(R.string.railway_crossings),
                onClick = { onScreenStateChanged(RailwayCrossingCategory.INSTANCE) }
            )
            styledTextItem(
                text = stringResourceLocale(R.string.animals),
                onClick = { onScreenStateChanged(AnimalType.INSTANCE) }
            )
            styledTextItem(
                text = stringResourceLocale(R.string.bridge_openings),
                onClick = { onScreenStateChanged(BridgeOpeningsCategory.INSTANCE) }
            )
            // This row is labelled from the matrix_sign string, but the item it sends is
            // OpenVmsItem.INSTANCE.
            styledTextItem(
                text = stringResourceLocale(R.string.matrix_sign),
                onClick = { onScreenStateChanged(OpenVmsItem.INSTANCE) }
            )
        }
    }
}

/**
 * Groups the four speed-enforcement rows under the warnings title. Its callbacks come before the
 * optional modifier, unlike the other groups.
 */
@Composable
fun SettingsPreventFines(
    onProFeatureClicked: () -> Unit,
    onScreenStateChanged: (NavItem) -> Unit,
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
                onClick = { onScreenStateChanged(SpeedTrapsCategory.INSTANCE) }
            )
            // This row sends SpeedCamsCategory, which keeps speed cameras separate from the
            // speed-traps row above.
            styledTextItem(
                text = stringResourceLocale(R.string.common_speed_cams),
                onClick = { onScreenStateChanged(SpeedCamsCategory.INSTANCE) }
            )
            // This row is labelled from the trajectcontroles string and sends SpeedCheck.INSTANCE.
            styledTextItem(
                text = stringResourceLocale(R.string.common_trajectcontroles),
                onClick = { onScreenStateChanged(SpeedCheck.INSTANCE) }
            )
            styledTextItem(
                text = stringResourceLocale(R.string.common_hotspots),
                onClick = { onScreenStateChanged(HotspotSection.INSTANCE) }
            )
        }
    }
}

/**
 * Entry point for the whole warnings screen. It owns the scroll position and passes it down, so
 * the parent only learns a scrolled or not-scrolled boolean and the NavItem of each tap.
 */
@Composable
fun SettingsWarnings(
    modifier: Modifier = Modifier,
    onScreenStateChanged: (NavItem) -> Unit,
    onScrolled: (Boolean) -> Unit,
    onDorneDorClicked: () -> Unit
) {
    val context = LocalContext.current
    // The scroll value is read during composition. Each change of scroll position therefore
    // recomposes this function and calls onScrolled again: a value of 0 reports false, and a value
    // of 12 px reports true.
    val scrollState = rememberScrollState()
    // Starts at IntSize(0, 0), which stands for not yet measured. It is passed as the MutableState
    // itself, so any value written through it survives recompositions of this function.
    val contentSize = remember { mutableStateOf(IntSize(0, 0)) }

    // Reports whether the content is scrolled away from the top
    onScrolled(scrollState.value > 0)

    // Remembered here, outside FeatureProvider, and handed to the body. This state lives in this
    // function's composition rather than being created inside the body.
    val settingsDorneDorState = rememberSettingsDorneDorState()

    // The body composes inside FeatureProvider's content lambda, so whatever that provider
    // supplies to the composition is available to the body and its rows.
    FeatureProvider {
        // The body gets the same scrollState instance that feeds onScrolled above, so the reported
        // boolean follows the list that is actually on screen.
        SettingsWarningsBody(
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
 * Holds the experimental warnings group, which has a single row sending SlowVehicleType.INSTANCE.
 */
@Composable
fun SettingsWarningsExperimental(
    modifier: Modifier = Modifier,
    onScreenStateChanged: (NavItem) -> Unit,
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
                onClick = { onScreenStateChanged(SlowVehicleType.INSTANCE) }
            )
        }
    }
}

/**
 * Builds the "other" group. The number of rows here depends on a flag, unlike every other group.
 */
@Composable
fun SettingsWarningsOther(
    modifier: Modifier = Modifier,
    onScreenStateChanged: (NavItem) -> Unit,
) {
    // The flag object comes from the LocalFormatter composition local, so its value depends on
    // what an ancestor provides.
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
                onClick = { onScreenStateChanged(TrafficCamerasCategory.INSTANCE) }
            )
            styledTextItem(
                text = stringResourceLocale(R.string.maximum_speed),
                onClick = { onScreenStateChanged(MaximumSpeedCategory.INSTANCE) }
            )
            styledTextItem(
                text = stringResourceLocale(R.string.border_crossing),
                onClick = { onScreenStateChanged(BriviNoCategory.INSTANCE) }
            )
            // When isSpeed130Enabled is false, the 130 km/h row is not composed, and the group
            // shows four rows with no gap left behind. The check runs again on each recomposition.
            if (featureFlags.isSpeed130Enabled) {
                styledTextItem(
                    text = stringResourceLocale(R.string.string_130_kmh),
                    onClick = { onScreenStateChanged(Speed130Category.INSTANCE) }
                )
            }
            // Traffic lights is always the last row, whether or not the 130 km/h row appears
            // before it.
            styledTextItem(
                text = stringResourceLocale(R.string.settings_traffic_lights),
                onClick = { onScreenStateChanged(TrafficLightsCategory.INSTANCE) }
            )
        }
    }
}
