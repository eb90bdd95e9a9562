/*
 * ServiceVehicle2 is a stateless navigation route exposed as one shared object. Equality is by
 * type only, and its serializer comes from a lazy whose initializer is set in the static block and
 * runs on first request.
 */
package app.navigation.routes;

import androidx.compose.runtime.internal.StabilityInferred;
import app.parking.ui.ServiceVehicleRouteFactory;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

/**
 * Route to the service vehicle screen.
 */
@Serializable
@StabilityInferred(parameters = 1)
public final class ServiceVehicle2 implements MainNavigationRoute {
    /** The singleton instance of [ServiceVehicle2]. */
    public static final ServiceVehicle2 INSTANCE;

    /**
     * Holds a kotlin Lazy as Object; serializer() casts it to reach the cached KSerializer.
     */
    public static final Object lazySerializer$delegate;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Type is the only test, because the class has no fields.
        if (!(obj instanceof ServiceVehicle2)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 952352349;
    }

    @Override
    public final String toString() {
        // The display text drops the trailing 2 of the class name.
        return "ServiceVehicle";
    }

    public final KSerializer<ServiceVehicle2> serializer() {
        return (KSerializer) ((Lazy) lazySerializer$delegate).getValue();
    }

    static {
        ServiceVehicle2 serviceVehicle2 = new ServiceVehicle2();
        INSTANCE = serviceVehicle2;
        // The ServiceVehicleRouteFactory value is the lazy's initializer. Its result must be a
        // KSerializer, or serializer() fails on its cast at first use.
        lazySerializer$delegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new ServiceVehicleRouteFactory(1));
    }
}
