/*
 * Serializable singleton navigation destination whose serializer is built by DestinationFactory on
 * first request and then reused.
 */
package features.dash.onboarding;

import androidx.compose.runtime.internal.StabilityInferred;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

@Serializable
@StabilityInferred(parameters = 1)
public final class DashOnboardingViewPagerDestination {
    public static final DashOnboardingViewPagerDestination INSTANCE = new DashOnboardingViewPagerDestination();
    /**
     * PUBLICATION mode lets concurrent first calls each run the factory, but every caller gets the
     * first stored serializer.
     */
    public static final Object serializerLazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new DestinationFactory());

    public final KSerializer<DashOnboardingViewPagerDestination> serializer() {
        return (KSerializer) ((Lazy) serializerLazy).getValue();
    }
}
