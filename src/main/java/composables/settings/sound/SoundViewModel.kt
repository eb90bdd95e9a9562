/*
 * Keeps the sound settings screen's state as fifteen MutableStateFlows. Each flow is seeded during
 * construction, mostly from preferences and in some cases through runBlocking reads of the
 * datastore. uiState merges them through CombinedSoundStateFlow and is shared eagerly in
 * viewModelScope. The setters store the new value and update the matching flow, often by reading
 * it back through the same getter so the screen shows what was stored. Property initialisers run
 * top to bottom, so any field that a flow's initialiser reads must be declared above that flow.
 */
package composables.settings.sound

import android.app.Application
import android.os.Vibrator
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.audio.SoundManager
import app.core.coroutines.getLocalizedContext
import app.device2.AppAudioManager
import app.model.options.AudioOutputType
import app.preferences.ext.AppDataStore
import app.progress.PrefKeys
import app.settings.navigation.InitialSetupHandler
import app.settings2.PreferencesStore
import app.settings5.AppPreferences
import app.settings5.PreferenceKeys
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import nl.talririx.fmcore.models.enums.RelativeVolumeType
import nl.talririx.fmcore.models.eventbuses.SpeechCommandsState
import nl.talririx.models.enums.TalririxDeviceVolume
import rge.tech.usuarios.R
import app.preferences.ext.AppPreferences as CorePreferences

/**
 * The sound settings screen's state: each setting has its own flow, read from the stored settings
 * when the screen resumes and set again by its change handler, and uiState combines them.
 */
