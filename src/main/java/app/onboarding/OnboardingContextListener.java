/*
 * Runs injection for the onboarding activity at most once per instance, when the activity's
 * context becomes available. The injected flag is set before the generated component is fetched,
 * so every later callback returns without doing anything.
 */
package app.onboarding;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import nl.talririx.features.onboarding.composables.Hilt_OnboardingActivity;
import nl.talririx.features.onboarding.composables.OnboardingActivity;

public final class OnboardingContextListener implements OnContextAvailableListener {
    public final Hilt_OnboardingActivity activity;

    public OnboardingContextListener(Hilt_OnboardingActivity hilt_OnboardingActivity) {
        this.activity = hilt_OnboardingActivity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        Hilt_OnboardingActivity hilt_OnboardingActivity = this.activity;
        if (!hilt_OnboardingActivity.injected) {
            hilt_OnboardingActivity.injected = true;
            OnboardingActivity_GeneratedInjector injector = (OnboardingActivity_GeneratedInjector) hilt_OnboardingActivity.generatedComponent();
            OnboardingActivity onboardingActivity = (OnboardingActivity) hilt_OnboardingActivity;
            // Throws NullPointerException if generatedComponent() returned null; nothing else is
            // called on the component here.
            injector.getClass();
        }
    }
}
