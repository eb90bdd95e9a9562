/*
 * Returns Unit for kind 0; any other kind yields a new kotlinx.serialization ObjectSerializer for
 * the StationaryVehicleRoute singleton.
 */
package app.parking.ui;

import java.lang.annotation.Annotation;

import app.navigation.routes.StationaryVehicleRoute;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.serialization.internal.ObjectSerializer;

public final class StationaryVehicleRouteSupplier implements Function0 {
    public final int kind;

    public StationaryVehicleRouteSupplier(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return Unit.INSTANCE;
            default:
                // A fresh serializer is built on each call, carrying this serial name string and
                // no annotations, and decoding always gives the same StationaryVehicleRoute
                // instance.
                return new ObjectSerializer<>("nl.talririx.app.navigation.NavigationRoute.MainNavigationRoute.SettingsNavigationRoute.SettingsWarningsNavigationRoute.SettingsWarningsIncidentsNavigationRoute.StationaryVehicle",
                        StationaryVehicleRoute.INSTANCE, new Annotation[0]);
        }
    }
}