class SoundViewModel @Inject constructor(
    val application: Application,
    val preferencesStore: PreferencesStore
) : ViewModel() {

    /** The description shown under the volume slider. */
    data class VolumeDescription(
        val emoji: String = "",
        val text: String = "",
        val detail: String = "",
        val makeAdditionTextBold: Boolean = false,
        val makeRed: Boolean = false
    )

    /** value is the stored volume in percent (0 to 100). */
    data class VolumeItem(
        val value: Float = 100f,
        val volumeDescription: VolumeDescription = VolumeDescription()
    )

    data class AdditionalSoundOptions(
        val soundAtStartup: Boolean = false,
        val soundAtClose: Boolean = false,
        val noSoundWhenCalling: Boolean = false
    )

    /**
     * automatic is derived from the other two: it is true only when neither forced stream is
     * stored. alarm and media each mirror their own preference.
     */
    data class AudioStreamChannel(
        val automatic: Boolean = true,
        val alarm: Boolean = false,
        val media: Boolean = false
    )

    /**
     * never is derived: it is true only when none of short, normal and long is stored.
     */
    data class VibrationStrength(
        val never: Boolean = true,
        val short: Boolean = false,
        val normal: Boolean = false,
        val long: Boolean = false
    )

    /** isEnabled is the front speaker fix; value is the delay before a sound in milliseconds. */
    data class AudioDelay(
        val isEnabled: Boolean = false,
        val value: Float = 1000f
    )

    data class SoundUIState @JvmOverloads constructor(
        val playTestSound: Boolean = false,
        val showInstallTts: Boolean = false,
        val systemRelativeVolumeState: Boolean = false,
        val relativeVolume: RelativeVolumeType = RelativeVolumeType.LOUDER,
        val bluetoothProfile: AudioOutputType = AudioOutputType.A2DP,
        val deviceVolume: TalririxDeviceVolume? = null,
        val volumeItem: VolumeItem = VolumeItem(),
        val speechCommandsState: SpeechCommandsState = SpeechCommandsState.ON,
        val additionalSoundOptions: AdditionalSoundOptions = AdditionalSoundOptions(),
        val forcePhoneSpeaker: Boolean = false,
        val audioStreamChannel: AudioStreamChannel = AudioStreamChannel(),
        val vibrationStrength: VibrationStrength = VibrationStrength(),
        val citsEnabled: Boolean = false,
        val audioDelay: AudioDelay = AudioDelay(),
        val audioDucking: Boolean = true
    )

    /**
     * This must stay above audioDuckingState, because that flow's initialiser reads it during
     * construction.
     */
    val corePreferencesRepository = CorePreferences(AppDataStore.getDataStore2(application))

    /**
     * getSystemService can return null, hence the nullable type.
     */
    val vibrator: Vibrator? = application.getSystemService(Vibrator::class.java)

    val isAudioManagerActive = MutableStateFlow(AppAudioManager.getInstance(application).isReady)
    val ttsInstallNeededState = MutableStateFlow(isTtsInstallNeeded())
    val forceSystemVolumeState = MutableStateFlow(PrefKeys.forceSystemVolume.get(application))
    val relativeVolumeState = MutableStateFlow(getSystemRelativeVolume())
    /**
     * The flow starts as HSP when the stored simulateCallFix flag is set, otherwise A2DP.
     * onBluetoothProfileSelected writes that same flag, so a new screen reads back the last
     * choice.
     */
    val bluetoothProfileState = MutableStateFlow(
        if (AppPreferences.getBooleanPref(application, AppPreferences.simulateCallFix)) AudioOutputType.HSP else AudioOutputType.A2DP
    )
    /**
     * Starts null, which matches SoundUIState's default for deviceVolume.
     */
    val deviceVolumeState = MutableStateFlow<TalririxDeviceVolume?>(null)
    val volumeItemState = MutableStateFlow(getVolumeItem())
    val speechCommandsState = MutableStateFlow(getSpeechCommandsState())
    val additionalSoundOptionsState = MutableStateFlow(getAdditionalSoundOptions())
    val forcePhoneSpeakerState = MutableStateFlow(AppPreferences.getBooleanPref(application, AppPreferences.forceSpeaker))
    val audioStreamChannelState = MutableStateFlow(getAudioStreamChannel())
    val vibrationStrengthState = MutableStateFlow(getVibrationStrength())
    val citsEnabledState = MutableStateFlow(PreferenceKeys.citsEnabled.getBoolean(application))
    val audioDelayState = MutableStateFlow(getAudioDelay())
    /**
     * runBlocking holds the constructing thread until the datastore read returns, so the flow
     * starts with the stored ducking value instead of a placeholder.
     */
    val audioDuckingState = MutableStateFlow(runBlocking { corePreferencesRepository.audioDucking.get() })

    /**
     * Java callers see this as currentAudioStreamChannel(). Each read goes back to the preferences
     * through getAudioStreamChannel rather than returning audioStreamChannelState's value.
     */
    @get:JvmName("currentAudioStreamChannel")
    val audioStreamChannel: AudioStreamChannel
        get() = getAudioStreamChannel()

    /**
     * The array lines up position by position with SoundUIState's fields: the first flow pairs
     * with playTestSound and the last with audioDucking. When adding a setting, keep both lists in
     * the same order. Eagerly starts collecting at once, and SoundUIState() is shown until the
     * first merged value arrives.
     */
    @JvmField
    val uiState: StateFlow<SoundUIState> = CombinedSoundStateFlow(
        arrayOf(
            isAudioManagerActive,
            ttsInstallNeededState,
            forceSystemVolumeState,
            relativeVolumeState,
            bluetoothProfileState,
            deviceVolumeState,
            volumeItemState,
            speechCommandsState,
            additionalSoundOptionsState,
            forcePhoneSpeakerState,
            audioStreamChannelState,
            vibrationStrengthState,
            citsEnabledState,
            audioDelayState,
            audioDuckingState
        )
    ).stateIn(viewModelScope, SharingStarted.Eagerly, SoundUIState())

    /** No engine, or an engine without the app's language, needs the speech data installed. */
    fun isTtsInstallNeeded(): Boolean {
        val ttsManager = AppAudioManager.getInstance(application).ttsManager
        // A null TextToSpeech counts as null or empty, so it also reports that an install is
        // needed, as does an engine that lists no languages.
        return ttsManager.textToSpeech?.engines.isNullOrEmpty() ||
            ttsManager.textToSpeech?.availableLanguages.isNullOrEmpty()
    }

    fun getSystemRelativeVolume(): RelativeVolumeType =
        RelativeVolumeType.fromIndex(PrefKeys.relativeVolume.get(application))

    /** Above 90 percent the description warns about the loudness. */
    fun getVolumeItem(): VolumeItem {
        // The stored volume is a fraction scaled here to percent. For example, 0.95 becomes 95,
        // which is above 90, so the warning text, bold and red all apply. Exactly 90 gets no
        // warning.
        val value = PrefKeys.volume.get(application) * 100f
        val loud = value > 90f
        return VolumeItem(
            value = value,
            volumeDescription = VolumeDescription(
                text = if (loud) application.getString(R.string.volume_loudness_warning) else "",
                makeAdditionTextBold = loud,
                makeRed = loud
            )
        )
    }

    fun getSpeechCommandsState(): SpeechCommandsState = PrefKeys.fmSpeechCommandState.get(application)

    fun getAdditionalSoundOptions(): AdditionalSoundOptions = AdditionalSoundOptions(
        soundAtStartup = AppPreferences.getBooleanPref(application, AppPreferences.startupSound),
        soundAtClose = AppPreferences.getBooleanPref(application, AppPreferences.shutdownSound),
        noSoundWhenCalling = PreferenceKeys.muteSoundWhileCalling.getBoolean(application)
    )

    fun getAudioStreamChannel(): AudioStreamChannel {
        val media = AppPreferences.getBooleanPref(application, AppPreferences.forceMediaStream)
        val alarm = AppPreferences.getBooleanPref(application, AppPreferences.forceAlarmStream)
        // For example, media stored true and alarm false gives automatic false and media true,
        // while both false gives automatic true.
        return AudioStreamChannel(automatic = !media && !alarm, alarm = alarm, media = media)
    }

    fun getVibrationStrength(): VibrationStrength {
        val short = AppPreferences.getBooleanPref(application, AppPreferences.signalVibrate)
        val long = AppPreferences.getBooleanPref(application, AppPreferences.signalVibrateLong)
        // This flag lives in the datastore-backed PreferencesStore rather than AppPreferences, so
        // it is read with runBlocking on the calling thread.
        val normal = runBlocking { preferencesStore.signalVibrateNormal.get() }
        // For example, only long stored gives never false and long true, while nothing stored
        // gives never true with the rest false.
        return VibrationStrength(never = !short && !long && !normal, short = short, normal = normal, long = long)
    }

    /**
     * The delay is stored in seconds and shown in milliseconds, so a stored 1.5 becomes 1500.
     */
    fun getAudioDelay(): AudioDelay = AudioDelay(
        isEnabled = AppPreferences.getBooleanPref(application, AppPreferences.frontSpeakerFix),
        value = AppPreferences.getFloatPref(application, AppPreferences.audioDelay) * 1000f
    )

    /** Stores the delay before a sound, given in milliseconds, in seconds. */
    fun setAudioDelay(milliseconds: Float) {
        // For example, 1500 ms is stored as 1.5. The flow is then re-read through getAudioDelay,
        // so it reflects the stored float and the current frontSpeakerFix flag.
        AppPreferences.audioDelay.putFloat(application, milliseconds / 1000f)
        audioDelayState.value = getAudioDelay()
    }

    fun setAudioDucking(enabled: Boolean) {
        // The flow is set before the write is launched, so the switch moves at once.
        // AudioDuckingUpdate then runs in viewModelScope and is cancelled if the view model is
        // cleared before it finishes.
        audioDuckingState.value = enabled
        viewModelScope.launch { AudioDuckingUpdate(this@SoundViewModel, enabled)() }
    }

    /** Plays the test sound; until the speech engine is ready, its readiness clears the install hint. */
    fun playTestSound() {
        InitialSetupHandler(this)()
        // The completion callback is empty, so nothing here reacts when the test sound ends.
        SoundManager.getInstance(application).playTestSound { }
    }

    /** The screen's user events. */
    sealed class Event {
        /** The warning sound choice, by its shown title (on, off or warnings only). */
        data class OnChangeSpeechCommandsState(val title: String) : Event()
    }

    fun dispatch(event: Event) {
        when (event) {
            is Event.OnChangeSpeechCommandsState -> {
                // The shown title is turned back into a state using the application context. It is
                // stored before the flow is set, so the preference and the screen agree.
                val state = SpeechCommandsState.fromText(application, event.title)
                PrefKeys.fmSpeechCommandState.set(application, state)
                speechCommandsState.value = state
            }
        }
    }

    /** HSP plays the sounds over a call connection (SCO) to the car, A2DP as media; by the shown title. */
    fun onBluetoothProfileSelected(title: String) {
        // The title is compared with each AudioOutputType's label in the localized context. A
        // title that matches none returns early, leaving both the preference and the flow
        // unchanged.
        val profile = AudioOutputType.values()
            .firstOrNull { getLocalizedContext(application).getString(it.textRes) == title } ?: return
        // Only HSP sets simulateCallFix; any other type clears it. This is the flag that
        // bluetoothProfileState's initialiser reads back.
        AppPreferences.simulateCallFix.putBoolean(application, profile == AudioOutputType.HSP)
        bluetoothProfileState.value = profile
    }
}
