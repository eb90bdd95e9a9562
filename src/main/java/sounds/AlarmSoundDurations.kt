package sounds

import nl.talririx.features.bledevices.models.enums.AlarmSounds

/** How long each sound of an alarm playlist plays, in playlist order. */
object AlarmSoundDurations {
    fun of(alarms: List<AlarmSounds>?): List<Long> = alarms?.map { it.duration }.orEmpty()
}
