/*
 * Records acceptance of the privacy policy: it stores the accepted flag in preferences, logs an
 * acceptance event, then dispatches the account step.
 */
package onboarding.navigation;

import android.content.Context;

import app.progress.PrefKeys;

import kotlin.Pair;

import onboarding.OnboardingViewModel;

import kotlin.Unit;

public final class OnboardingPrivacyAction implements kotlin.jvm.functions.Function0 {
    public final Context context;
    public final OnboardingViewModel navigator;

    public OnboardingPrivacyAction(Context context, OnboardingViewModel navigator) {
        this.context = context;
        this.navigator = navigator;
    }

    @Override
    public final Object invoke() {
        // The flag is written first, so acceptance is already stored even if logging or
        // dispatching throws.
        PrefKeys.newPolicyAccepted.set(this.context, true);
        this.navigator.logEvent(new Pair[]{new Pair<>("onboarding_privacy_accepted", "")});
        this.navigator.dispatchEvent("onboarding_app_account");
        return Unit.INSTANCE;
    }
}
