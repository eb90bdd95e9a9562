/*
 * Provides one shared instance whose text form reports the device's OS release, model and brand.
 */
package app.talvera.observation;

import android.os.Build;

public final class DeviceInfo {
    public static final DeviceInfo INSTANCE;

    static {
        String model = Build.MODEL;
        String osVersion = Build.VERSION.RELEASE;
        String maker = Build.BRAND;
        INSTANCE = new DeviceInfo();
    }

    @Override
    public final String toString() {
        // Reads the Build fields on every call and stores none of them, so the instance holds no
        // state of its own.
        return "Device{" +
                "osVersion='" + Build.VERSION.RELEASE + '\'' +
                ", model='" + Build.MODEL + '\'' +
                ", maker='" + Build.BRAND + '\'' +
                '}';
    }
}
