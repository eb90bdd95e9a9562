@file:JvmName("SettingsSoundKt")

package composables.settings.sound

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.ScrollState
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
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import effects.ObserveLifecycle
import ui.listitem.headerItem
import ui.listitem.switchItemWithColors
import app.ui.composables3.ThemeColors
import app.ui.composables3.defaultItem
import app.ui.composables3.defaultItemWithAdditionalText
import app.settings.navigation.NavItem
import app.ui.prostatus.rememberIsPro
import settings.ProBadge
import rge.tech.usuarios.R
import language.stringResourceLocale
import theme3.FMXTheme
import app.ui.compose3.roundedClip
import theme3.spacedByTheme

/**
 * Sound settings screen. Volume, additional-option and navigation changes go out through the
 * callbacks, while the warning, Bluetooth profile, stream and advanced sections call
 * soundViewModel directly. The state is passed in rather than read from the view model here.
 */
@Composable
fun SettingsSound(
    modifier: Modifier = Modifier,
    onScreenStateChanged: (NavItem) -> Unit,
    onUserIsScrolling: (Boolean) -> Unit,
    onLifecycleEvent: (Lifecycle.Event) -> Unit,
    onPlayTestSound: () -> Unit,
    onInstallTTS: () -> Unit,
    onRelativeVolumeTypeChanged: (String) -> Unit,
    onVolumeChanged: (Float) -> Unit,
    onSystemVolumeChanged: (Boolean) -> Unit,
    onSoundAtStartupChanged: (Boolean) -> Unit,
    onSoundAtCloseChanged: (Boolean) -> Unit,
    onNoSoundWhenCallingChanged: (Boolean) -> Unit,
    onProFeatureTapped: () -> Unit,
    soundViewModel: SoundViewModel = hiltViewModel(),
    state: SoundViewModel.SoundUIState
) {

    val scrollState = rememberScrollState()

    // Reading scrollState.value here makes this screen recompose on every scroll offset change.
    // The callback therefore runs on each recomposition, not only when the value flips, so it gets
    // true whenever the list is off the top and false at the top.
    onUserIsScrolling(scrollState.value > 0)

    ObserveLifecycle { _, event -> onLifecycleEvent(event) }

    // Order matters. The background is applied before the padding, so it also fills the horizontal
    // padding. Padding comes before verticalScroll, so it stays fixed at the sides while content
    // scrolls.
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(FMXTheme.colors.base.background.primary)
            .padding(horizontal = FMXTheme.dimensions.spacing.horizontalPadding)
            .verticalScroll(scrollState)
            .semantics { },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // Sections appear top to bottom in the order of these calls.
        SettingsVolume(
            onPlayTestSound = onPlayTestSound,
            onInstallTTS = onInstallTTS,
            onSystemVolumeChanged = onSystemVolumeChanged,
            onVolumeChanged = onVolumeChanged,
            onRelativeVolumeTypeChanged = onRelativeVolumeTypeChanged,
            state = state
        )

        SettingsWarnings(
            state = state,
            soundViewModel = soundViewModel
        )

        SettingsAdditionalOptions(
            onSoundAtStartupChanged = onSoundAtStartupChanged,
            onSoundAtCloseChanged = onSoundAtCloseChanged,
            onNoSoundWhenCallingChanged = onNoSoundWhenCallingChanged,
            onScreenStateChanged = onScreenStateChanged,
            onProFeatureTapped = onProFeatureTapped,
            state = state
        )

        SettingsBluetoothProfile(
            state = state,
            soundViewModel = soundViewModel
        )

        SettingsSoundChannel(
            state = state,
            soundViewModel = soundViewModel
        )

        SettingsSoundAdvanced(
            scrollState = scrollState,
            state = state,
            soundViewModel = soundViewModel,
            onScreenStateChanged = onScreenStateChanged
        )

        // Adds 70 dp of empty space after the last section at the end of the scrolled content.
        Spacer(modifier = Modifier.height(70.dp))

    }

}

/**
 * Advanced section with force speaker navigation, the front speaker fix with its options, and
 * audio ducking, followed by the ducking description.
 */
