/*
 * Stateless singleton holder whose StabilityInferred annotation marks it as stable for Compose.
 */
package app.devicesettings;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 1)
public final class DeviceSettingsStability {
    public static final DeviceSettingsStability INSTANCE = new DeviceSettingsStability();
}
