/*
 * Returns Unit for id 0 and, for every other id, a new serializer for the TrafficCameras object.
 */
package app.parking.ui;

import java.lang.annotation.Annotation;

import app.navigation.routes.TrafficCameras;

public final class TrafficCamerasRouteSupplier implements kotlin.jvm.functions.Function0 {
    // Selects which of the shared bodies runs.
    public final int id;

    public TrafficCamerasRouteSupplier(int id) {
        this.id = id;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                return kotlin.Unit.INSTANCE;
            default:
                // The serializer carries the route's full serial name and an empty annotation
                // list; a new one is made on each call.
                return new kotlinx.serialization.internal.ObjectSerializer<>("nl.talririx.app.navigation.NavigationRoute.MainNavigationRoute.SettingsNavigationRoute.SettingsWarningsNavigationRoute.TrafficCameras", TrafficCameras.INSTANCE, new Annotation[0]);
        }
    }
}
