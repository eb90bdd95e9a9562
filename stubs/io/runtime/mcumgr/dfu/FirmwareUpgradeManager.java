// Stand-in for FirmwareUpgradeManager of the vendor BLE device-management library (Nordic's mcumgr,
// io.runtime.mcumgr; not served by Maven). It runs an upgrade as the library does
// (validate, upload, test/confirm by mode, reset) as SMP requests (8-byte header, CBOR payload) over the
// transport, reporting to the callback; an SMP error code in a response fails the upgrade.
package io.runtime.mcumgr.dfu;

import io.runtime.mcumgr.ble.McuMgrBleTransport;
import io.runtime.mcumgr.dfu.model.ImageSet;
import io.runtime.mcumgr.dfu.model.TargetImage;
import io.runtime.mcumgr.exception.McuMgrErrorException;
import io.runtime.mcumgr.exception.McuMgrException;
import io.runtime.mcumgr.util.CBOR;

import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Runs the whole upgrade synchronously on the caller's thread, one request at a time, unlike the
 * library, which works asynchronously and pipelines up to windowCapacity requests. Here pause and
 * resume only set a flag that the upload loop never reads. Because cancel is synchronized like
 * start, it waits for a running upgrade to end and then finds nothing in progress.
 */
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
        try {
            moveTo(State.VALIDATE);
            List<?> slots = (List<?>) request(0, 1, 0, new LinkedHashMap<>()).get("images");
            for (TargetImage image : images.getImages()) {
                byte[] hash = McuMgrBleTransport.sha256(image.data);
                // an image the device already runs is not sent again
                if (slots.stream().anyMatch(slot -> Arrays.equals((byte[]) ((Map<?, ?>) slot).get("hash"), hash))) continue;
                moveTo(State.UPLOAD);
                long offset = 0;
                while (offset < image.data.length) {
                    Map<String, Object> chunk = new LinkedHashMap<>();
                    if (offset == 0) {
                        chunk.put("image", image.imageIndex);
                        chunk.put("len", image.data.length);
                        chunk.put("sha", hash);
                    }
                    chunk.put("off", offset);
                    // Chunks are a fixed 256 bytes here, not sized from the transport's MTU as in
                    // the library.
                    chunk.put("data", Arrays.copyOfRange(image.data, (int) offset, (int) Math.min(image.data.length, offset + CHUNK)));
                    offset = (Long) request(2, 1, 1, chunk).get("off");
                    callback.onUploadProgressChanged((int) offset, image.data.length, System.currentTimeMillis());
                }
                // TEST_AND_CONFIRM sends the same unconfirmed test as TEST_ONLY and never confirms
                // after the reset, whereas the library reconnects after the reset and then
                // confirms.
                moveTo(mode == Mode.CONFIRM_ONLY ? State.CONFIRM : State.TEST);
                Map<String, Object> state = new LinkedHashMap<>();
                state.put("hash", hash);
                state.put("confirm", mode == Mode.CONFIRM_ONLY);
                request(2, 1, 0, state);
            }
            moveTo(State.RESET);
            request(2, 0, 5, new LinkedHashMap<>());
        } catch (McuMgrException e) {
            State failed = state;
            state = State.NONE;
            callback.onUpgradeFailed(failed, e);
            return;
        }
        moveTo(State.SUCCESS);
        state = State.NONE;
        callback.onUpgradeCompleted();
    }

    /** The upload's chunk of image data per request. */
    private static final int CHUNK = 256;
    private int sequence;

    /** One SMP request (op 0 read, 2 write) to a group's command; the response's payload, or its error code thrown. */
    private Map<?, ?> request(int op, int group, int id, Map<String, Object> payload) throws McuMgrException {
        byte[] body = CBOR.encode(payload);
        byte[] frame = ByteBuffer.allocate(8 + body.length).put((byte) op).put((byte) 0).putShort((short) body.length)
            .putShort((short) group).put((byte) sequence++).put((byte) id).put(body).array();
        byte[] response = transport.send(frame);
        Map<?, ?> reply = (Map<?, ?>) CBOR.decode(Arrays.copyOfRange(response, 8, response.length));
        Object rc = reply.get("rc");
        if (rc != null && ((Long) rc) != 0) throw new McuMgrErrorException(errorcodes.McuMgrErrorCode.valueOf(((Long) rc).intValue()));
        return reply;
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
