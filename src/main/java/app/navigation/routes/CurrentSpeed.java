/*
 * Stateless route key of the MainNavigationRoute kind with a shared INSTANCE. Equality depends on
 * type alone, the hash is a constant, and toString gives "CurrentSpeed". Its ObjectSerializer is
 * made lazily on first use.
 */
package app.navigation.routes;

import androidx.compose.runtime.internal.StabilityInferred;
import kotlinx.serialization.internal.ObjectSerializer;
import java.lang.annotation.Annotation;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

@Serializable
@StabilityInferred(parameters = 1)
public final class CurrentSpeed implements MainNavigationRoute {
    public static final Object serializerLazy$delegate;
    public static final CurrentSpeed INSTANCE = new CurrentSpeed();

    static {
        // The ObjectSerializer holds INSTANCE, so decoding this route yields the shared object
        // rather than a new one. The lambda runs only on the first getValue, by which time
        // INSTANCE is set.
        serializerLazy$delegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> new ObjectSerializer<>("app.navigation.routes.CurrentSpeed", CurrentSpeed.INSTANCE, new Annotation[0]));
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false without a separate null
        // check.
        if (!(o instanceof CurrentSpeed)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1079633889;
    }

    public final KSerializer<CurrentSpeed> serializer() {
        return (KSerializer) ((Lazy) serializerLazy$delegate).getValue();
    }

    @Override
    public final String toString() {
        return "CurrentSpeed";
    }
}
