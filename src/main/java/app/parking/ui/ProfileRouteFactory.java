/*
 * Factory keyed by id. Id 2 returns a new ObjectSerializer that decodes to the Profile singleton
 * under the qualified name shown. Ids 0, 1 and every other value return Unit.
 */
package app.parking.ui;

import java.lang.annotation.Annotation;

import app.navigation.routes.Profile;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.serialization.internal.ObjectSerializer;

public final class ProfileRouteFactory implements Function0 {
    public final int id;

    public ProfileRouteFactory(int i) {
        this.id = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.id) {
            case 0:
                return Unit.INSTANCE;
            case 1:
                return Unit.INSTANCE;
            case 2:
                // A new serializer with no annotations is built on each call, so two calls never
                // return the same instance.
                return new ObjectSerializer<>("nl.talririx.app.navigation.NavigationRoute.MainNavigationRoute.MenuNavigationRoute.Profile",
                        Profile.INSTANCE, new Annotation[0]);
            default:
                return Unit.INSTANCE;
        }
    }
}
