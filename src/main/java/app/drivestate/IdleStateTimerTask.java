/*
 * When the timer fires, moves the drive state to idle, using the while-driving variant once
 * driving has started, then clears the shared idle timer.
 */
package app.drivestate;

import java.util.TimerTask;

import nl.talririx.fmcore.models.enums.DriveState;

public final class IdleStateTimerTask extends TimerTask {

    @Override
    public final void run() {
        DriveState newState;
        if (DriveStateService.drivingStarted) {
            newState = DriveState.IDLE_WHILE_DRIVING;
        } else {
            newState = DriveState.IDLE;
        }
        DriveStateService.updateDriveState(newState);
        DriveStateService.idleTimer = null;
    }
}
