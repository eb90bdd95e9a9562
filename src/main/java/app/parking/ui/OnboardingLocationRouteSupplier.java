/*
 * Picks a result by the id set at construction: 0 gives Unit, 1 creates a new SubscriptionManager,
 * and any other id builds the serializer for the onboarding Location route object.
 */
package app.parking.ui;

import java.lang.annotation.Annotation;

import app.eventbus.SubscriptionManager;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.serialization.internal.ObjectSerializer;
import nl.talririx.fmcore.views.nightmode.NightmodeConstraintLayout;
import app.navigation.routes.Location2;

public final class OnboardingLocationRouteSupplier implements Function0 {
    public final int $r8$classId;

    public OnboardingLocationRouteSupplier(int i) {
        this.$r8$classId = i;
    }

    @Override
    public final Object invoke() {
        switch (this.$r8$classId) {
            case 0:
                return Unit.INSTANCE;
            case 1:
                // Each call with id 1 creates a separate SubscriptionManager, and nothing is
                // cached here.
                return new SubscriptionManager();
            default:
                return new ObjectSerializer<>("nl.talririx.app.navigation.NavigationRoute.OnboardingNavigationRoute.Location", Location2.INSTANCE, new Annotation[0]);
        }
    }
}
