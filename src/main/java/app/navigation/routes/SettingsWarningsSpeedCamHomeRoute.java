/*
 * Represents the Home entry of the speed-camera warnings settings as a singleton route with no
 * state. Its serializer is produced once by SettingsWarningsSpeedCamHomeDescriptor on the first
 * serializer() call and reused after that. Any two instances compare equal and share one constant
 * hash.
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
public final class SettingsWarningsSpeedCamHomeRoute implements MainNavigationRoute {
    public static final SettingsWarningsSpeedCamHomeRoute INSTANCE;
    public static final Lazy<KSerializer<SettingsWarningsSpeedCamHomeRoute>> $cachedSerializer$delegate;

    @Override
    public final boolean equals(java.lang.Object obj) {
        if (this != obj) {
            // The class test is what separates this route from SettingsWarningsHomeRoute, since
            // both print "Home"; null gives false.
            return (obj instanceof SettingsWarningsSpeedCamHomeRoute);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1878005952;
    }

    public final KSerializer<app.navigation.routes.SettingsWarningsSpeedCamHomeRoute> serializer() {
        return (KSerializer) SettingsWarningsSpeedCamHomeRoute.$cachedSerializer$delegate.getValue();
    }

    @Override
    public final String toString() {
        return "Home";
    }

    static {
        SettingsWarningsSpeedCamHomeRoute settingsWarningsSpeedCamHomeRoute = new SettingsWarningsSpeedCamHomeRoute();
        INSTANCE = settingsWarningsSpeedCamHomeRoute;
        // Runs after INSTANCE is assigned; the descriptor reads INSTANCE only on first access, and
        // PUBLICATION keeps just the first serializer published if threads race.
        $cachedSerializer$delegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new SettingsWarningsSpeedCamHomeDescriptor());
    }
}
