/*
 * Merges an array of source flows into one stream of SoundUIState values. On collection it
 * combines the flows, so each time any of them emits, once all have emitted at least once, the
 * latest values are gathered into an array and mapped by position into a SoundUIState for the
 * collector. The caller must pass at least fifteen flows, in exactly the order and with the types
 * getSoundUIState reads, or building the state fails.
 */
package composables.settings.sound

import composables.settings.sound.SoundViewModel.AdditionalSoundOptions
import composables.settings.sound.SoundViewModel.AudioDelay
import composables.settings.sound.SoundViewModel.AudioStreamChannel
import composables.settings.sound.SoundViewModel.SoundUIState
import composables.settings.sound.SoundViewModel.VibrationStrength
import composables.settings.sound.SoundViewModel.VolumeItem
import app.model.options.AudioOutputType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import nl.talririx.fmcore.models.enums.RelativeVolumeType
import nl.talririx.fmcore.models.eventbuses.SpeechCommandsState
import nl.talririx.models.enums.TalririxDeviceVolume

class CombinedSoundStateFlow(private val flows: Array<Flow<*>>) : Flow<SoundUIState> {
    override suspend fun collect(collector: FlowCollector<SoundUIState>) {
        val arrayToFlow = flows.toList()
        // No state is produced until every flow has emitted once, so one silent flow holds back
        // the whole stream.
        val combinedFlow = combine(arrayToFlow) {
            return@combine getSoundUIState(it)
        }
        // Each built state goes to the caller's collector, and this suspends until the combined
        // flow completes or is cancelled.
        combinedFlow.collect(collector)
    }

    // Values arrive in the order of the combined flows.
    private fun getSoundUIState(values: Array<Any?>): SoundUIState {
        // A wrongly typed value in any slot makes its cast throw, and so does a null in any slot
        // except index 5, the only nullable one.
        return SoundUIState(
            playTestSound = values[0] as Boolean,
            showInstallTts = values[1] as Boolean,
            systemRelativeVolumeState = values[2] as Boolean,
            relativeVolume = values[3] as RelativeVolumeType,
            bluetoothProfile = values[4] as AudioOutputType,
            deviceVolume = values[5] as TalririxDeviceVolume?,
            volumeItem = values[6] as VolumeItem,
            speechCommandsState = values[7] as SpeechCommandsState,
            additionalSoundOptions = values[8] as AdditionalSoundOptions,
            forcePhoneSpeaker = values[9] as Boolean,
            audioStreamChannel = values[10] as AudioStreamChannel,
            vibrationStrength = values[11] as VibrationStrength,
            citsEnabled = values[12] as Boolean,
            audioDelay = values[13] as AudioDelay,
            audioDucking = values[14] as Boolean,
        )
    }
}