@Composable
fun SettingsSoundAdvanced(
    modifier: Modifier = Modifier,
    scrollState: ScrollState,
    state: SoundViewModel.SoundUIState,
    soundViewModel: SoundViewModel,
    onScreenStateChanged: (NavItem) -> Unit
) {

    val delay = state.audioDelay
    val coroutineScope = rememberCoroutineScope()

    Column(
        // Container
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        headerItem(
            modifier = Modifier,
            text = stringResourceLocale(id = R.string.advanced)
        )

        Column(
            modifier = Modifier
                .roundedClip(),
            verticalArrangement = Arrangement.spacedByTheme(),
            horizontalAlignment = Alignment.Start
        ) {

            defaultItem(
                text1 = stringResourceLocale(id = R.string.screen_settings_volume_force_speaker_title),
                leadingContent = { ForceSpeakerValue(state) },
                onClick = { onScreenStateChanged(NavItem.ForceSpeaker) }
            )

            // The new checked value is ignored. The view model decides the new front speaker fix
            // state and gets this screen's coroutine scope and scroll state, which is why
            // SettingsSound threads its scrollState down to here.
            switchItemWithColors(
                modifier = Modifier.semantics { },
                selected = delay.isEnabled,
                onCheckedChanged = {
                    ScrollToggleHandler(coroutineScope, soundViewModel, scrollState).invoke(it)
                },
                text = stringResourceLocale(id = R.string.screen_settings_volume_frontspeaker_fix)
            )

            // Shown only while the front speaker fix is on. It reads the same flag as the switch
            // above, so the options follow the switch.
            AnimatedVisibility(visible = delay.isEnabled) {
                FrontSpeakerFixOptions(state, soundViewModel)
            }

            // Unlike the front speaker fix switch, this one passes the new value straight to the
            // view model.
            switchItemWithColors(
                selected = state.audioDucking,
                onCheckedChanged = { soundViewModel.setAudioDucking(it) },
                text = stringResourceLocale(id = R.string.screen_settings_audio_ducking_title)
            )

        }

        Text(
            text = stringResourceLocale(id = R.string.screen_settings_audio_ducking_desc),
            color = FMXTheme.colors.textSecondary,
            modifier = Modifier.padding(
                top = FMXTheme.dimensions.spacing.medium
            ),
            fontSize = ThemeColors.themeColor(),
            fontWeight = FontWeight.W400,
            lineHeight = 21.sp
        )

    }

}

@Composable
fun SettingsSoundChannel(
    modifier: Modifier = Modifier,
    state: SoundViewModel.SoundUIState,
    soundViewModel: SoundViewModel
) {

    Column(
        modifier = Modifier.semantics { },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        headerItem(
            modifier = Modifier,
            text = stringResourceLocale(id = R.string.force_audio_stream)
        )

        Column(
            modifier = modifier
                .roundedClip(),
            verticalArrangement = Arrangement.spacedByTheme(),
            horizontalAlignment = Alignment.Start
        ) {
            defaultItemWithAdditionalText(
                additionalTextPosition = FMXTheme.dimensions.spacing.itemPadding,
                content = { AudioStreamSelector(state, soundViewModel) }
            )
        }

    }

}

@Composable
fun SettingsBluetoothProfile(
    modifier: Modifier = Modifier,
    state: SoundViewModel.SoundUIState,
    soundViewModel: SoundViewModel
) {

    Column(
        // Container
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        headerItem(
            modifier = Modifier,
            text = stringResourceLocale(id = R.string.common_bluetooth_profile)
        )

        Column(
            modifier = modifier
                .roundedClip(),
            verticalArrangement = Arrangement.spacedByTheme(),
            horizontalAlignment = Alignment.Start
        ) {
            defaultItemWithAdditionalText(
                additionalTextPosition = FMXTheme.dimensions.spacing.itemPadding,
                content = { BluetoothProfileSelector(state, soundViewModel) }
            )
        }
    }

}

/**
 * Extra sound options. isPro can be passed in; otherwise it is read from rememberIsPro during
 * composition. Start sound is the only switch gated on it.
 */
@Composable
fun SettingsAdditionalOptions(
    modifier: Modifier = Modifier,
    onSoundAtStartupChanged: (Boolean) -> Unit,
    onSoundAtCloseChanged: (Boolean) -> Unit,
    onNoSoundWhenCallingChanged: (Boolean) -> Unit,
    onScreenStateChanged: (NavItem) -> Unit,
    onProFeatureTapped: () -> Unit,
    state: SoundViewModel.SoundUIState,
    isPro: Boolean = rememberIsPro().value
) {

    val additionalSettings = state.additionalSoundOptions
    // Kept stable across recompositions and rebuilt only when pro status or either callback
    // changes. Without pro, a toggle goes to onProFeatureTapped and the start sound setting is
    // left unchanged.
    val startUpSoundIsPressed = remember(isPro, onSoundAtStartupChanged, onProFeatureTapped) {
        { it: Boolean ->
            if (isPro) onSoundAtStartupChanged(it) else onProFeatureTapped()
        }
    }

    Column(
        // Container
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        headerItem(
            modifier = Modifier,
            text = stringResourceLocale(id = R.string.settings_header_extra_options)
        )

        Column(
            // Components
            modifier = modifier
                .clip(RoundedCornerShape(FMXTheme.dimensions.radius.medium)),
            verticalArrangement = Arrangement.spacedBy(1.dp),
            horizontalAlignment = Alignment.Start
        ) {

            switchItemWithColors(
                selected = additionalSettings.soundAtStartup,
                onCheckedChanged = startUpSoundIsPressed,
                text = stringResourceLocale(id = R.string.startsound),
                leadingContent = { ProBadge(isPro) },
                enabled = isPro
            )

            switchItemWithColors(
                selected = additionalSettings.soundAtClose,
                onCheckedChanged = onSoundAtCloseChanged,
                text = stringResourceLocale(id = R.string.shutdownsound)
            )

            switchItemWithColors(
                selected = additionalSettings.noSoundWhenCalling,
                onCheckedChanged = onNoSoundWhenCallingChanged,
                text = stringResourceLocale(id = R.string.mute_sounds_while_calling_title),
                maxLines = Int.MAX_VALUE
            )

            defaultItem(
                modifier = Modifier.semantics { },
                text1 = stringResourceLocale(id = R.string.screen_settings_volume_vibrate_title),
                leadingContent = { ProBadge(isPro) },
                onClick = remember(onScreenStateChanged) { { onScreenStateChanged(NavItem.Vibrate) } }
            )

        }

    }
}

