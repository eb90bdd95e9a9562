/*
 * Defines the Achievements destination as a singleton route whose serializer comes from an
 * AchievementsRouteFactory supplier, evaluated once on demand. Equality depends only on the
 * runtime type, and toString gives the route's name.
 */
package app.navigation.routes;

import androidx.compose.runtime.internal.StabilityInferred;
import app.parking.ui.AchievementsRouteFactory;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

@Serializable
@StabilityInferred(parameters = 1)
public final class AchievementsRoute implements MainNavigationRoute {

    public static final AchievementsRoute INSTANCE = new AchievementsRoute();

    /**
     * INSTANCE is declared above, so it is set before this field; the factory runs on the first
     * serializer() call, and its result is cast to KSerializer there.
     */
    public static final Lazy<KSerializer<AchievementsRoute>> $cachedSerializer$delegate =
            LazyKt.lazy(
                    LazyThreadSafetyMode.PUBLICATION, new AchievementsRouteFactory(1));

    public final KSerializer<AchievementsRoute> serializer() {
        return (KSerializer) $cachedSerializer$delegate.getValue();
    }

    public String toString() {
        return "Achievements";
    }

    public int hashCode() {
        return -1995644045;
    }

    public boolean equals(Object other) {
        // Every AchievementsRoute is equal to every other, which matches the constant hash.
        return this == other || other instanceof AchievementsRoute;
    }
}
