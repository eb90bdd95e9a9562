/*
 * A serializable singleton navigation destination whose serializer is created lazily on first
 * request and cached. Publication mode may build it more than once under contention, but every
 * caller gets the first stored value.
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
public final class DashOnboardingReadyToUseDestination {
  public static final DashOnboardingReadyToUseDestination INSTANCE = new DashOnboardingReadyToUseDestination();
  
  public static final Object $cachedSerializer$delegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new DashOnboardingReadyToUseDestinationFactory());
  
  public final KSerializer<DashOnboardingReadyToUseDestination> serializer() {
    return (KSerializer) ((Lazy) $cachedSerializer$delegate).getValue();
  }
}