/**
 * Volume section. The header carries the test sound button and a volume preview. The info line
 * below turns to the warning color when volume.volumeDescription.makeRed is set.
 */
@Composable
fun SettingsVolume(
    modifier: Modifier = Modifier,
    onPlayTestSound: () -> Unit,
    onInstallTTS: () -> Unit,
    onSystemVolumeChanged: (Boolean) -> Unit,
    onVolumeChanged: (Float) -> Unit,
    onRelativeVolumeTypeChanged: (String) -> Unit,
    state: SoundViewModel.SoundUIState
) {

    val useSystemVolume = state.systemRelativeVolumeState
    val volume = state.volumeItem

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        headerItem(
            modifier = Modifier,
            text = stringResourceLocale(id = R.string.settings_header_sound_volume),
            button = { PlayTestSoundButton(onClick = onPlayTestSound) },
            caption = { VolumePreview(state) }
        )

        Column(
            modifier = Modifier.roundedClip().animateContentSize(),
            verticalArrangement = Arrangement.spacedByTheme(),
            horizontalAlignment = Alignment.Start
        ) {

            // The install TTS row is shown only while state.showInstallTts is true.
            AnimatedVisibility(visible = state.showInstallTts) {

                InstallTtsItem(onClick = onInstallTTS)

            }

            switchItemWithColors(
                modifier = Modifier.semantics { },
                selected = state.systemRelativeVolumeState,
                onCheckedChanged = onSystemVolumeChanged,
                text = stringResourceLocale(id = R.string.use_system_volume)
            )

            // The same flag drives the switch above, so turning it on swaps the absolute slider
            // for the relative volume type selector. Exactly one of the two rows is ever shown.
            if (useSystemVolume) {

                defaultItemWithAdditionalText(
                    additionalTextPosition = FMXTheme.dimensions.spacing.itemPadding,
                    content = { RelativeVolumeTypeSelector(state, onRelativeVolumeTypeChanged) }
                )

            } else {

                defaultItemWithAdditionalText(
                    modifier = Modifier,
                    additionalTextPosition = FMXTheme.dimensions.spacing.itemPadding,
                    content = { VolumeSlider(state, onVolumeChanged) },
                    expandable = if (volume.volumeDescription.detail.isNotEmpty()) {
                        { VolumeDetail(state) }
                    } else {
                        null
                    }
                )

            }

        }

        Text(
            text = volume.volumeDescription.text,
            color = if (volume.volumeDescription.makeRed) FMXTheme.colors.base.text.warning else FMXTheme.colors.base.text.secondary,
            modifier = Modifier.padding(
                top = FMXTheme.dimensions.spacing.medium
            ),
            fontSize = ThemeColors.themeColor(),
            fontWeight = FontWeight.W400,
            lineHeight = 21.sp,
        )

        AnimatedVisibility(visible = volume.value > 90f) {

        }

    }

}

@Composable
fun SettingsWarnings(
    modifier: Modifier = Modifier,
    state: SoundViewModel.SoundUIState,
    soundViewModel: SoundViewModel
) {

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        headerItem(
            modifier = Modifier,
            text = stringResourceLocale(id = R.string.sound)
        )

        Column(
            modifier = modifier
                .roundedClip(),
            verticalArrangement = Arrangement.spacedByTheme(),
            horizontalAlignment = Alignment.Start
        ) {
            // Unlike the volume row, the warning sound row always has an expandable description.
            defaultItemWithAdditionalText(
                additionalTextPosition = FMXTheme.dimensions.spacing.itemPadding,
                content = { WarningSoundSelector(state, soundViewModel) },
                expandable = { WarningSoundDescription(state) }
            )
        }

    }

}
