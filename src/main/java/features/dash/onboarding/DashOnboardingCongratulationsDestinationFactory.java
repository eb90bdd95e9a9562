/*
 * Builds the object serializer for the congratulations destination, binding a fixed serial name to
 * the singleton instance with no annotations, so decoding yields that same instance.
 */
package features.dash.onboarding;

import java.lang.annotation.Annotation;

import kotlinx.serialization.internal.ObjectSerializer;
import kotlin.jvm.functions.Function0;

public final class DashOnboardingCongratulationsDestinationFactory implements Function0 {
  @Override
  public final Object invoke() {
    return new ObjectSerializer<>("nl.talririx.features.dash.onboarding.DashOnboardingScreenCongratulationsDestination", DashOnboardingCongratulationsDestination.INSTANCE, new Annotation[0]);
  }
}
