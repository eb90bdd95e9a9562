/*
 * Builds the settings home screen as one vertically scrolling column of grouped entries.
 * SettingsContent collects the settings view model's uiState and hands its flags to the section
 * composables in a fixed order: developer, sound, drive, pro and general, then a standalone
 * advanced entry. Most sections draw a header above a column whose corners are rounded with the
 * icon size, with entries spaced by spaceItem. Taps never navigate directly; each one calls
 * onScreenStateChanged with a NavItem INSTANCE and leaves the screen change to the caller. The
 * only value written back is the debug switch, which goes to onDebugModeCheckChanged; the pro flag
 * only decides whether ProBadge trailing content shows.
 */
package settings

import elbenia.ElbeNiaBanner
import content.presentation.readThemeColor
import androidx.compose.animation.AnimatedVisibility
import app.settings.navigation.NavItem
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
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.valsaza.ThemeColorHelper
import app.ui.composables3.CompositionLocals.LocalFormatter
import app.ui.composables3.styledTextItem
import app.ui.dialogs.ConfirmationDialogViewModel
import app.ui.dimens.LocalDimensions
import language.stringResourceLocale
import app.compose.defaults.OnLifecycleEvent
import ui.listitem.headerItem
import ui.listitem.switchItem
import nl.talririx.fmcore.data.model.vehicle.BaseVehicleProfile
import nl.talririx.models.enums.SoundPacks
import rge.tech.usuarios.R
import elbenia.ElbeNiaViewModel
import app.ui.compose3.ThemeUtils
import app.ui.compose3.roundedClip

