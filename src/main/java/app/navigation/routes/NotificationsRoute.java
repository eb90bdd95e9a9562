/*
 * Defines the Notifications settings destination as a stateless route singleton. Its serializer is
 * an ObjectSerializer bound to INSTANCE under the serial name below, built on the first
 * serializer() call and then reused. Any NotificationsRoute equals any other and shares a fixed
 * hash.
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
public final class NotificationsRoute implements MainNavigationRoute {

    public static final NotificationsRoute INSTANCE = new NotificationsRoute();

    /**
     * Construction is deferred to the first getValue(), so the static INSTANCE field declared
     * above is already set when the lambda reads it.
     */
    public static final Lazy<KSerializer<NotificationsRoute>> $cachedSerializer$delegate =
            LazyKt.lazy(
                    LazyThreadSafetyMode.PUBLICATION, () -> new ObjectSerializer<>("nl.talririx.app.navigation.NavigationRoute.MainNavigationRoute.SettingsNavigationRoute.Notifications", NotificationsRoute.INSTANCE, new Annotation[0]));

    public final KSerializer<NotificationsRoute> serializer() {
        return (KSerializer) $cachedSerializer$delegate.getValue();
    }

    public String toString() {
        return "Notifications";
    }

    public int hashCode() {
        return -1857964619;
    }

    public boolean equals(Object other) {
        // Type-only equality means a second instance made with new is treated as the same route.
        return this == other || other instanceof NotificationsRoute;
    }
}
