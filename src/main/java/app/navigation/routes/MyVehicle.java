/*
 * Stateless route key with a shared INSTANCE: equals depends only on type, hashCode is a constant,
 * and toString yields "MyVehicle". An ObjectSerializer is built on the first serializer() call and
 * kept.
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
public final class MyVehicle implements MainNavigationRoute {
    public static final Object serializerLazy$delegate;
    public static final MyVehicle INSTANCE = new MyVehicle();

    static {
        // The field initializer for INSTANCE runs before this block, and the lambda reads INSTANCE
        // only when evaluated, so the serializer decodes to that shared object.
        serializerLazy$delegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> new ObjectSerializer<>("app.navigation.routes.MyVehicle", MyVehicle.INSTANCE, new Annotation[0]));
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // The instanceof test rejects both null and objects of other types in one step.
        if (!(o instanceof MyVehicle)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 582692653;
    }

    public final KSerializer<MyVehicle> serializer() {
        return (KSerializer) ((Lazy) serializerLazy$delegate).getValue();
    }

    @Override
    public final String toString() {
        return "MyVehicle";
    }
}
