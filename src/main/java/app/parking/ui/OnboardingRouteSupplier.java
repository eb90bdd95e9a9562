/*
 * Returns the serializer for the onboarding Landing route object only when built with id 1; id 0
 * and every other id give Unit.
 */
package app.parking.ui;

import java.lang.annotation.Annotation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.serialization.internal.ObjectSerializer;
import app.navigation.routes.Landing;

public final class OnboardingRouteSupplier implements Function0 {
    public final int $r8$classId;

    public OnboardingRouteSupplier(int i) {
        this.$r8$classId = i;
    }

    @Override
    public final Object invoke() {
        switch (this.$r8$classId) {
            case 0:
                return Unit.INSTANCE;
            case 1:
                // For example, OnboardingRouteSupplier(2) falls to the default branch and returns
                // Unit, not the serializer.
                return new ObjectSerializer<>("nl.talririx.app.navigation.NavigationRoute.OnboardingNavigationRoute.Landing", Landing.INSTANCE, new Annotation[0]);
            default:
                return Unit.INSTANCE;
        }
    }
}
