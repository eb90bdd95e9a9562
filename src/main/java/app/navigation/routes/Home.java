/*
 * Stateless route key: equality is by type only, the hash is one constant, and toString returns
 * "Home". serializer() resolves a lazy built in the static block into a single ObjectSerializer.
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
public final class Home implements MainNavigationRoute {
    public static final Object serializerLazy$delegate;
    public static final Home INSTANCE = new Home();

    static {
        // The serializer is tied to INSTANCE, so decoding the "app.navigation.routes.Home" serial
        // name hands back that shared object. This fixed string, not the class name at run time,
        // is what gets encoded.
        serializerLazy$delegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> new ObjectSerializer<>("app.navigation.routes.Home", Home.INSTANCE, new Annotation[0]));
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Home)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -601655386;
    }

    public final KSerializer<Home> serializer() {
        return (KSerializer) ((Lazy) serializerLazy$delegate).getValue();
    }

    @Override
    public final String toString() {
        return "Home";
    }
}
