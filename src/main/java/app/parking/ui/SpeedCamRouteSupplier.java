/*
 * Returns, for its id, either Unit or a serializer for the SpeedCamRoute object.
 */
package app.parking.ui;

import java.lang.annotation.Annotation;

import app.navigation.routes.SpeedCamRoute;

public final class SpeedCamRouteSupplier implements kotlin.jvm.functions.Function0 {
    // Selects which of the shared bodies runs.
    public final int id;

    public SpeedCamRouteSupplier(int id) {
        this.id = id;
    }

    @Override
    public final Object invoke() {
        // Ids 0 and 1 both return Unit. Any other id, negative ones included, gets a new
        // ObjectSerializer on each call, with the route's fixed serial name and no annotations.
        switch (this.id) {
            case 0:
                return kotlin.Unit.INSTANCE;
            case 1:
                return kotlin.Unit.INSTANCE;
            default:
                return new kotlinx.serialization.internal.ObjectSerializer<>("nl.talririx.app.navigation.NavigationRoute.MainNavigationRoute.SettingsNavigationRoute.SettingsWarningsNavigationRoute.SpeedCam", SpeedCamRoute.INSTANCE, new Annotation[0]);
        }
    }
}
