/*
 * ViewModel with no members of its own. Its nested BatteryUiState is an immutable pair of flags,
 * one for automatic start while charging and one for battery notification. Equality and hashing
 * use both fields, so a StateFlow holding these values emits only when at least one flag differs.
 */
package app.ble.viewmodels;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.lifecycle.ViewModel;

@StabilityInferred(parameters = 0)
public final class DeviceSettingsBatteryViewModel extends ViewModel {

    @StabilityInferred(parameters = 1)
    public static final class BatteryUiState {
        public final boolean autoStartWhileCharging;
        public final boolean batteryNotification;

        public BatteryUiState(boolean autoStartWhileCharging, boolean batteryNotification) {
            this.autoStartWhileCharging = autoStartWhileCharging;
            this.batteryNotification = batteryNotification;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof BatteryUiState)) {
                return false;
            }
            BatteryUiState batteryUiState = (BatteryUiState) other;
            // The states are equal only when both flags match. A different class, or null, gives
            // false.
            return this.autoStartWhileCharging == batteryUiState.autoStartWhileCharging && this.batteryNotification == batteryUiState.batteryNotification;
        }

        @Override
        public final int hashCode() {
            // The hash is 31 times hash(autoStart) plus hash(notification). Boolean.hashCode gives
            // 1231 for true and 1237 for false, so (true, false) gives 31·1231 + 1237 = 39398.
            return Boolean.hashCode(this.batteryNotification) + (Boolean.hashCode(this.autoStartWhileCharging) * 31);
        }

        @Override
        public final String toString() {
            // The text has the form ...(autoStartWhileCharging=true, batteryNotification=false).
            return "DeviceSettingsBatteryIUState(autoStartWhileCharging=" + this.autoStartWhileCharging + ", batteryNotification=" + this.batteryNotification + ")";
        }
    }
}
