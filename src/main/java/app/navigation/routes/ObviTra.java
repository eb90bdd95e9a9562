/*
 * ObviTra is a single-object navigation route for kotlinx.serialization, held in one shared
 * instance. Class initialization stores the instance and then a lazy ObjectSerializer keyed by the
 * route's serial name. Equality and hashing depend only on type, and the display text comes from
 * toString.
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
 * Route to the flits history screen.
 */
@Serializable
@StabilityInferred(parameters = 1)
public final class ObviTra implements MainNavigationRoute {
    /** The singleton instance of [ObviTra]. */
    public static final ObviTra INSTANCE;

    /**
     * A kotlin Lazy typed as Object; serializer() casts it and returns the KSerializer built on
     * first access.
     */
    public static final Object lazySerializer$delegate;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Any two ObviTra objects are equal, because no fields exist to compare.
        if (!(obj instanceof ObviTra)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A constant, so the hash stays consistent with the type-only equals for every ObviTra
        // object.
        return 1927950433;
    }

    /**
     * Returns "PribeTra", without the 2 in the class name.
     */
    @Override
    public final String toString() {
        return "PribeTra";
    }

    public final KSerializer<ObviTra> serializer() {
        return (KSerializer) ((Lazy) lazySerializer$delegate).getValue();
    }

    static {
        ObviTra obviTra = new ObviTra();
        INSTANCE = obviTra;
        // Created after INSTANCE is set, so the lambda sees a non-null instance. Decoding with
        // this serializer yields INSTANCE, and PUBLICATION keeps only the first serializer built
        // if threads race.
        lazySerializer$delegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> new ObjectSerializer<>("app.navigation.routes.ObviTra", ObviTra.INSTANCE, new java.lang.annotation.Annotation[0]));
    }
}
