/*
 * A serializable singleton navigation destination whose serializer is built lazily on first
 * request and then cached. Publication mode lets concurrent callers race to build it, but all of
 * them get the first stored instance.
 */
package features.dash.onboarding;

import androidx.compose.runtime.internal.StabilityInferred;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.KSerializer;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

@Serializable
@StabilityInferred(parameters = 1)
public final class DashOnboardingCongratulationsDestination {
  public static final DashOnboardingCongratulationsDestination INSTANCE = new DashOnboardingCongratulationsDestination();
  
  public static final Object $cachedSerializer$delegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new DashOnboardingCongratulationsDestinationFactory());
  
  public final KSerializer<DashOnboardingCongratulationsDestination> serializer() {
    return (KSerializer) ((Lazy) $cachedSerializer$delegate).getValue();
  }
}
