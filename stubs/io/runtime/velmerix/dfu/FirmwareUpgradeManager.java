// Stand-in for FirmwareUpgradeManager of the vendor BLE device-management library (Nordic's mcumgr,
// renamed io.runtime.velmerix in the tree; not served by Maven). It runs an upgrade as the library does
// (started, upload, then reset/confirm by mode) over the transport, reporting to the callback; with the
// transport stand-in, which reaches no device, the upload fails and onUpgradeFailed is called.
package io.runtime.velmerix.dfu;

import io.runtime.velmerix.ble.McuMgrBleTransport;
import io.runtime.velmerix.dfu.model.ImageSet;
import io.runtime.velmerix.dfu.model.TargetImage;
import io.runtime.velmerix.exception.VelmeRixException;

public class FirmwareUpgradeManager implements FirmwareUpgradeController {

    public enum State {
        NONE, VALIDATE, UPLOAD, TEST, RESET, CONFIRM, SUCCESS
    }

    public enum Mode {
        TEST_AND_CONFIRM, TEST_ONLY, CONFIRM_ONLY, NONE
    }

    public static class Settings {
        public final int windowCapacity;

        Settings(int windowCapacity) {
            this.windowCapacity = windowCapacity;
        }

        public static class Builder {
            private int windowCapacity = 1;

            public Builder setWindowCapacity(int windowCapacity) {
                this.windowCapacity = windowCapacity;
                return this;
            }

            public Settings build() {
                return new Settings(windowCapacity);
            }
        }
    }

    private final McuMgrBleTransport transport;
    private final FirmwareUpgradeCallback<State> callback;
    private Mode mode = Mode.TEST_AND_CONFIRM;
    private State state = State.NONE;
    private boolean paused;

    public FirmwareUpgradeManager(McuMgrBleTransport transport, FirmwareUpgradeCallback<State> callback) {
        this.transport = transport;
        this.callback = callback;
    }

    /** Ignored while an upgrade is in progress, as in the library. */
    public void setMode(Mode mode) {
        if (isInProgress()) return;
        this.mode = mode;
    }

    public Mode getMode() {
        return mode;
    }

    public synchronized void start(ImageSet images, Settings settings) {
        if (isInProgress()) return;
        callback.onUpgradeStarted(this);
        moveTo(State.VALIDATE);
        moveTo(State.UPLOAD);
        for (TargetImage image : images.getImages()) {
            try {
                transport.send(image.data);
                callback.onUploadProgressChanged(image.data.length, image.data.length, System.currentTimeMillis());
            } catch (VelmeRixException e) {
                State failed = state;
                state = State.NONE;
                callback.onUpgradeFailed(failed, e);
                return;
            }
        }
        moveTo(mode == Mode.CONFIRM_ONLY ? State.CONFIRM : State.TEST);
        moveTo(State.RESET);
        moveTo(State.SUCCESS);
        state = State.NONE;
        callback.onUpgradeCompleted();
    }

    private void moveTo(State next) {
        State prev = state;
        state = next;
        callback.onStateChanged(prev, next);
    }

    @Override
    public void pause() {
        paused = true;
    }

    @Override
    public void resume() {
        paused = false;
    }

    @Override
    public synchronized void cancel() {
        if (!isInProgress()) return;
        State canceled = state;
        state = State.NONE;
        callback.onUpgradeCanceled(canceled);
    }

    @Override
    public boolean isPaused() {
        return paused;
    }

    @Override
    public boolean isInProgress() {
        return state != State.NONE && state != State.SUCCESS;
    }
}
