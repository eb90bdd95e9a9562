package app.parking.ui;

import java.lang.annotation.Annotation;

import app.navigation.routes.OverlayRoute;

public final class OverlayNavigationRouteProvider implements nc.a_2 {
    public final int kind;

    public OverlayNavigationRouteProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // kind 0 returns the shared value; every other kind builds the Overlay route object.
        switch (this.kind) {
            case 0:
                return yb.b0_2.a;
            default:
                return new od.r1_2<>("nl.talririx.app.navigation.NavigationRoute.MainNavigationRoute.SettingsNavigationRoute.SettingsAdvancedNavigationRoute.Overlay", OverlayRoute.INSTANCE, new Annotation[0]);
        }
    }
}
