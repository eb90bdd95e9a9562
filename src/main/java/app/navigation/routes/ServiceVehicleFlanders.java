/*
 * Stateless route key whose instances compare equal by type, share one hash, and print
 * "ServiceVehicleFlanders". serializer() returns an ObjectSerializer held in a publication-mode
 * lazy.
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
public final class ServiceVehicleFlanders implements MainNavigationRoute {
    public static final Object serializerLazy$delegate;
    public static final ServiceVehicleFlanders INSTANCE = new ServiceVehicleFlanders();

    static {
        // The serial name is a long dotted path rather than this class's qualified name. Encoded
        // routes carry that exact string, so changing it stops values written under the old string
        // from decoding. The serializer holds INSTANCE, so decoding yields the shared object.
        serializerLazy$delegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> new ObjectSerializer<>("nl.talririx.app.navigation.NavigationRoute.MainNavigationRoute.SettingsNavigationRoute.SettingsWarningsNavigationRoute.ServiceVehicleFlanders", ServiceVehicleFlanders.INSTANCE, new Annotation[0]));
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ServiceVehicleFlanders)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -780631566;
    }

    public final KSerializer<ServiceVehicleFlanders> serializer() {
        return (KSerializer) ((Lazy) serializerLazy$delegate).getValue();
    }

    @Override
    public final String toString() {
        return "ServiceVehicleFlanders";
    }
}
