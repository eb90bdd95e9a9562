// Stand-in for FirmwareUpgradeController of the vendor BLE device-management library (Nordic's mcumgr,
// io.runtime.mcumgr; not served by Maven).
package io.runtime.mcumgr.dfu;

public interface FirmwareUpgradeController {
    void pause();

    void resume();

    void cancel();

    boolean isPaused();

    boolean isInProgress();
}
