package app.parking.ui;

import app.navigation.routes.TrafficLights;
import java.lang.annotation.Annotation;

/**
 * kind 1 builds an ObjectSerializer from the TrafficLights route's fully qualified name and its singleton.
 * Every other kind returns kotlin.Unit.INSTANCE.
 */
public final class NavigationRouteProvider2 implements kotlin.jvm.functions.Function0 {
    public final int kind;

    public NavigationRouteProvider2(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return kotlin.Unit.INSTANCE;
            case 1:
                // A new instance is built on each call. Nothing is cached.
                return new kotlinx.serialization.internal.ObjectSerializer<>("nl.talririx.app.navigation.NavigationRoute.MainNavigationRoute.SettingsNavigationRoute.SettingsWarningsNavigationRoute.TrafficLights", TrafficLights.INSTANCE, new Annotation[0]);
            default:
                return kotlin.Unit.INSTANCE;
        }
    }
}
