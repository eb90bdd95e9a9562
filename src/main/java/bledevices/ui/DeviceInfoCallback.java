package bledevices.ui;

import nl.talririx.features.bledevices.models.data.BleDeviceInformation;

public final class DeviceInfoCallback implements nc.a_2 {
    public final nc.l_2 callback;
    public final BleDeviceInformation deviceInfo;

    public DeviceInfoCallback(nc.l_2 callback, BleDeviceInformation deviceInfo) {
        this.callback = callback;
        this.deviceInfo = deviceInfo;
    }

    /**
     * Hands the captured device information to the callback and returns unit.
     */
    @Override
    public Object invoke() {
        this.callback.invoke(this.deviceInfo);
        return yb.b0_2.a;
    }
}
