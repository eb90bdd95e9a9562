package app.parking.ui;

import java.lang.annotation.Annotation;

import app.navigation.routes.DisabledRoute;

public final class SpeedCamNavigationRouteProvider implements nc.a_2 {
    public final int kind;

    public SpeedCamNavigationRouteProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Only kind 0 returns the shared value; every other kind builds the Disabled speed-cam
        // route object.
        switch (this.kind) {
            case 0:
                return yb.b0_2.a;
            default:
                return new od.r1_2<>("nl.talririx.app.navigation.NavigationRoute.MainNavigationRoute.SettingsNavigationRoute.SettingsWarningsNavigationRoute.SettingsWarningsSpeedCamNavigationRoute.Disabled", DisabledRoute.INSTANCE, new Annotation[0]);
        }
    }
}
