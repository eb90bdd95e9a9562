/*
 * Checks at start-up whether the device and app meet the monitor's needs, and logs diagnostics
 * about them. checkPrerequisites collects one ErrorCode per failed condition into a list that is
 * empty when all pass. It first checks fine location permission, GPS hardware and the enabled
 * location service. Only when push is configured and a registrar is given does it then check
 * internet and network-state permissions and Play services. logDiagnostics returns nothing and
 * only writes configuration, sensor and network details to the log.
 */
package geofence;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.ProxyInfo;

import com.google.android.gms.common.GoogleApiAvailabilityLight;

import app.push.PushRegistrar;
import app.talvera.observation.DeviceInfo;
import logging.Logger;
import push.core.ErrorCode;
import push.core.PushConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedList;

public final class StartupChecker {
    public static final Logger LOG = Logger.DEFAULT;
    public final Context context;
    public final SdkConfig config;

    public StartupChecker(Context context, SdkConfig sdkConfig) {
        this.context = context;
        this.config = sdkConfig;
    }

    /**
     * The result can repeat a code: with fine location, internet and network-state permissions all
     * denied it starts with three MissingPermission entries, followed by PlayServicesNotAvailable
     * if that check also fails.
     */
    public final ArrayList checkPrerequisites(PushRegistrar pushRegistrar) {
        ArrayList arrayList = new ArrayList();
        LOG.i("c", "Start running startup routine");
        boolean skipPushChecks = false;
        // Any result other than 0 (PackageManager.PERMISSION_GRANTED) counts as denied.
        if (this.context.checkCallingOrSelfPermission("android.permission.ACCESS_FINE_LOCATION") != 0) {
            LOG.w("c", "Location permission not granted");
            arrayList.add(ErrorCode.MissingPermission);
        } else {
            LOG.i("c", "GPS permission granted");
        }
        LocationManager locationManager = (LocationManager) this.context.getSystemService("location");
        // GPS checks are skipped when location permission is missing or no LocationManager is
        // returned, so a denied permission hides any hardware or service problem.
        if (locationManager != null && !arrayList.contains(ErrorCode.MissingPermission)) {
            if (locationManager.getProvider("gps") == null) {
                LOG.w("c", "No GPS hardware available");
                arrayList.add(ErrorCode.UnsupportedHardware);
            } else {
                LOG.i("c", "GPS hardware available");
            }
            // Checked even when no GPS provider exists, so one device can report both
            // UnsupportedHardware and LocationServiceDisabled.
            if (!locationManager.isProviderEnabled("gps")) {
                LOG.w("c", "Location service is disabled.");
                arrayList.add(ErrorCode.LocationServiceDisabled);
            } else {
                LOG.i("c", "Location service available");
            }
        }
        // Push checks need both a push config and a registrar; if either is null they are skipped.
        if (this.config.pushConfig == null || pushRegistrar == null) {
            skipPushChecks = true;
        }
        if (!skipPushChecks) {
            // These checks use the registrar's own context, logger and tag rather than this
            // checker's.
            String tag = pushRegistrar.tag;
            Logger logger2 = PushRegistrar.logger;
            LinkedList linkedList = new LinkedList();
            if (pushRegistrar.context.checkCallingOrSelfPermission("android.permission.INTERNET") == 0) {
                logger2.i(tag, "Internet permission granted");
            } else {
                logger2.w(tag, "Location permission has not been granted.");
                linkedList.add(ErrorCode.MissingPermission);
            }
            if (pushRegistrar.context.checkCallingOrSelfPermission("android.permission.ACCESS_NETWORK_STATE") == 0) {
                logger2.i(tag, "Access network state permission granted");
            } else {
                logger2.w(tag, "Network state permission has not been granted.");
                linkedList.add(ErrorCode.MissingPermission);
            }
            // 0 is ConnectionResult.SUCCESS; any other status adds PlayServicesNotAvailable.
            if (GoogleApiAvailabilityLight.getInstance().isGooglePlayServicesAvailable(pushRegistrar.context) == 0) {
                logger2.i(tag, "Play services available");
            } else {
                logger2.w(tag, "Play services not available or up to date.");
                linkedList.add(ErrorCode.PlayServicesNotAvailable);
            }
            // Push errors are appended after the location errors, so location codes come first in
            // the list.
            arrayList.addAll(linkedList);
        } else {
            LOG.i("c", "Not checking additional conditions");
        }
        LOG.i("c", "Finish running startup routine");
        return arrayList;
    }

