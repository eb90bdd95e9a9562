/*
 * Zero-argument callback that resets the verification state: it clears the stored error, empties
 * the view model's code and sets loading to false. It only writes fixed values into shared state,
 * so calling it twice has the same effect as calling it once.
 */
package onboarding3;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

import onboarding.login.OnboardingLoginRegisterViewModel;

import kotlin.Unit;

public final class ResetHandler implements Function0 {
    public final OnboardingLoginRegisterViewModel viewModel;
    public final MutableState errorState;
    public final MutableState loadingState;

    public ResetHandler(OnboardingLoginRegisterViewModel viewModel, MutableState errorState, MutableState loadingState) {
        this.viewModel = viewModel;
        this.errorState = errorState;
        this.loadingState = loadingState;
    }

    @Override
    public final Object invoke() {
        this.errorState.setValue(null);
        viewModel.setCode("");
        Boolean b = Boolean.FALSE;
        loadingState.setValue(b);
        return Unit.INSTANCE;
    }
}
