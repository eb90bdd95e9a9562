// Stand-in for FirmwareUpgradeController of the vendor BLE device-management library (Nordic's mcumgr,
// renamed io.runtime.velmerix in the tree; not served by Maven).
package io.runtime.velmerix.dfu;

public interface FirmwareUpgradeController {
    void pause();

    void resume();

    void cancel();

    boolean isPaused();

    boolean isInProgress();
}
