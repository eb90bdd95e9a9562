/*
 * Tracks Bluetooth state for the app: which device addresses have been seen or connected, which
 * A2DP and headset profile proxies are currently bound, and whether the adapter is on. The
 * receiver, matched by the static intent filter, adds addresses on ACL-connect or discovery
 * broadcasts and removes them on ACL-disconnect, reading the device from the intent through
 * Holder.getDeviceFromIntent. The service listener stores or clears the proxy fields as profile
 * services connect and disconnect. Instances come from the shared Holder through getInstance, and
 * the adapter is looked up lazily on first use.
 */
package nl.talririx.managers.bluetooth;

import android.bluetooth.BluetoothA2dp;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothHeadset;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BaseBundle;

import androidx.compose.runtime.internal.StabilityInferred;

import app.bluetooth.BluetoothAdapterProvider;
import app.bluetooth.BluetoothLambda;
import app.lazy.SingletonHolder;
import app.log2.AppLog;

import java.util.HashSet;

import kotlin.jvm.functions.Function1;

import org.slf4j.Logger;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import kotlin.LazyKt;
import kotlin.Lazy;

@StabilityInferred(parameters = 0)
public final class BluetoothDevicesManager {
    /**
     * Covers exactly the three actions onReceive switches on, and is filled once in the static
     * block, so it is ready before any instance exists.
     */
    public static final IntentFilter intentFilter;
    /**
     * Set by serviceListener when the A2DP service connects and reset to null on disconnect, so
     * readers must check for null.
     */
    public BluetoothA2dp a2dpProfile;
    /**
     * Headset counterpart of a2dpProfile, with the same rule of being null until connected and
     * after disconnect.
     */
    public BluetoothHeadset headsetProfile;
    public boolean initialized;

    public final Context context;
    public final Lazy lazyHelper;
    public final Lazy bluetoothAdapterLazy;
    /**
     * Addresses added by the receiver on ACL-connect or found broadcasts and removed on
     * ACL-disconnect; as a set, a device found and then connected is stored once, and one
     * disconnect removes it.
     */
    public final HashSet<String> connectedAddresses;
    public final BluetoothDevicesReceiver receiver;

    /**
     * Shared holder that builds the manager through BluetoothDevicesManagerFactory; getInstance
     * goes through it.
     */
    public static final Holder holder = new Holder(BluetoothDevicesManagerFactory.INSTANCE);
    public final BluetoothProfile.ServiceListener serviceListener;

    public BluetoothDevicesManager(final Context context) {
        this.context = context;

        lazyHelper = LazyKt.lazy(new BluetoothLambda(0, this));
        bluetoothAdapterLazy = LazyKt.lazy(new BluetoothAdapterProvider(this, 0));
        connectedAddresses = new HashSet<>();
        receiver = new BluetoothDevicesReceiver();

        serviceListener = new BluetoothProfile.ServiceListener() {
            @Override
            public final void onServiceDisconnected(int profile) {
                // Only A2DP and HEADSET clear a field; any other profile leaves both proxies
                // untouched.
                switch (profile) {
                    case BluetoothProfile.A2DP:
                        a2dpProfile = null;
                        break;
                        case BluetoothProfile.HEADSET: {
                            headsetProfile = null;
                            break;
                        }
                }
            }

                /**
                 * Stores the profile proxy when the A2DP or headset service connects; a proxy of another type is stored as null
                 * @param profile One of A2DP or HEADSET, other profiles are ignored
                 */
            @Override
            public final void onServiceConnected(int profile, BluetoothProfile bluetoothProfile) {
                switch (profile) {
                    case BluetoothProfile.A2DP: {
                        a2dpProfile = (bluetoothProfile instanceof BluetoothA2dp) ?
                                (BluetoothA2dp) bluetoothProfile : null;
                        break;
                    } case BluetoothProfile.HEADSET: {
                        headsetProfile = (bluetoothProfile instanceof BluetoothHeadset) ?
                                (BluetoothHeadset) bluetoothProfile : null;
                        break;
                    }
                }
            }
        };
    }
    public static BluetoothDevicesManager getInstance(Context context) {
        return holder.getInstance(context);
    }

