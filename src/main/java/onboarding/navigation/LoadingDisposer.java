/*
 * Clears the login view model's loading flag when the Compose effect that returned this object
 * leaves composition or restarts because its keys changed.
 */
package onboarding.navigation;

import androidx.compose.runtime.DisposableEffectResult;

import onboarding.login.OnboardingLoginRegisterViewModel;

public final class LoadingDisposer implements DisposableEffectResult {
    public final OnboardingLoginRegisterViewModel owner;

    public LoadingDisposer(OnboardingLoginRegisterViewModel owner) {
        this.owner = owner;
    }

    @Override
    public final void dispose() {
        this.owner.setLoading(false);
    }
}
