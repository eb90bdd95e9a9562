/*
 * Troubleshoot is a single-object navigation route for kotlinx.serialization, held in one shared
 * instance. The static block stores the instance and then a lazy ObjectSerializer that encodes the
 * route by its serial name and decodes back to the instance. Equality and hashing depend only on
 * type.
 */
package app.navigation.routes;

import kotlinx.serialization.internal.ObjectSerializer;
import androidx.compose.runtime.internal.StabilityInferred;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

/**
 * Route to the troubleshooting screen.
 */
@Serializable
@StabilityInferred(parameters = 1)
public final class Troubleshoot implements MainNavigationRoute {
    /** The singleton instance of [Troubleshoot]. */
    public static final Troubleshoot INSTANCE;

    /**
     * A Lazy typed as Object; serializer() casts it and returns the serializer built on first
     * access.
     */
    public static final Object lazySerializer$delegate;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // With no fields, passing this type check is enough for equality.
        if (!(obj instanceof Troubleshoot)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A constant hash keeps hashCode consistent with the type-only equals for every
        // Troubleshoot object.
        return 961110777;
    }

    @Override
    public final String toString() {
        return "Troubleshoot";
    }

    public final KSerializer<Troubleshoot> serializer() {
        return (KSerializer) ((Lazy) lazySerializer$delegate).getValue();
    }

    static {
        Troubleshoot troubleshoot = new Troubleshoot();
        INSTANCE = troubleshoot;
        // The lambda first runs after this block has set INSTANCE, so it reads a non-null value.
        // If threads race on the first call, PUBLICATION keeps only the first serializer built.
        lazySerializer$delegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> new ObjectSerializer<>("app.navigation.routes.Troubleshoot", Troubleshoot.INSTANCE, new java.lang.annotation.Annotation[0]));
    }
}