@Composable
fun SettingsContent(
    modifier: Modifier,
    settingsViewModel: SettingsViewModel,
    elbeNiaDialogViewModel: ElbeNiaViewModel,
    confirmationDialogViewModel: ConfirmationDialogViewModel,
    onScreenStateChanged: (NavItem) -> Unit,
    onUserIsScrolling: (Boolean) -> Unit,
) {
    val state by settingsViewModel.uiState.collectAsState()
    val scrollState = rememberScrollState()
    // Reading scrollState.value during composition subscribes this composable to the scroll
    // offset, so it recomposes as the user scrolls. The callback then fires on every
    // recomposition, possibly with an unchanged value: an offset of 0 reports false, and any
    // offset from 1 up reports true.
    onUserIsScrolling(scrollState.value > 0)

    // On every resume the settings view model re-reads its state and an open confirmation dialog
    // is closed.
    OnLifecycleEvent(remember(settingsViewModel, confirmationDialogViewModel) {
        // Keying remember on both view models keeps one observer instance across recompositions. A
        // new observer is built only when either view model instance changes, so OnLifecycleEvent
        // is not handed a fresh object on every pass.
        ResumeRefreshObserver(settingsViewModel, confirmationDialogViewModel)
    })

    // Modifier order matters here. fillMaxSize comes before background so the color covers the
    // whole screen. The padding sits outside verticalScroll, so the horizontal spacing stays fixed
    // while the content scrolls inside it.
    Column(
        modifier = modifier.fillMaxSize()
            .background(readThemeColor())
            .padding(horizontal = ThemeUtils.getSpacing(), vertical = 0.dp)
            .verticalScroll(scrollState),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // This section is composed first, but it emits nothing unless isDeveloper or
        // alwaysShowDebug is true, so normal users see the sound section at the top.
        SettingsEmployee(
            isDeveloper = state.isDeveloper,
            isDebug = state.isDebug,
            alwaysShowDebug = state.alwaysShowDebug,
            onDebugModeCheckChanged = settingsViewModel::onDebugModeCheckChanged,
        )
        // With packs null, SettingsContentSound skips its banner block entirely. Both visible and
        // the ElbeNia click handler then have no effect, and only the two sound entries render.
        SettingsContentSound(
            visible = false,
            onElbeNiaClicked = {
                elbeNiaDialogViewModel.selectElbeNia(it) {}
            },
            packs = null,
            onSoundOptionsClicked = { onScreenStateChanged(NavItem.SoundSettings.INSTANCE) },
            onSpeechAndSoundpacksClicked = {
                onScreenStateChanged(NavItem.SpeechAndSoundpacks.INSTANCE)
            },
        )

        SettingsDrive(
            modifier = Modifier,
            alertsActive = state.alertsActive,
            isPro = state.isPro,
            onWarningClicked = { onScreenStateChanged(NavItem.WarningHome.INSTANCE) },
            onAlertsClicked = { onScreenStateChanged(NavItem.Alerts.INSTANCE) },
            onAutoStartClicked = { onScreenStateChanged(NavItem.Autostart.INSTANCE) },
            onMapViewClicked = { onScreenStateChanged(NavItem.MapView2.INSTANCE) },
            onNavigationClicked = { onScreenStateChanged(NavItem.Navigation.INSTANCE) }
        )

        // isPro only controls the badges in this group; every entry still calls its navigation
        // lambda whatever the pro status.
        SettingsPro(
            isPro = state.isPro,
            onFocusModeClicked = { onScreenStateChanged(NavItem.FocusMode.INSTANCE) },
            onRouteInformationClicked = { onScreenStateChanged(NavItem.LookAhead.INSTANCE) },
            onCurrentSpeedClicked = { onScreenStateChanged(NavItem.CurrentSpeed.INSTANCE) },
            onOverlayClicked = { onScreenStateChanged(NavItem.Overlay.INSTANCE) },
        )

        SettingsGeneral(
            onParkingClicked = { onScreenStateChanged(NavItem.Parking2.INSTANCE) },
            onDisplayClicked = { onScreenStateChanged(NavItem.Displays.INSTANCE) },
            onMyVehicleClicked = { onScreenStateChanged(NavItem.MyVehicle.INSTANCE) },
            onLanguageClicked = { onScreenStateChanged(NavItem.Language.INSTANCE) },
            onAdsClicked = { onScreenStateChanged(NavItem.Ads.INSTANCE) },
            isPro = state.isPro,
            vehicleProfile = state.currentVehicleType,
        )

        // The advanced entry is not inside any section column, so it gets its own roundedClip and
        // a 15 dp top gap to set it apart from the general group.
        styledTextItem(
            text = stringResourceLocale(R.string.advanced),
            modifier = Modifier
                .padding(top = 15.dp)
                .roundedClip(),
            onClick = { onScreenStateChanged(NavItem.Advanced.INSTANCE) })
        // Adds 70 dp of empty space after the advanced entry at the end of the scrollable content.
        Spacer(modifier = Modifier.height(70.dp))
    }
}

/**
 * Renders the sound header and two navigation entries. An optional ElbeNia banner follows them,
 * and clicking it reports the same packs value that was passed in.
 */
@Composable
fun SettingsContentSound(
    modifier: Modifier = Modifier,
    visible: Boolean,
    onElbeNiaClicked: (SoundPacks) -> Unit,
    onSoundOptionsClicked: () -> Unit,
    onSpeechAndSoundpacksClicked: () -> Unit,
    packs: SoundPacks?,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        headerItem(
            modifier = Modifier,
            text = stringResourceLocale(R.string.sound)
        )

        // The clip takes the icon size as its corner radius, so the grouped entries share one
        // rounded outline instead of each item being rounded.
        Column(
            modifier = Modifier.clip(RoundedCornerShape(LocalDimensions.current.sizes().icon())),
            verticalArrangement = Arrangement.spacedBy(LocalDimensions.current.sizes().spaceItem()),
            horizontalAlignment = Alignment.Start
        ) {
            styledTextItem(
                text = stringResourceLocale(R.string.sound_options),
                onClick = onSoundOptionsClicked,
            )
            styledTextItem(
                text = stringResourceLocale(R.string.speech_and_soundpacks),
                onClick = onSpeechAndSoundpacksClicked,
            )
        }

        // The banner exists only when packs is non-null. AnimatedVisibility then animates it in or
        // out whenever visible flips, instead of adding or removing it abruptly.
        packs?.let {
            AnimatedVisibility(visible = visible) {
                ElbeNiaBanner(
                    packs = packs,
                    onClick = { onElbeNiaClicked(packs) }
                )
            }
        }
    }
}

