/*
 * Resets the view model's loading flag to false on disposal, so a screen that leaves composition
 * mid-load does not leave loading switched on.
 */
package onboarding.navigation;

import androidx.compose.runtime.DisposableEffectResult;

import onboarding.login.OnboardingLoginRegisterViewModel;

public final class LoadingReleaser implements DisposableEffectResult {
    public final OnboardingLoginRegisterViewModel owner;

    public LoadingReleaser(OnboardingLoginRegisterViewModel owner) {
        this.owner = owner;
    }

    @Override
    public final void dispose() {
        this.owner.setLoading(false);
    }
}
