/*
 * Returns Unit for kind 0, and a serializer for the DisabledRoute singleton for any other kind.
 */
package app.parking.ui;

import java.lang.annotation.Annotation;

import app.navigation.routes.DisabledRoute;

public final class SpeedCamNavigationRouteProvider implements kotlin.jvm.functions.Function0 {
    public final int kind;

    public SpeedCamNavigationRouteProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return kotlin.Unit.INSTANCE;
            default:
                // Builds an ObjectSerializer for DisabledRoute with its full serial name and no
                // annotations.
                return new kotlinx.serialization.internal.ObjectSerializer<>("nl.talririx.app.navigation.NavigationRoute.MainNavigationRoute.SettingsNavigationRoute.SettingsWarningsNavigationRoute.SettingsWarningsSpeedCamNavigationRoute.Disabled", DisabledRoute.INSTANCE, new Annotation[0]);
        }
    }
}
