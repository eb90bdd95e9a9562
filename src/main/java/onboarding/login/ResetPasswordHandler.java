package onboarding.login;

import androidx.lifecycle.ViewModelKt;

import flow.transform.y1_2;

import functions2.l_2;

import nl.talririx.fmcore.data.enums.ResetPasswordResult;

public final class ResetPasswordHandler {
    public final OnboardingLoginRegisterViewModel $viewModel;
    public final l_2 $onResult;

    public ResetPasswordHandler(OnboardingLoginRegisterViewModel onboardingLoginRegisterViewModel, l_2 onResult) {
        this.$viewModel = onboardingLoginRegisterViewModel;
        this.$onResult = onResult;
    }

    /**
     * The result and callback go to a new ResetPasswordJob in the view model's scope.
     * resetPasswordState is then reset for every result, whatever its kind.
     */
    public final void onResetResult(ResetPasswordResult resetPasswordResult) {
        OnboardingLoginRegisterViewModel onboardingLoginRegisterViewModel = this.$viewModel;
        zc.h_2.c(ViewModelKt.getViewModelScope(onboardingLoginRegisterViewModel), null, null, new OnboardingLoginRegisterViewModel.ResetPasswordJob(resetPasswordResult, this.$onResult, onboardingLoginRegisterViewModel, null), 3);
        // Clear the reset-password state once the result is handled
        y1_2 resetPasswordState = onboardingLoginRegisterViewModel.resetPasswordState;
        resetPasswordState.k(null, Boolean.FALSE);
    }
}
