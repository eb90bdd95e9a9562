/*
 * Ads is a stateless navigation route held as one shared object that kotlinx.serialization can
 * encode. Class initialization creates that object first, and then a lazy serializer whose
 * decoding hands back the same object.
 */
package app.navigation.routes;

import androidx.compose.runtime.internal.StabilityInferred;
import kotlinx.serialization.internal.ObjectSerializer;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

/** Route to the ads screen. */
@Serializable
@StabilityInferred(parameters = 1)
public final class Ads implements MainNavigationRoute {
    public static final Ads INSTANCE;

    /**
     * A kotlin Lazy stored as Object; serializer() casts it back and reads it, so the serializer
     * is built on first use rather than at class load.
     */
    public final static Object /* Lazy */ $cachedSerializer$delegate;

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        // Equality depends only on the type, so an Ads built by the implicit public constructor
        // still equals INSTANCE.
        if (!(other instanceof Ads)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return -1869888067;
    }

    @Override
    public final String toString() {
        return "Ads";
    }

    static {
        Ads ads = new Ads();
        INSTANCE = ads;
        // The lambda reads INSTANCE only when it first runs, which is after this block has set it.
        // Under PUBLICATION, racing threads may each build a serializer, but only the first result
        // is kept.
        $cachedSerializer$delegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> new ObjectSerializer<>("app.navigation.routes.Ads", Ads.INSTANCE, new java.lang.annotation.Annotation[0]));
    }

    public final KSerializer<Ads> serializer() {
        return (KSerializer)((Lazy)$cachedSerializer$delegate).getValue();
    }
}
