/*
 * Factory keyed by id. Id 0 returns Unit, and any other id, negatives included, returns a new
 * ObjectSerializer that always decodes to the RailwayCrossing singleton.
 */
package app.parking.ui;

import java.lang.annotation.Annotation;

import app.navigation.routes.RailwayCrossing;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.serialization.internal.ObjectSerializer;

public final class RailwayCrossingRouteFactory implements Function0 {
    public final int id;

    public RailwayCrossingRouteFactory(int i) {
        this.id = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.id) {
            case 0:
                return Unit.INSTANCE;
            default:
                // The serial name is the full nested route path, no annotations are attached, and
                // a fresh instance is created on each call.
                return new ObjectSerializer<>("nl.talririx.app.navigation.NavigationRoute.MainNavigationRoute.SettingsNavigationRoute.SettingsWarningsNavigationRoute.RailwayCrossing",
                        RailwayCrossing.INSTANCE, new Annotation[0]);
        }
    }
}
