/*
 * Stateless route key: every NavigationNotification2 equals every other, shares one hash, and
 * prints "NavigationNotification" without the trailing digit. The static block at the bottom sets
 * INSTANCE and then a lazy whose initializer is a NavigationNotificationDescriptorProvider.
 */
package app.navigation.routes;

import androidx.compose.runtime.internal.StabilityInferred;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

@Serializable
@StabilityInferred(parameters = 1)
public final class NavigationNotification2 implements MainNavigationRoute {

    public static final NavigationNotification2 INSTANCE;

    public static final Object serializerLazy$delegate;

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof NavigationNotification2)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1233608362;
    }

    public final KSerializer<NavigationNotification2> serializer() {
        return (KSerializer<NavigationNotification2>) ((Lazy) serializerLazy$delegate).getValue();
    }

    @Override
    public final String toString() {
        return "NavigationNotification";
    }

    static {
        NavigationNotification2 instance = new NavigationNotification2();
        INSTANCE = instance;
        // INSTANCE is set on the line above, before the provider can be invoked through
        // serializer(), so the serializer it builds holds the shared object. serializer() returns
        // only the first one the provider produces.
        serializerLazy$delegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new NavigationNotificationDescriptorProvider());
    }
}
