/*
 * Sends the onboarding_app_privacy event through dispatchEvent on the captured OnboardingViewModel
 * every time it is invoked, then returns Unit.
 */
package onboarding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PrivacyAnalyticsAction implements Function0 {
    public final OnboardingViewModel analytics;

    public PrivacyAnalyticsAction(OnboardingViewModel analytics) {
        this.analytics = analytics;
    }

    @Override
    public final Object invoke() {
        this.analytics.dispatchEvent("onboarding_app_privacy");

        return Unit.INSTANCE;
    }
}
