/*
 * Returns Unit when routeId is 0 and otherwise a new ObjectSerializer for the Other incident route
 * singleton, so one class serves both as a no-op and as a serializer source.
 */
package app.parking.ui;

import java.lang.annotation.Annotation;

import app.navigation.routes.Other;
import kotlinx.serialization.internal.ObjectSerializer;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

final public class OtherIncidentRouteSupplier implements Function0 {
    public final int routeId;

    public OtherIncidentRouteSupplier(int routeId) {
        this.routeId = routeId;
    }

    @Override
    public final Object invoke() {
        // Any nonzero id, including negative ones, takes the serializer path.
        if (routeId == 0) {
            return Unit.INSTANCE;
        }
        return new ObjectSerializer<>("nl.talririx.app.navigation.NavigationRoute.MainNavigationRoute.SettingsNavigationRoute.SettingsWarningsNavigationRoute.SettingsWarningsIncidentsNavigationRoute.Other", Other.INSTANCE, new Annotation[0]);
    }
}
