/*
 * Represents the Home entry of the warnings settings as a stateless singleton route. Its
 * serializer comes from SettingsWarningsHomeDescriptor, which is invoked once when serializer() is
 * first called. Equality is by class, with a constant hash.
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
public final class SettingsWarningsHomeRoute implements MainNavigationRoute {
    public static final SettingsWarningsHomeRoute INSTANCE;
    public static final Lazy<KSerializer<SettingsWarningsHomeRoute>> $cachedSerializer$delegate;

    @Override
    public final boolean equals(java.lang.Object obj) {
        if (this != obj) {
            // toString returns "Home" for this class and also for
            // SettingsWarningsSpeedCamHomeRoute, so only this class check tells the two routes
            // apart.
            return (obj instanceof SettingsWarningsHomeRoute);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1558548485;
    }

    public final KSerializer<app.navigation.routes.SettingsWarningsHomeRoute> serializer() {
        return (KSerializer) SettingsWarningsHomeRoute.$cachedSerializer$delegate.getValue();
    }

    @Override
    public final String toString() {
        return "Home";
    }

    static {
        SettingsWarningsHomeRoute settingsWarningsHomeRoute = new SettingsWarningsHomeRoute();
        INSTANCE = settingsWarningsHomeRoute;
        // INSTANCE has to be set before any lazy read, because the descriptor passes it to the
        // ObjectSerializer; assigning it on the line above guarantees that.
        $cachedSerializer$delegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new SettingsWarningsHomeDescriptor());
    }
}
