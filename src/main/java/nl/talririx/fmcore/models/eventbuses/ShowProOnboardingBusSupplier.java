package nl.talririx.fmcore.models.eventbuses;

import kotlin.jvm.functions.Function0;

/**
 * Initializer for the shared onboarding bus; each invoke builds another bus.
 */
public final class ShowProOnboardingBusSupplier implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return ShowProOnboardingBusKt.createBusShowProOnboarding();
    }
}