    /**
     * Gets the system bluetooth adapter
     * @return BluetoothAdapter or null
     */
    public final BluetoothAdapter getBluetoothAdapter() {
        // The lazy runs BluetoothAdapterProvider on the first call and caches its result, null
        // included, for every later call.
        return (BluetoothAdapter) this.bluetoothAdapterLazy.getValue();
    }

        public final class BluetoothDevicesReceiver extends BroadcastReceiver {
            @Override
            public final void onReceive(Context context, Intent intent) {
                String address;

                // A null intent yields a null action, and the whole switch is skipped.
                if (intent != null) {
                    address = intent.getAction();
                } else {
                    address = null;
                }

                if (address != null) {
                    switch(address) {
                        // an ACL connection is handled like a found device
                        case BluetoothDevice.ACTION_ACL_CONNECTED: {}
                        case BluetoothDevice.ACTION_FOUND: {
                            // Null when the intent carries no device extra, in which case nothing
                            // is added.
                            BluetoothDevice device = Holder.getDeviceFromIntent(BluetoothDevicesManager.holder, intent);
                            if(device != null) {
                                String it = device.getAddress();
                                if(it != null) {
                                    connectedAddresses.add(it);
                                }
                            }
                            break;
                        } case BluetoothDevice.ACTION_ACL_DISCONNECTED: {
                            BluetoothDevice device = Holder.getDeviceFromIntent(BluetoothDevicesManager.holder, intent);
                            if(device != null) {
                                String it = device.getAddress();
                                if (it != null) {
                                    // Removing an address that was never added leaves the set
                                    // unchanged.
                                    connectedAddresses.remove(it);
                                }
                            }
                            break;
                        }
                    }
                }
            }
        }

        public final static class Holder extends SingletonHolder<BluetoothDevicesManager> {
            public Holder(Function1 creator) {
                super(creator);
            }

            public static final BluetoothDevice getDeviceFromIntent(Holder holder, Intent intent) {
                BluetoothDevice bluetoothDevice = null;
                // Returns null when the device extra is absent, the extras bundle is null, or the
                // stored value is not a BluetoothDevice; the intent itself must be non-null.
                if(intent.hasExtra(BluetoothDevice.EXTRA_DEVICE)) {
                    BaseBundle extras = intent.getExtras();
                    Object parcelable = extras != null ? extras.get(BluetoothDevice.EXTRA_DEVICE) : null;
                    if((parcelable instanceof BluetoothDevice)) {
                        bluetoothDevice = (BluetoothDevice) parcelable;
                    }
                }
                return bluetoothDevice;
            }
        }

        static {
            IntentFilter $this$apply = new IntentFilter();
            $this$apply.addAction(BluetoothDevice.ACTION_ACL_CONNECTED);
            $this$apply.addAction(BluetoothDevice.ACTION_FOUND);
            $this$apply.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED);
            intentFilter = $this$apply;
        }

    public final boolean isBluetoothEnabled() {
        // A missing adapter is reported to the app log and to Crashlytics before the method goes
        // on to return false.
        if (this.getBluetoothAdapter() == null) {
            Logger it = AppLog.getLogger();
            if(it != null) {
                it.info("[BluetoothDevicesManager] bluetoothAdapter is unavailable");
            }

            try {
                FirebaseCrashlytics.getInstance().log("[BluetoothDevicesManager] bluetoothAdapter is unavailable");

            } catch (IllegalStateException exception) {
                AppLog.logErrorThrowable("Exception logging to firebase crashlytics", exception);
            }
        }

        // This second lookup returns the same cached value: a null adapter gives false, and an
        // adapter that is switched off gives false from isEnabled.
        BluetoothAdapter bluetoothAdapter = this.getBluetoothAdapter();
        if(bluetoothAdapter != null) {
            return bluetoothAdapter.isEnabled();

        } else {
            return false;
        }
    }

}
