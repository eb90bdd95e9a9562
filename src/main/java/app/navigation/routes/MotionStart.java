/*
 * MotionStart is a navigation route with no state, represented by one shared object for
 * kotlinx.serialization. Class initialization creates the instance and then a lazy
 * ObjectSerializer that maps the route's serial name to it. Equality and hashing depend only on
 * the type.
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
 * Route to the motion start screen.
 */
@Serializable
@StabilityInferred(parameters = 1)
public final class MotionStart implements MainNavigationRoute {
    /** The singleton instance of [MotionStart]. */
    public static final MotionStart INSTANCE;

    /**
     * A kotlin Lazy stored as Object; serializer() casts it and returns the value built on first
     * access.
     */
    public static final Object lazySerializer$delegate;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Any MotionStart object equals any other, since only the runtime type is tested.
        if (!(obj instanceof MotionStart)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A constant hash matches the type-only equals, so all MotionStart objects hash the same.
        return -1716650314;
    }

    @Override
    public final String toString() {
        return "MotionStart";
    }

    public final KSerializer<MotionStart> serializer() {
        return (KSerializer) ((Lazy) lazySerializer$delegate).getValue();
    }

    static {
        MotionStart motionStart = new MotionStart();
        INSTANCE = motionStart;
        // Runs after INSTANCE is assigned, so the lambda reads a non-null value when it first
        // runs. The string is the serial name used when encoding and decoding.
        lazySerializer$delegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> new ObjectSerializer<>("app.navigation.routes.MotionStart", MotionStart.INSTANCE, new java.lang.annotation.Annotation[0]));
    }
}
