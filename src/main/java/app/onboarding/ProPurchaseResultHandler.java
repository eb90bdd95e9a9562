/*
 * Handles a boolean purchase outcome for onboarding. On true, it navigates to the main screen and
 * then starts ProThankYouActivity with the captured ProType's key as an intent extra. On false, it
 * sets the onboarding view model's step back to the captured index.
 */
package app.onboarding;

import android.content.Intent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import nl.talririx.features.onboarding.composables.OnboardingActivity;
import nl.talririx.pro.presentation.ProThankYouActivity;

import pro.ProType;

public final class ProPurchaseResultHandler implements Function1 {
    public final OnboardingActivity activity;
    /**
     * The step that the onboarding view model is set to when the outcome is false.
     */
    public final int optionIndex;
    public final ProType result;

    public ProPurchaseResultHandler(OnboardingActivity onboardingActivity, ProType proType, int i) {
        this.activity = onboardingActivity;
        this.result = proType;
        this.optionIndex = i;
    }

    @Override
    public final Object invoke(Object obj) {
        // Unboxing throws NullPointerException on a null argument and ClassCastException on a
        // non-Boolean one.
        boolean booleanValue = ((Boolean) obj).booleanValue();
        int i = OnboardingActivity.$stable;
        OnboardingActivity onboardingActivity = this.activity;
        if (booleanValue) {
            onboardingActivity.navigateToMain();
            Intent intent = new Intent(onboardingActivity, (Class<?>) ProThankYouActivity.class);
            intent.putExtra("", this.result.key());
            onboardingActivity.startActivity(intent);
        } else {
            onboardingActivity.getOnboardingViewModel().setStep(this.optionIndex);
        }
        return Unit.INSTANCE;
    }
}
