// Stand-in for FirmwareUpgradeCallback of the vendor BLE device-management library (Nordic's mcumgr,
// io.runtime.mcumgr; not served by Maven).
package io.runtime.mcumgr.dfu;

import io.runtime.mcumgr.exception.McuMgrException;

public interface FirmwareUpgradeCallback<State> {
    void onUpgradeStarted(FirmwareUpgradeController controller);

    void onStateChanged(State prevState, State newState);

    void onUpgradeCompleted();

    void onUpgradeFailed(State state, McuMgrException error);

    void onUpgradeCanceled(State state);

    void onUploadProgressChanged(int bytesSent, int imageSize, long timestamp);
}
