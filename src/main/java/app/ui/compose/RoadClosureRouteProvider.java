/*
 * Function0 where kind 0 returns Unit and every other kind builds a kotlinx.serialization
 * ObjectSerializer for the RoadClosure singleton.
 */
package app.ui.compose;

import app.navigation.routes.RoadClosure;

import java.lang.annotation.Annotation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.serialization.internal.ObjectSerializer;

public final class RoadClosureRouteProvider implements Function0 {
    public final int kind;

    public RoadClosureRouteProvider(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return Unit.INSTANCE;
            default:
                // The serializer uses the full route path as its serial name, always yields
                // RoadClosure.INSTANCE and carries no annotations; a new one is built on each
                // call.
                return new ObjectSerializer<>("nl.talririx.app.navigation.NavigationRoute.MainNavigationRoute.SettingsNavigationRoute.SettingsWarningsNavigationRoute.SettingsWarningsIncidentsNavigationRoute.RoadClosure", RoadClosure.INSTANCE, new Annotation[0]);
        }
    }
}
