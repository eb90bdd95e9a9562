/*
 * Stateless route key: every Displays compares equal to every other, hashes to one constant and
 * prints "Displays". The static block at the end of the class creates INSTANCE and then a
 * publication-mode lazy that builds the ObjectSerializer on the first serializer() call.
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
public final class Displays implements MainNavigationRoute {

    public static final Displays INSTANCE;

    public static final Object serializerLazy$delegate;

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Displays)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1039478012;
    }

    public final KSerializer<Displays> serializer() {
        return (KSerializer<Displays>) ((Lazy) serializerLazy$delegate).getValue();
    }

    @Override
    public final String toString() {
        return "Displays";
    }

    static {
        // Static initializers run in textual order, so this block runs after both field
        // declarations. INSTANCE is assigned before the lazy is built, and the lambda reads it
        // only later, on first evaluation.
        Displays instance = new Displays();
        INSTANCE = instance;
        serializerLazy$delegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> new ObjectSerializer<>("app.navigation.routes.Displays", Displays.INSTANCE, new Annotation[0]));
    }
}