/**
 * Unlike the other sections, the caller's modifier is applied to the outer column here, header
 * included.
 */
@Composable
fun SettingsDrive(
    modifier: Modifier,
    alertsActive: Boolean,
    isPro: Boolean,
    onWarningClicked: () -> Unit,
    onAlertsClicked: () -> Unit,
    onAutoStartClicked: () -> Unit,
    onMapViewClicked: () -> Unit,
    onNavigationClicked: () -> Unit,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        headerItem(
            modifier = Modifier,
            text = stringResourceLocale(R.string.drive)
        )

        Column(
            modifier = Modifier.clip(RoundedCornerShape(LocalDimensions.current.sizes().icon())),
            verticalArrangement = Arrangement.spacedBy(LocalDimensions.current.sizes().spaceItem()),
            horizontalAlignment = Alignment.Start
        ) {
            styledTextItem(
                text = stringResourceLocale(R.string.warnings),
                onClick = onWarningClicked,
            )
            // The reports entry always receives alertsActive for its trailing drawer, so the
            // drawer's content follows the view model's alert state.
            styledTextItem(
                text = stringResourceLocale(R.string.meldingen),
                trailingComposable = { MyReportsDrawer(alertsActive) },
                onClick = onAlertsClicked,
            )

            // Autostart and map view carry the pro badge, shown while isPro is false, while
            // warnings and navigation never do. The tap callback fires whatever the pro status.
            styledTextItem(
                text = stringResourceLocale(R.string.fm_one_autostart_title),
                trailingComposable = { ProBadge() },
                showTrailingContent = !isPro,
                onClick = onAutoStartClicked,
            )

            styledTextItem(
                text = stringResourceLocale(R.string.mapview),
                trailingComposable = { ProBadge() },
                showTrailingContent = !isPro,
                onClick = onMapViewClicked,
            )
            styledTextItem(
                text = stringResourceLocale(R.string.common_navigation),
                onClick = onNavigationClicked,
            )
        }
    }
}

/**
 * Shows a debug-mode switch under a developers header. The switch's displayed value comes from
 * local state that the caller's isDebug overwrites after every successful composition.
 */
@Composable
fun SettingsEmployee(
    modifier: Modifier = Modifier,
    isDeveloper: Boolean,
    isDebug: Boolean,
    alwaysShowDebug: Boolean,
    onDebugModeCheckChanged: (Boolean) -> Unit,
) {
    // Local switch state, kept in sync with the latest value from the caller
    val checked = remember { mutableStateOf(isDebug) }
    // SideEffect runs after each successful composition and copies the caller's isDebug into the
    // local state. Suppose a tap sets checked to true but the parent still passes false: the
    // recomposition that the tap causes ends with this block writing false back, so the switch
    // settles on whatever the view model reports.
    SideEffect {
        checked.value = isDebug
    }

    // The remembered state above sits outside this condition, so it survives while the section is
    // hidden. When neither flag is set, nothing at all is emitted.
    if (isDeveloper || alwaysShowDebug) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            headerItem(
                modifier = Modifier,
                text = stringResourceLocale(R.string.developers)
            )

            // The tap first updates the local state for immediate visual feedback, then forwards
            // the new value to the caller.
            switchItem(
                modifier = Modifier.clip(RoundedCornerShape(LocalDimensions.current.sizes().icon())),
                text = stringResourceLocale(R.string.debug_mode),
                checked = checked.value,
                onCheckedChange = {
                    checked.value = it
                    onDebugModeCheckChanged(it)
                })
        }
    }
}

/**
 * Shows the general group. The parking and ads entries are gated by feature checks on
 * LocalFormatter, and the caller's modifier is applied to the inner rounded column rather than to
 * the outer one.
 */
