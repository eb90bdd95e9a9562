/*
 * Incidents is a navigation route with no fields, represented by one shared instance. A lazy
 * created at class initialization supplies an ObjectSerializer whose decoding returns that
 * instance, and equality and hashing depend only on the type.
 */
package app.navigation.routes;

import androidx.compose.runtime.internal.StabilityInferred;
import kotlinx.serialization.internal.ObjectSerializer;
import java.lang.annotation.Annotation;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

/**
 * Route to the Incidents screen.
 */
@Serializable
@StabilityInferred(parameters = 1)
public final class Incidents implements MainNavigationRoute {
    /** The singleton instance of [Incidents]. */
    public static final Incidents INSTANCE;

    /**
     * Holds a Lazy typed as Object; each serializer() call casts it and reads the cached value.
     */
    public static final Object lazySerializer$delegate;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // A type check is the whole test, so a second Incidents object built elsewhere still
        // equals INSTANCE.
        if (!(obj instanceof Incidents)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A constant hash keeps all Incidents objects in one hash bucket, which the type-only
        // equals requires.
        return -729431429;
    }

    @Override
    public final String toString() {
        return "Incidents";
    }

    public final KSerializer<Incidents> serializer() {
        return (KSerializer) ((Lazy) lazySerializer$delegate).getValue();
    }

    static {
        Incidents incidents = new Incidents();
        INSTANCE = incidents;
        // Assigned after INSTANCE so the lambda can read it when it first runs. Under PUBLICATION,
        // racing first calls may build extra serializers, but only one is published.
        lazySerializer$delegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> new ObjectSerializer<>("app.navigation.routes.Incidents", Incidents.INSTANCE, new Annotation[0]));
    }
}
