package onboarding.login;

import androidx.lifecycle.ViewModelKt;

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
     * The result and callback go to a new ResetPasswordJob in the view model's scope.
     * resetPasswordState is then reset for every result, whatever its kind.
     */
    public final void onResetResult(ResetPasswordResult resetPasswordResult) {
        OnboardingLoginRegisterViewModel onboardingLoginRegisterViewModel = this.$viewModel;
        kotlinx.coroutines.BuildersKt.launch$default(ViewModelKt.getViewModelScope(onboardingLoginRegisterViewModel), null, null, new OnboardingLoginRegisterViewModel.ResetPasswordJob(resetPasswordResult, this.$onResult, onboardingLoginRegisterViewModel, null), 3, null);
        // Clear the reset-password state once the result is handled
        MutableStateFlow resetPasswordState = onboardingLoginRegisterViewModel.resetPasswordState;
        resetPasswordState.setValue(Boolean.FALSE);
    }
}
