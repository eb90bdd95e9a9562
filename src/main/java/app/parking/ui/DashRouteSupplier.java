/*
 * Returns one of two results chosen by the id given at construction: id 0 yields Unit, and any
 * other id builds a new serializer for the Dash route object.
 */
package app.parking.ui;

import java.lang.annotation.Annotation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.serialization.internal.ObjectSerializer;
import app.navigation.routes.Dash;

public final class DashRouteSupplier implements Function0 {
    public final int $r8$classId;

    public DashRouteSupplier(int i) {
        this.$r8$classId = i;
    }

    @Override
    public final Object invoke() {
        switch (this.$r8$classId) {
            case 0:
                return Unit.INSTANCE;
            default:
                // A new ObjectSerializer is built on every call, and the empty array means no
                // annotations are attached to it.
                return new ObjectSerializer<>("nl.talririx.app.navigation.NavigationRoute.MainNavigationRoute.MenuNavigationRoute.DASH", Dash.INSTANCE, new Annotation[0]);
        }
    }
}
