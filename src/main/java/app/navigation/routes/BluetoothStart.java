/*
 * BluetoothStart is a navigation route that kotlinx.serialization treats as a single object. Class
 * initialization stores the shared instance and then a lazily built ObjectSerializer that encodes
 * the route by its serial name. Decoding with that serializer returns the stored instance.
 */
package app.navigation.routes;

import androidx.compose.runtime.internal.StabilityInferred;
import kotlinx.serialization.internal.ObjectSerializer;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

/**
 * Route to the Bluetooth start screen.
 */
@Serializable
@StabilityInferred(parameters = 1)
public final class BluetoothStart implements MainNavigationRoute {
    /** The singleton instance of [BluetoothStart]. */
    public static final BluetoothStart INSTANCE;

    /**
     * Holds a Lazy whose value is the ObjectSerializer; typed as Object, so serializer() must cast
     * it.
     */
    public static final Object lazySerializer$delegate;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Any BluetoothStart equals any other, because the class has no fields to compare.
        if (!(obj instanceof BluetoothStart)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -744671830;
    }

    @Override
    public final String toString() {
        return "BluetoothStart";
    }

    public final KSerializer<BluetoothStart> serializer() {
        return (KSerializer) ((Lazy) lazySerializer$delegate).getValue();
    }

    static {
        BluetoothStart bluetoothStart = new BluetoothStart();
        INSTANCE = bluetoothStart;
        // The serial name string identifies the route in encoded form, and INSTANCE is what
        // decoding yields. Reading INSTANCE inside the lambda is safe because the lambda only runs
        // after this block finishes.
        lazySerializer$delegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> new ObjectSerializer<>("app.navigation.routes.BluetoothStart", BluetoothStart.INSTANCE, new java.lang.annotation.Annotation[0]));
    }
}
