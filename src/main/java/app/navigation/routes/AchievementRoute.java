/*
 * Models the Achievement destination as a stateless singleton route. Every instance compares equal
 * and shares one constant hash. Its serializer is an ObjectSerializer that is created on the first
 * serializer() call and reused after that.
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
public final class AchievementRoute implements MainNavigationRoute {
    public static final AchievementRoute INSTANCE;
    public static final Lazy<KSerializer<AchievementRoute>> $cachedSerializer$delegate;

    @Override
    public final boolean equals(java.lang.Object obj) {
        if (this != obj) {
            // A second instance built with new still counts as equal here, which keeps equals in
            // line with the fixed hashCode; equals(null) is false because null is not an instance.
            return (obj instanceof AchievementRoute);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1166404962;
    }

    public final KSerializer<AchievementRoute> serializer() {
        // The stored Lazy is typed to KSerializer, so the raw cast changes nothing at run time;
        // getValue() runs the initializer from the static block only on the first call.
        return (KSerializer) AchievementRoute.$cachedSerializer$delegate.getValue();
    }

    @Override
    public final String toString() {
        return "Achievement";
    }

    static {
        AchievementRoute achievementRoute = new AchievementRoute();
        INSTANCE = achievementRoute;
        // The lambda reads INSTANCE only when the lazy is first evaluated, and by then the line
        // above has set it. Decoding with this serializer hands back INSTANCE instead of building
        // a new object.
        $cachedSerializer$delegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> new ObjectSerializer<>("nl.talririx.app.navigation.NavigationRoute.MainNavigationRoute.SettingsNavigationRoute.SettingsAdvancedNavigationRoute.Achievement", AchievementRoute.INSTANCE, new Annotation[0]));
    }
}
