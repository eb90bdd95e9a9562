// Stand-in for FirmwareUpgradeCallback of the vendor BLE device-management library (Nordic's mcumgr,
// renamed io.runtime.velmerix in the tree; not served by Maven).
package io.runtime.velmerix.dfu;

import io.runtime.velmerix.exception.VelmeRixException;

public interface FirmwareUpgradeCallback<State> {
    void onUpgradeStarted(FirmwareUpgradeController controller);

    void onStateChanged(State prevState, State newState);

    void onUpgradeCompleted();

    void onUpgradeFailed(State state, VelmeRixException error);

    void onUpgradeCanceled(State state);

    void onUploadProgressChanged(int bytesSent, int imageSize, long timestamp);
}
