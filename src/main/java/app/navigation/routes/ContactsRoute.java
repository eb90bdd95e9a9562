/*
 * Provides the Contacts destination as a stateless singleton route whose serializer is produced by
 * a NavigationRouteProvider the first time serializer() is called. Routes compare equal by type
 * alone and share one constant hash.
 */
package app.navigation.routes;

import androidx.compose.runtime.internal.StabilityInferred;
import app.parking.ui.NavigationRouteProvider;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

@Serializable
@StabilityInferred(parameters = 1)
public final class ContactsRoute implements MainNavigationRoute {

    public static final ContactsRoute INSTANCE = new ContactsRoute();

    /**
     * The provider runs lazily, not during class initialisation; after the first getValue(), the
     * same serializer object is returned every time.
     */
    public static final Lazy<KSerializer<ContactsRoute>> $cachedSerializer$delegate =
            LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new NavigationRouteProvider(3));

    public final KSerializer<ContactsRoute> serializer() {
        return (KSerializer) $cachedSerializer$delegate.getValue();
    }

    public String toString() {
        return "Contacts";
    }

    public int hashCode() {
        return 981412676;
    }

    public boolean equals(Object other) {
        // Type-based equality matches the fixed hashCode below.
        return this == other || other instanceof ContactsRoute;
    }
}
