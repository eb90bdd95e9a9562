/*
 * Base type for the device settings screen's UI state. The only subtype declared here is the
 * stateless Empty singleton, reached through INSTANCE.
 */
package app.devicesettings;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 1)
public abstract class DeviceSettingsUiState {

    @StabilityInferred(parameters = 1)
    public static final class Empty extends DeviceSettingsUiState {
        public static final DeviceSettingsUiState.Empty INSTANCE = new DeviceSettingsUiState.Empty();
    }
}