@Composable
fun SettingsGeneral(
    modifier: Modifier = Modifier,
    onParkingClicked: () -> Unit,
    onDisplayClicked: () -> Unit,
    onMyVehicleClicked: () -> Unit,
    onLanguageClicked: () -> Unit,
    onAdsClicked: () -> Unit,
    isPro: Boolean,
    vehicleProfile: BaseVehicleProfile,
) {
    val context = LocalContext.current
    val features = LocalFormatter.current

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        headerItem(
            modifier = Modifier,
            text = stringResourceLocale(R.string.screen_settings_home_general_title)
        )

        Column(
            modifier = modifier.clip(RoundedCornerShape(LocalDimensions.current.sizes().icon())),
            verticalArrangement = Arrangement.spacedBy(LocalDimensions.current.sizes().spaceItem()),
            horizontalAlignment = Alignment.Start
        ) {
            styledTextItem(
                text = stringResourceLocale(R.string.my_vehicle),
                trailingComposable = { VehicleDrawer(vehicleProfile) },
                onClick = onMyVehicleClicked,
            )
            // The feature check is evaluated on each composition, so the parking entry appears or
            // disappears with whatever isParkingEnabled returns at that moment.
            if (features.isParkingEnabled()) {
                styledTextItem(
                    text = stringResourceLocale(R.string.common_parking),
                    onClick = onParkingClicked,
                )
            }

            styledTextItem(
                text = stringResourceLocale(R.string.display),
                onClick = onDisplayClicked,
            )


            // This if has no braces, so it guards only the ads entry below; the language entry
            // that follows is always shown.
            if (features.isAdsEnabled())
                styledTextItem(
                    text = stringResourceLocale(R.string.advertisements),
                    trailingComposable = { ProBadge() },
                    showTrailingContent = !isPro,
                    onClick = onAdsClicked,
                )
            // The trailing content receives the Android context read from LocalContext at the top
            // of this function.
            styledTextItem(
                text = stringResourceLocale(R.string.screen_settings_home_language_title),
                trailingComposable = { ReportFormContent(context) },
                onClick = onLanguageClicked,
            )
        }
    }
}

/**
 * Shows four pro entries, each badged while isPro is false. Their display order is current speed,
 * focus mode, overlay and traffic bar, which differs from the parameter order.
 */
@Composable
fun SettingsPro(
    modifier: Modifier = Modifier,
    isPro: Boolean,
    onFocusModeClicked: () -> Unit,
    onRouteInformationClicked: () -> Unit,
    onCurrentSpeedClicked: () -> Unit,
    onOverlayClicked: () -> Unit,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        headerItem(
            modifier = Modifier,
            text = stringResourceLocale(R.string.pro_functions)
        )

        // Every entry in this group opens its screen; the ProBadge is shown only while isPro is
        // false.
        Column(
            modifier = modifier.clip(RoundedCornerShape(LocalDimensions.current.sizes().icon())),
            verticalArrangement = Arrangement.spacedBy(LocalDimensions.current.sizes().spaceItem()),
            horizontalAlignment = Alignment.Start
        ) {
            styledTextItem(
                text = stringResourceLocale(R.string.settings_current_speed),
                trailingComposable = { ProBadge() },
                showTrailingContent = !isPro,
                onClick = onCurrentSpeedClicked,
            )
            styledTextItem(
                text = stringResourceLocale(R.string.focus_mode),
                trailingComposable = { ProBadge() },
                showTrailingContent = !isPro,
                onClick = onFocusModeClicked,
            )
            styledTextItem(
                text = stringResourceLocale(R.string.common_overlay_settings_new),
                trailingComposable = { ProBadge() },
                showTrailingContent = !isPro,
                onClick = onOverlayClicked,
            )
            // The traffic bar entry calls onRouteInformationClicked, which SettingsContent wires
            // to NavItem.LookAhead.
            styledTextItem(
                text = stringResourceLocale(R.string.traffic_bar),
                trailingComposable = { ProBadge() },
                showTrailingContent = !isPro,
                onClick = onRouteInformationClicked,
            )
        }
    }
}
