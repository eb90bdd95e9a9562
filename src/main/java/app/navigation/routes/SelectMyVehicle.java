/*
 * Stateless route key with a shared INSTANCE: any SelectMyVehicle equals any other, the hash is
 * constant, and toString yields "SelectMyVehicle". Its ObjectSerializer is created on the first
 * serializer() call and reused.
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
public final class SelectMyVehicle implements MainNavigationRoute {
    public static final Object serializerLazy$delegate;
    public static final SelectMyVehicle INSTANCE = new SelectMyVehicle();

    static {
        // The serializer holds INSTANCE, which its field initializer sets before this block, so
        // decoding returns the shared object. The serial name is fixed text and does not follow a
        // rename.
        serializerLazy$delegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> new ObjectSerializer<>("app.navigation.routes.SelectMyVehicle", SelectMyVehicle.INSTANCE, new Annotation[0]));
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SelectMyVehicle)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The constant hash agrees with equals, which treats every instance alike.
        return 1573582881;
    }

    public final KSerializer<SelectMyVehicle> serializer() {
        return (KSerializer) ((Lazy) serializerLazy$delegate).getValue();
    }

    @Override
    public final String toString() {
        return "SelectMyVehicle";
    }
}
