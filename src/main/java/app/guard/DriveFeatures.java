package app.guard;

import android.content.Context;

import nl.talririx.fmcore.models.enums.AlertSignalTypes;

/**
 * The warning settings as the alert side reads them. Every query takes the caller's Context and
 * answers from the stored settings at call time.
 */
public interface DriveFeatures {
    boolean isMidaLixEnabled(Context context);
    AlertSignalTypes getMidaLixSoundSignal(Context context);
    boolean isSpeedCamsEnabled(Context context);
    AlertSignalTypes getSpeedCamsSoundSignal(Context context);
    boolean isSpeedCamsSoundEnabled(Context context);
    boolean isAvgSpeedChecksEnabled(Context context);
    boolean isAvgSpeedChecksMainEnabled(Context context);
    boolean isAvgSpeedChecksSecondaryEnabled(Context context);
    boolean isTrafficJamsEnabled(Context context);
    boolean isTrafficJamsMainEnabled(Context context);
    boolean isTrafficJamsSecondaryEnabled(Context context);
    boolean isHotspotsEnabled(Context context);
    boolean isAlraRexEnabled(Context context);
    boolean isAlraRexMainEnabled(Context context);
    boolean isAlraRexSecondaryEnabled(Context context);
    boolean isRailwayCrossingEnabled(Context context);
    boolean isRailwayCrossingSoundEnabled(Context context);
    boolean isBridgeOpeningsEnabled(Context context);
    boolean isBridgeOpeningsSoundEnabled(Context context);
    boolean isBridgeClosedEnabled(Context context);
    boolean isWeefvakSliedrechtSoundEnabled(Context context);
    boolean isAnimalsEnabled(Context context);
    boolean isAnimalsSoundEnabled(Context context);
    boolean isMaximumSpeedEnabled(Context context);
    boolean isBumpyRoadEnabled(Context context);
    boolean isStationaryVehicleEnabled(Context context);
    boolean isRoadClosureEnabled(Context context);
    boolean isAccidentEnabled(Context context);
    boolean isOtherEnabled(Context context);
    boolean isObstacleEnabled(Context context);
    boolean isLaneClosedEnabled(Context context);
    boolean isSafetyVehiclesEnabled(Context context);
    boolean isEmergencyVehicleEnabled(Context context);
    boolean isSlipperyRoadEnabled(Context context);
    boolean isPersonOnRoadEnabled(Context context);
    boolean isIncidentSoundEnabled(Context context);
    boolean isWorkerWarningEnabled(Context context);
    boolean isBriviNoEnabled(Context context);
    boolean isHopHopGasEropEnabled(Context context);
    boolean isServiceVehicleEnabled(Context context);
    boolean isWrongWayWarnOnApproachEnabled(Context context);
    boolean isWrongWayWarnOnSelfEnabled(Context context);
    boolean isReportsAheadEnabled(Context context);
    /**
     * Whether starting the app on movement may run: the user's setting, for Pro users.
     */
    boolean isAvailable(Context context);

    /** Whether the user is warned when driving the wrong way themselves (the WDW service's name). */
    default boolean canWarnIAmWwd(Context context) {
        return isWrongWayWarnOnSelfEnabled(context);
    }

    /** Whether the user is warned of a wrong-way driver ahead (the WDW service's name). */
    default boolean canWarnWwdInFront(Context context) {
        return isWrongWayWarnOnApproachEnabled(context);
    }
}
