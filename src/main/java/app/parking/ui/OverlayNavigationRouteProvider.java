/*
 * Returns Unit for kind 0, and a serializer for the OverlayRoute singleton for any other kind.
 */
package app.parking.ui;

import java.lang.annotation.Annotation;

import app.navigation.routes.OverlayRoute;

public final class OverlayNavigationRouteProvider implements kotlin.jvm.functions.Function0 {
    public final int kind;

    public OverlayNavigationRouteProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return kotlin.Unit.INSTANCE;
            default:
                // Serializes the OverlayRoute object under its long serial name, with an empty
                // annotation array.
                return new kotlinx.serialization.internal.ObjectSerializer<>("nl.talririx.app.navigation.NavigationRoute.MainNavigationRoute.SettingsNavigationRoute.SettingsAdvancedNavigationRoute.Overlay", OverlayRoute.INSTANCE, new Annotation[0]);
        }
    }
}
