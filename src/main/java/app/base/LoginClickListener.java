/*
 * Click handler that starts the login flow from the create-profile activity. It first switches the
 * continue button into a loading state and shows the progress bar, then launches the onboarding
 * activity through the activity's sign-in launcher with an extra naming the login destination. The
 * outcome is delivered to that launcher, not returned here.
 */
package app.base;

import android.view.View;

import androidx.activity.result.ActivityResultLauncher;

import nl.talririx.controllers.activities.base.BaseCreateProfileViewBindingActivity;
import nl.talririx.features.onboarding.composables.OnboardingActivity;

import android.content.Intent;

public final class LoginClickListener implements View.OnClickListener {
    public final BaseCreateProfileViewBindingActivity activity;

    public LoginClickListener(BaseCreateProfileViewBindingActivity baseCreateProfileViewBindingActivity) {
        this.activity = baseCreateProfileViewBindingActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = BaseCreateProfileViewBindingActivity.NO_RESULT;
        BaseCreateProfileViewBindingActivity baseCreateProfileViewBindingActivity = this.activity;
        // Text is cleared before loading is set, so the button shows only its loading state;
        // nothing here restores the text or hides the progress bar.
        baseCreateProfileViewBindingActivity.getContinueButton().setText("");
        baseCreateProfileViewBindingActivity.getContinueButton().setLoading(true);
        baseCreateProfileViewBindingActivity.getProgressBar().setVisibility(View.VISIBLE);
        ActivityResultLauncher activityResultLauncher = baseCreateProfileViewBindingActivity.signInLauncher;
        Intent intent = new Intent(baseCreateProfileViewBindingActivity, OnboardingActivity.class);
        // Same extra key and value as NavigateToLoginAction, so both paths open onboarding the
        // same way.
        intent.putExtra("extra_navigate_to", "navigate_to_login");
        activityResultLauncher.launch(intent);
    }
}
