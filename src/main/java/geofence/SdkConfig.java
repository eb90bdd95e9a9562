/*
 * Holds the client's setup for the monitor: a fixed callback, an optional push config whose
 * absence disables push setup and push checks, and the supported countries.
 */
package geofence;

import androidx.compose.foundation.layout.v3_2;
import push.core.Defaults;
import push.core.PushCallback;
import push.core.PushConfig;

import java.util.Arrays;

public final class SdkConfig {

    public final PushCallback callback;
    public PushConfig pushConfig;
    /**
     * Public and mutable; the area manager receives a copy taken in GeofenceMonitor's constructor,
     * while logDiagnostics reads the field at call time.
     */
    public String[] supportedCountries = Defaults.DEFAULT_COUNTRIES;

    public SdkConfig(PushCallback wdwClientCallback) {
        this.callback = wdwClientCallback;
    }

    @Override
    public final String toString() {
        // The fleet id is printed as a fixed literal and the log level always as null, whatever
        // the object holds.
        StringBuilder sb = new StringBuilder();
        sb.append("Config{wdwClientCallback=");
        sb.append(this.callback);
        sb.append(", fleetId='");
        sb.append("FM_FleetID");
        sb.append('\'');
        sb.append(", pushConfig=");
        sb.append(this.pushConfig);
        sb.append(", logLevel=");
        sb.append((Object) null);
        sb.append(", supportedCountries=");
        return v3_2.a('}', Arrays.toString(this.supportedCountries), sb);
    }
}
