/*
 * MenuHome is a stateless navigation route exposed as one shared instance. The static block stores
 * that instance and then a lazy ObjectSerializer that encodes the route by its serial name and
 * decodes back to the instance. Equality and hashing depend only on type.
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
 * Route to the Menu screen.
 */
@Serializable
@StabilityInferred(parameters = 1)
public final class MenuHome implements MainNavigationRoute {
    /** The singleton instance of [MenuHome]. */
    public static final MenuHome INSTANCE;

    /**
     * Holds a Lazy typed as Object; serializer() casts it twice to get a typed KSerializer.
     */
    public static final Object lazySerializer$delegate;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // With nothing to compare, equality reduces to this type check.
        if (!(obj instanceof MenuHome)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1870937427;
    }

    @Override
    public final String toString() {
        return "MenuHome";
    }

    public final KSerializer<MenuHome> serializer() {
        return (KSerializer) ((Lazy) lazySerializer$delegate).getValue();
    }

    static {
        MenuHome menuHome = new MenuHome();
        INSTANCE = menuHome;
        // The lambda refers to INSTANCE, which is safe because it first runs after this static
        // block has set it. PUBLICATION may build extra serializers under contention, but keeps
        // the first one.
        lazySerializer$delegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> new ObjectSerializer<>("app.navigation.routes.MenuHome", MenuHome.INSTANCE, new java.lang.annotation.Annotation[0]));
    }
}
