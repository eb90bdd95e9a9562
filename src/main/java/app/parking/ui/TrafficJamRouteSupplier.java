/*
 * Returns the TrafficJam2 object serializer for id 1 and Unit for every other id.
 */
package app.parking.ui;

import java.lang.annotation.Annotation;

import app.navigation.routes.TrafficJam2;

public final class TrafficJamRouteSupplier implements kotlin.jvm.functions.Function0 {
    // Selects which of the shared bodies runs.
    public final int id;

    public TrafficJamRouteSupplier(int id) {
        this.id = id;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                return kotlin.Unit.INSTANCE;
            case 1:
                // Only this case builds a serializer, a new one on each call, with the route's
                // full serial name and no annotations; id 0, negative ids and larger ids all
                // return Unit.
                return new kotlinx.serialization.internal.ObjectSerializer<>("nl.talririx.app.navigation.NavigationRoute.MainNavigationRoute.SettingsNavigationRoute.SettingsWarningsNavigationRoute.TrafficJam", TrafficJam2.INSTANCE, new Annotation[0]);
            default:
                return kotlin.Unit.INSTANCE;
        }
    }
}
