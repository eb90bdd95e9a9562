package app.parking.ui;

import java.lang.annotation.Annotation;

import app.navigation.routes.SpeedCamRoute;

/**
 * One class backs several lambdas, and id picks the body. Ids 0 and 1 return the same constant.
 */
public final class SpeedCamRouteSupplier implements nc.a_2 {
    // Selects which of the shared bodies runs.
    public final int id;

    public SpeedCamRouteSupplier(int id) {
        this.id = id;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                return yb.b0_2.a;
            case 1:
                return yb.b0_2.a;
            default:
                // A new object is built on every call with any other id. Nothing is cached.
                return new od.r1_2<>("nl.talririx.app.navigation.NavigationRoute.MainNavigationRoute.SettingsNavigationRoute.SettingsWarningsNavigationRoute.SpeedCam", SpeedCamRoute.INSTANCE, new Annotation[0]);
        }
    }
}
