package app.parking.ui;

import java.lang.annotation.Annotation;

import app.navigation.routes.NavigationRoute2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.serialization.internal.ObjectSerializer;

import nl.talririx.features.common4411.norsavex.navigation.NorsavexNavigationScreens;

/**
 * Route supplier chosen by kind. 0 yields Unit, 1 a serializer for the norsavex Home screen, and
 * any other value a serializer for the settings Navigation route. Each serializer pairs a serial
 * name with its singleton and no annotations.
 */
public final class NorsavexRouteSupplier implements Function0 {
    public final int kind;

    public NorsavexRouteSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return Unit.INSTANCE;
            case 1:
                return new ObjectSerializer<>("nl.talririx.features.common4411.norsavex.navigation.NorsavexNavigationScreens.Home",
                        NorsavexNavigationScreens.Home.INSTANCE, new Annotation[0]);
            default:
                return new ObjectSerializer<>("nl.talririx.app.navigation.NavigationRoute.MainNavigationRoute.SettingsNavigationRoute.Navigation",
                        NavigationRoute2.INSTANCE, new Annotation[0]);
        }
    }
}
