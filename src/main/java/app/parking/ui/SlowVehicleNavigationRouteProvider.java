/*
 * Returns Unit for kind 0 and for any kind above 1. Kind 1 returns a serializer for the
 * SlowVehicleRoute singleton.
 */
package app.parking.ui;

import java.lang.annotation.Annotation;

import app.navigation.routes.SlowVehicleRoute;

public final class SlowVehicleNavigationRouteProvider implements kotlin.jvm.functions.Function0 {
    public final int kind;

    public SlowVehicleNavigationRouteProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return kotlin.Unit.INSTANCE;
            case 1:
                // Kind 1 is the only kind that produces a serializer, which is created new on each
                // call.
                return new kotlinx.serialization.internal.ObjectSerializer<>("nl.talririx.app.navigation.NavigationRoute.MainNavigationRoute.SettingsNavigationRoute.SettingsWarningsNavigationRoute.SlowVehicle", SlowVehicleRoute.INSTANCE, new Annotation[0]);
            default:
                return kotlin.Unit.INSTANCE;
        }
    }
}
