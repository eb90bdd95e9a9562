/*
 * Forwards the result of a password reset to the onboarding view model together with a stored
 * callback, then sets the view model's reset-password state flow to false.
 */
package onboarding.login;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.jvm.functions.Function1;

import nl.talririx.fmcore.data.enums.ResetPasswordResult;

public final class ResetPasswordHandler {
    public final OnboardingLoginRegisterViewModel $viewModel;
    public final Function1 $onResult;

    public ResetPasswordHandler(OnboardingLoginRegisterViewModel onboardingLoginRegisterViewModel, Function1 onResult) {
        this.$viewModel = onboardingLoginRegisterViewModel;
        this.$onResult = onResult;
    }

    /**
     * The result goes to the view model first, and only after that call returns is the state flow
     * set to false, so the handler sees the state as it was before the reset.
     */
    public final void onResetResult(ResetPasswordResult resetPasswordResult) {
        OnboardingLoginRegisterViewModel onboardingLoginRegisterViewModel = this.$viewModel;
        onboardingLoginRegisterViewModel.onResetPasswordResult(resetPasswordResult, this.$onResult);
        // Clear the reset-password state once the result is handled
        MutableStateFlow resetPasswordState = onboardingLoginRegisterViewModel.getResetPasswordState();
        resetPasswordState.setValue(Boolean.FALSE);
    }
}
