/*
 * Lets Compose call DeviceSettingsBrightness again with the captured device information and
 * brightness callback. It passes the Composer it receives and the stored change flags, ORed with 1
 * and run through updateChangedFlags.
 */
package bledevices.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import nl.talririx.features.bledevices.models.data.BleDeviceInformation;

public final class DeviceInfoRecomposer implements kotlin.jvm.functions.Function2 {
    public final int $$changed;
    public final BleDeviceInformation $deviceInformation;
    public final kotlin.jvm.functions.Function1 $onBrightnessChange;

    public DeviceInfoRecomposer(BleDeviceInformation bleDeviceInformation, kotlin.jvm.functions.Function1 onBrightnessChange, int i) {
        this.$deviceInformation = bleDeviceInformation;
        this.$onBrightnessChange = onBrightnessChange;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        DeviceSettingsBrightnessKt.DeviceSettingsBrightness(this.$deviceInformation, this.$onBrightnessChange, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}
