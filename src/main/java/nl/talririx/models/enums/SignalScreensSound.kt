/*
 * Picks the sound file for a warning screen and plays it through AppAudioManager. soundFile maps
 * screens to SoundFiles: speed-check and maximum-speed warnings have a louder variant for premium
 * signals, several related screens share one sound, and any screen not listed falls back to the
 * safety notification when isPremiumSignal is true and to the alert notification otherwise.
 * playSound passes the chosen file's name into a playback request and hands onDone on as its
 * completion callback.
 */
package nl.talririx.models.enums

import android.content.Context
import app.device2.AppAudioManager
import nl.talririx.fmcore.data.enums.SoundFiles

/**
 * The warning's sound: the notable (loud) one for a premium signal where the warning has one.
 */
fun SignalScreens.soundFile(isPremiumSignal: Boolean): SoundFiles = when (this) {
    // For example, SPEED_CAM with isPremiumSignal true gives SPEEDTRAP_HARD, and with false gives
    // SPEEDTRAP.
    SignalScreens.SPEED_TRAPS, SignalScreens.SPEED_CAMS, SignalScreens.SPEED_CAM, SignalScreens.SPEEDCAM ->
        if (isPremiumSignal) SoundFiles.SPEEDTRAP_HARD else SoundFiles.SPEEDTRAP
    SignalScreens.MAXIMUM_SPEED, SignalScreens.MaximumSpeedWarningForSmartSpeed ->
        if (isPremiumSignal) SoundFiles.LOWER_SPEED_LOUD else SoundFiles.LOWER_SPEED
    // From here down, each screen has one sound whatever isPremiumSignal is.
    SignalScreens.AVG_SPEED_CHECKS -> SoundFiles.START_TRAJECTORY_CONTROL
    SignalScreens.HOTSPOTS -> SoundFiles.POPULAR_SPEED_TRAP_LOCATION
    SignalScreens.TRAFFIC_JAMS, SignalScreens.FAREND_JAM -> SoundFiles.DELAY_NOTIFICATION
    SignalScreens.SAFETY_VEHICLES, SignalScreens.SERVICE_VEHICLE, SignalScreens.SERVICE_VEHICLES -> SoundFiles.HELP_VEHICLE
    SignalScreens.WRONG_WAY_DRIVER -> SoundFiles.WRONG_WAY_DRIVER
    SignalScreens.HOP_HOP_GAS_EROP -> SoundFiles.HOP_HOP_GAS_EROP
    SignalScreens.STATIONARY_VEHICLE -> SoundFiles.STILSTAAND_VOERTUIG
    else -> if (isPremiumSignal) SoundFiles.SAFETY_NOTIFICATION else SoundFiles.ALERT_NOTIFICATION
}

/** Plays the warning's sound; onDone runs when it has played. */
fun SignalScreens.playSound(context: Context, isPremiumSignal: Boolean, onDone: () -> Unit) {
    // Only the file name of the chosen SoundFiles value is passed to the request.
    AppAudioManager.getInstance(context).play(
        AppAudioManager.PlaybackRequest(soundFile(isPremiumSignal).fileName, null, true, null, onDone)
    )
}
