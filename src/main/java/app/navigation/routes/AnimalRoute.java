/*
 * Models the Animal destination as one shared route object. Its serializer is built lazily on
 * first use and is an ObjectSerializer tied to INSTANCE, so decoding yields that same object.
 * equals accepts any AnimalRoute, and hashCode returns a constant to match.
 */
package app.navigation.routes;

import androidx.compose.runtime.internal.StabilityInferred;
import kotlinx.serialization.internal.ObjectSerializer;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

@Serializable
@StabilityInferred(parameters = 1)
public final class AnimalRoute implements MainNavigationRoute {
    public static final AnimalRoute INSTANCE = new AnimalRoute();
    /**
     * The string passed here becomes the descriptor's serial name in encoded output, and code that
     * matches routes by that name depends on it staying the same.
     */
    public static final Lazy<KSerializer<AnimalRoute>> $cachedSerializer$delegate =
            LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> new ObjectSerializer<>("app.navigation.routes.AnimalRoute", AnimalRoute.INSTANCE, new java.lang.annotation.Annotation[0]));

    public final KSerializer<AnimalRoute> serializer() {
        return (KSerializer) $cachedSerializer$delegate.getValue();
    }

    public String toString() {
        return "Animal";
    }

    public int hashCode() {
        return -1379928158;
    }

    public boolean equals(Object other) {
        return this == other || other instanceof AnimalRoute;
    }
}
