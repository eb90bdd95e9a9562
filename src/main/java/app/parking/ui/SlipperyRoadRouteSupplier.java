/*
 * Supplier chosen by kind. Kind 0 yields Unit, and any other kind yields a new ObjectSerializer
 * that pairs the given serial name with the SlipperyRoad2 singleton and no annotations.
 */
package app.parking.ui;

import java.lang.annotation.Annotation;

import app.navigation.routes.SlipperyRoad2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.serialization.internal.ObjectSerializer;

public final class SlipperyRoadRouteSupplier implements Function0 {
    public final int kind;

    public SlipperyRoadRouteSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Any kind other than 0, negative values included, falls to the default branch and gets a
        // fresh serializer.
        switch (kind) {
            case 0:
                return Unit.INSTANCE;
            default:
                return new ObjectSerializer<>("nl.talririx.app.navigation.NavigationRoute.MainNavigationRoute.SettingsNavigationRoute.SettingsWarningsNavigationRoute.SettingsWarningsIncidentsNavigationRoute.SlipperyRoad",
                        SlipperyRoad2.INSTANCE, new Annotation[0]);
        }
    }
}
