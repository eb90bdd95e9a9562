/*
 * Stateless route key with a shared INSTANCE, type-based equality, a fixed hash code and the label
 * "AchievementsNotification". serializer() returns one kotlinx ObjectSerializer, which is built
 * the first time it is asked for and kept in a publication-mode lazy.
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
public final class AchievementsNotification implements MainNavigationRoute {
    public static final Object serializerLazy$delegate;
    public static final AchievementsNotification INSTANCE = new AchievementsNotification();

    static {
        // INSTANCE is assigned by its field initializer before this block runs, and the lambda
        // reads it only on first evaluation, so the ObjectSerializer decodes to that same object.
        // The serial name is a fixed string, so it stays the same if the class is renamed or
        // moved.
        serializerLazy$delegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> new ObjectSerializer<>("app.navigation.routes.AchievementsNotification", AchievementsNotification.INSTANCE, new Annotation[0]));
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AchievementsNotification)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 665214202;
    }

    public final KSerializer<AchievementsNotification> serializer() {
        return (KSerializer) ((Lazy) serializerLazy$delegate).getValue();
    }

    @Override
    public final String toString() {
        return "AchievementsNotification";
    }
}
