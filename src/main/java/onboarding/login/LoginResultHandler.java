/*
 * Adapts the FlagListener callback to the onboarding view model, sending each change to
 * onRegisterResult together with the stored login-result callback.
 */
package onboarding.login;

import accountactions.FlagListener;

import kotlin.jvm.functions.Function1;

public final class LoginResultHandler implements FlagListener {
    public final OnboardingLoginRegisterViewModel $viewModel;
    public final Function1 $onLoginResult;

    public LoginResultHandler(OnboardingLoginRegisterViewModel onboardingLoginRegisterViewModel, Function1 onLoginResult) {
        this.$viewModel = onboardingLoginRegisterViewModel;
        this.$onLoginResult = onLoginResult;
    }

    @Override
    public final void onChanged(int index, boolean enabled) {
        // The index and flag are passed through unchanged, and the same onLoginResult is reused
        // for every change.
        this.$viewModel.onRegisterResult(index, enabled, this.$onLoginResult);
    }
}
