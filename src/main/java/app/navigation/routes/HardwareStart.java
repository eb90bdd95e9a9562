/*
 * HardwareStart is a single-object navigation route for kotlinx.serialization. Class
 * initialization first stores the shared instance and then a lazy ObjectSerializer that maps the
 * route's serial name to that instance. Equality and hashing ignore identity and depend only on
 * type.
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
 * Route to the hardware start screen.
 */
@Serializable
@StabilityInferred(parameters = 1)
public final class HardwareStart implements MainNavigationRoute {
    /** The singleton instance of [HardwareStart]. */
    public static final HardwareStart INSTANCE;

    /**
     * A Lazy kept as Object; serializer() casts it to Lazy and then the value to KSerializer.
     */
    public static final Object lazySerializer$delegate;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // With no fields to compare, passing the instanceof test is enough for equality.
        if (!(obj instanceof HardwareStart)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A fixed value keeps hashCode consistent with the type-only equals, since all
        // HardwareStart objects must hash alike.
        return -1948093116;
    }

    @Override
    public final String toString() {
        return "HardwareStart";
    }

    public final KSerializer<HardwareStart> serializer() {
        return (KSerializer) ((Lazy) lazySerializer$delegate).getValue();
    }

    static {
        HardwareStart hardwareStart = new HardwareStart();
        INSTANCE = hardwareStart;
        // The lambda runs only on the first serializer() call, after INSTANCE has been set. The
        // string passed is the serial name written to, and expected in, encoded form.
        lazySerializer$delegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> new ObjectSerializer<>("app.navigation.routes.HardwareStart", HardwareStart.INSTANCE, new java.lang.annotation.Annotation[0]));
    }
}
