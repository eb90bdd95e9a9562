/*
 * Binds a device information value to a one-argument callback. The result is a no-argument action
 * that passes that same device to the callback and discards the callback's result.
 */
package bledevices.ui;

import nl.talririx.features.bledevices.models.data.BleDeviceInformation;

public final class DeviceInfoAction implements kotlin.jvm.functions.Function0 {
    public final kotlin.jvm.functions.Function1 callback;
    public final BleDeviceInformation deviceInfo;

    public DeviceInfoAction(kotlin.jvm.functions.Function1 callback, BleDeviceInformation deviceInfo) {
        this.callback = callback;
        this.deviceInfo = deviceInfo;
    }

    @Override
    public Object invoke() {
        this.callback.invoke(this.deviceInfo);
        return kotlin.Unit.INSTANCE;
    }
}
