package app.parking.ui;

import app.navigation.routes.TrafficLights;
import java.lang.annotation.Annotation;

/**
 * kind 1 builds an od.r1_2 from the TrafficLights route's fully qualified name and its singleton.
 * Every other kind returns yb.b0_2.a.
 */
public final class NavigationRouteProvider2 implements nc.a_2 {
    public final int kind;

    public NavigationRouteProvider2(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return yb.b0_2.a;
            case 1:
                // A new instance is built on each call. Nothing is cached.
                return new od.r1_2<>("nl.talririx.app.navigation.NavigationRoute.MainNavigationRoute.SettingsNavigationRoute.SettingsWarningsNavigationRoute.TrafficLights", TrafficLights.INSTANCE, new Annotation[0]);
            default:
                return yb.b0_2.a;
        }
    }
}