    /**
     * Most lines are gated on the logger level being at most 4, but the sensor and connectivity
     * services are queried regardless of level.
     */
    public final void logDiagnostics() {
        boolean pushMissing;
        Logger logger2 = LOG;
        if (logger2.level <= 4) {
            logger2.i("c", "Start running startup diagnostic logging");
            logger2.i("c", "\\/\\/_|]_\\/\\/");
            logger2.i("c", "5.3.0");
            logger2.i("c", DeviceInfo.INSTANCE.toString());
        }
        SdkConfig sdkConfig = this.config;
        if (sdkConfig.callback == null) {
            if (logger2.level <= 4) {
                logger2.i("c", "WDWClientCallback not initialized");
            }
        } else if (logger2.level <= 4) {
            logger2.i("c", "WDWClientCallback implemented");
        }
        if (logger2.level <= 4) {
            StringBuilder sb = new StringBuilder();
            sb.append("The following countries are set by config: ");
            String[] supportedCountries = sdkConfig.supportedCountries;
            logger2.i("c", sb.append(Arrays.toString(supportedCountries.clone())).toString());
        }
        if (logger2.level <= 4) {
            logger2.i("c", "No custom log level set.");
        }
        if (sdkConfig.pushConfig == null) {
            pushMissing = true;
        } else {
            pushMissing = false;
        }
        if (pushMissing) {
            if (logger2.level <= 4) {
                logger2.i("c", "No push configured.");
            }
        } else if (logger2.level <= 4) {
            StringBuilder sb2 = new StringBuilder();
            sb2.append("Push config configured: ");
            PushConfig pushConfig = sdkConfig.pushConfig;
            sb2.append(pushConfig.toString());
            logger2.i("c", sb2.toString());
        }
        SensorManager sensorManager = (SensorManager) this.context.getSystemService("sensor");
        ArrayList arrayList = new ArrayList();
        if (sensorManager != null) {
            // Sensor types 1 and 4 are Android's accelerometer and gyroscope; both lists are
            // merged, and an empty result logs that neither was found.
            arrayList.addAll(sensorManager.getSensorList(1));
            arrayList.addAll(sensorManager.getSensorList(4));
        }
        if (!arrayList.isEmpty()) {
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                Sensor sensor = (Sensor) it.next();
                if (sensor != null && logger2.level <= 4) {
                    logger2.i("c", "Sensor: " + sensor.toString());
                }
            }
        } else if (logger2.level <= 4) {
            logger2.i("c", "No accelerometer or gyroscope found");
        }
        // Network details are read only with the network-state permission; without it the
        // connectivity service is not queried.
        if (this.context.checkCallingOrSelfPermission("android.permission.ACCESS_NETWORK_STATE") != 0) {
            if (logger2.level <= 4) {
                logger2.i("c", "Network information not readable; Permission not granted");
            }
        } else {
            ConnectivityManager connectivityManager = (ConnectivityManager) this.context.getSystemService("connectivity");
            // A missing connectivity service and a missing active network both log the same line.
            if (connectivityManager == null || connectivityManager.getActiveNetworkInfo() == null) {
                if (logger2.level <= 4) {
                    logger2.i("c", "No active network connected");
                }
            } else {
                if (logger2.level <= 4) {
                    StringBuilder sb3 = new StringBuilder();
                    sb3.append("Network type: ");
                    NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                    sb3.append(activeNetworkInfo.getTypeName());
                    logger2.i("c", sb3.toString());
                }
                // The default proxy is queried whenever a network is active, but logged only when
                // present and the level allows.
                ProxyInfo defaultProxy = connectivityManager.getDefaultProxy();
                if (defaultProxy != null && logger2.level <= 4) {
                    logger2.i("c", defaultProxy.toString());
                }
            }
        }
        if (logger2.level <= 4) {
            logger2.i("c", "Finish running startup diagnostic logging");
        }
    }
}
