/*
 * Callback form of the login launch: when invoked with no arguments, it starts the onboarding
 * activity through the create-profile activity's sign-in launcher with the navigate-to-login extra
 * and returns Unit. Unlike LoginClickListener it leaves the continue button and progress bar
 * untouched.
 */
package app.base;

import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;

import nl.talririx.controllers.activities.base.BaseCreateProfileViewBindingActivity;
import nl.talririx.features.onboarding.composables.OnboardingActivity;

import kotlin.Unit;

public final class NavigateToLoginAction implements kotlin.jvm.functions.Function0 {
    public final BaseCreateProfileViewBindingActivity activity;

    public NavigateToLoginAction(BaseCreateProfileViewBindingActivity baseCreateProfileViewBindingActivity) {
        this.activity = baseCreateProfileViewBindingActivity;
    }

    @Override
    public final Object invoke() {
        int i = BaseCreateProfileViewBindingActivity.NO_RESULT;
        BaseCreateProfileViewBindingActivity baseCreateProfileViewBindingActivity = this.activity;
        ActivityResultLauncher activityResultLauncher = baseCreateProfileViewBindingActivity.signInLauncher;
        Intent intent = new Intent(baseCreateProfileViewBindingActivity, OnboardingActivity.class);
        intent.putExtra("extra_navigate_to", "navigate_to_login");
        // launch hands the intent to the activity result API, so the result arrives at the
        // launcher's registered callback rather than here.
        activityResultLauncher.launch(intent);
        return Unit.INSTANCE;
    }
}
