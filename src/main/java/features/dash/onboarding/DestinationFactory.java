/*
 * Builds the object serializer for the onboarding pager destination, naming the type by its serial
 * name, with no annotations, and always deserializing to the single INSTANCE.
 */
package features.dash.onboarding;

import java.lang.annotation.Annotation;

import kotlinx.serialization.internal.ObjectSerializer;

import kotlin.jvm.functions.Function0;

public final class DestinationFactory implements Function0<ObjectSerializer<DashOnboardingViewPagerDestination>> {
    @Override
    public final ObjectSerializer<DashOnboardingViewPagerDestination> invoke() {
        return new ObjectSerializer<>("nl.talririx.features.dash.onboarding.DashOnboardingViewPagerDestination", DashOnboardingViewPagerDestination.INSTANCE, new Annotation[0]);
    }
}
