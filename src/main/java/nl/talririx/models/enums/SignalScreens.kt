package nl.talririx.models.enums

import android.content.Context
import app.device2.AppAudioManager
import nl.talririx.fmcore.data.enums.SoundFiles

/**
 * The warning and signal settings screens. Ordinals are read directly (the speed margin and speed
 * picker preferences of MaxSpeedAlertTask and SpeedPickerSheetText): SPEED_TRAPS 0, SPEED_CAMS 1,
 * AVG_SPEED_CHECKS 2, TRAFFIC_JAMS 3, HOTSPOTS 12, ROAD_WORKS 13 and MAXIMUM_SPEED 22 must keep
 * their places.
 */
enum class SignalScreens {
    SPEED_TRAPS,
    SPEED_CAMS,
    AVG_SPEED_CHECKS,
    TRAFFIC_JAMS,
    RAILWAY_CROSSING,
    BRIDGE_OPENINGS,
    WEEFVAK_SLIEDRECHT,
    ANIMALS,
    ENVIRONMENT_ZONE,
    BUMPY_ROAD,
    STATIONARY_VEHICLE,
    ROAD_CLOSURE,
    HOTSPOTS,
    ROAD_WORKS,
    ACCIDENT,
    OTHER,
    OBSTACLE,
    LANE_CLOSED,
    SAFETY_VEHICLES,
    SLIPPERY_ROAD,
    PERSON_ON_ROAD,
    INCIDENT,
    MAXIMUM_SPEED,
    BORDER_CROSSING,
    HOP_HOP_GAS_EROP,
    TRAFFIC_CAMERAS,
    SERVICE_VEHICLE,
    WRONG_WAY_DRIVER,
    SLOW_MOVING_VEHICLE,
    SERVICE_VEHICLES,
    ACCIDENTS,
    ROAD_CLOSURES,
    OTHER_INCIDENTS,
    SPEED_CAM,
    AnimalWarning,
    RoadClosureWarning,
    SetPlayWarningAtRoadClosureMode,
    MaximumSpeedWarningForSmartSpeed,
    OVERVIEW,
    SPEEDCAM,
    BRAKE,
    CAUTION,
    FAREND_JAM,
    ROADWORK;

    /**
     * The warning's sound: the notable (loud) one for a premium signal where the warning has one.
     */
    fun soundFile(isPremiumSignal: Boolean): SoundFiles = when (this) {
        SPEED_TRAPS, SPEED_CAMS, SPEED_CAM, SPEEDCAM ->
            if (isPremiumSignal) SoundFiles.SPEEDTRAP_HARD else SoundFiles.SPEEDTRAP
        MAXIMUM_SPEED, MaximumSpeedWarningForSmartSpeed ->
            if (isPremiumSignal) SoundFiles.LOWER_SPEED_LOUD else SoundFiles.LOWER_SPEED
        AVG_SPEED_CHECKS -> SoundFiles.START_TRAJECTORY_CONTROL
        HOTSPOTS -> SoundFiles.POPULAR_SPEED_TRAP_LOCATION
        TRAFFIC_JAMS, FAREND_JAM -> SoundFiles.DELAY_NOTIFICATION
        SAFETY_VEHICLES, SERVICE_VEHICLE, SERVICE_VEHICLES -> SoundFiles.HELP_VEHICLE
        WRONG_WAY_DRIVER -> SoundFiles.WRONG_WAY_DRIVER
        HOP_HOP_GAS_EROP -> SoundFiles.HOP_HOP_GAS_EROP
        STATIONARY_VEHICLE -> SoundFiles.STILSTAAND_VOERTUIG
        else -> if (isPremiumSignal) SoundFiles.SAFETY_NOTIFICATION else SoundFiles.ALERT_NOTIFICATION
    }

    /** Plays the warning's sound; onDone runs when it has played. */
    fun playSound(context: Context, isPremiumSignal: Boolean, onDone: () -> Unit) {
        AppAudioManager.getInstance(context).play(
            AppAudioManager.PlaybackRequest(soundFile(isPremiumSignal).fileName, null, true, null, onDone)
        )
    }
}
