/*
 * Forwards a numeric result, narrowed with intValue, to the activity's onPurchaseResult along with
 * the ProType.Pro captured at construction. An argument that is not a Number throws
 * ClassCastException.
 */
package app.onboarding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import nl.talririx.features.onboarding.composables.OnboardingActivity;

import pro.ProType;

public final class OnboardingStepSelector implements Function1 {
    public final OnboardingActivity activity;
    public final ProType.Pro step;

    public OnboardingStepSelector(OnboardingActivity onboardingActivity, ProType.Pro pro) {
        this.activity = onboardingActivity;
        this.step = pro;
    }

    @Override
    public final Object invoke(Object obj) {
        int intValue = ((Number) obj).intValue();
        int i = OnboardingActivity.$stable;
        this.activity.onPurchaseResult(intValue, this.step);
        return Unit.INSTANCE;
    }
}
