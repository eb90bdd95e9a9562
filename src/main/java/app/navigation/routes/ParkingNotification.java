/*
 * Stateless route key with a shared INSTANCE: equality is by type, the hash is a constant, and
 * toString returns "ParkingNotification". The kotlinx ObjectSerializer is built on first request
 * and reused.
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
public final class ParkingNotification implements MainNavigationRoute {
    public static final Object serializerLazy$delegate;
    public static final ParkingNotification INSTANCE = new ParkingNotification();

    static {
        // INSTANCE is set by its field initializer before this block and is read only at first
        // evaluation, so the serializer wraps the shared object and decoding returns it.
        serializerLazy$delegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> new ObjectSerializer<>("app.navigation.routes.ParkingNotification", ParkingNotification.INSTANCE, new Annotation[0]));
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // A null or any object of another type fails instanceof and yields false.
        if (!(o instanceof ParkingNotification)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1380930792;
    }

    public final KSerializer<ParkingNotification> serializer() {
        return (KSerializer) ((Lazy) serializerLazy$delegate).getValue();
    }

    @Override
    public final String toString() {
        return "ParkingNotification";
    }
}
