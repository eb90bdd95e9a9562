// Stand-in for TargetImage of the vendor BLE device-management library (Nordic's mcumgr,
// io.runtime.mcumgr; not served by Maven): one firmware image for image slot 0.
package io.runtime.mcumgr.dfu.model;

public class TargetImage {
    public final int imageIndex;
    public final byte[] data;

    public TargetImage(byte[] data) {
        this(0, data);
    }

    public TargetImage(int imageIndex, byte[] data) {
        this.imageIndex = imageIndex;
        this.data = data;
    }
}
