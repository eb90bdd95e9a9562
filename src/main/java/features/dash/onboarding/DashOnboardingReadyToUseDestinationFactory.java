/*
 * Builds the object serializer for the ready-to-use destination, binding a fixed serial name to
 * the singleton instance with no annotations, so decoding returns that instance.
 */
package features.dash.onboarding;

import java.lang.annotation.Annotation;

import kotlinx.serialization.internal.ObjectSerializer;
import kotlin.jvm.functions.Function0;

public final class DashOnboardingReadyToUseDestinationFactory implements Function0 {
  @Override
  public final Object invoke() {
    return new ObjectSerializer<>("nl.talririx.features.dash.onboarding.DashOnboardingReadyToUseDestination", DashOnboardingReadyToUseDestination.INSTANCE, new Annotation[0]);
  }
}
