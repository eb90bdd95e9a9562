/*
 * Asks the login view model to toggle its dialog, handing onToggleDialog a ToggleStateAction of
 * kind 0 over dialogVisible.
 */
package onboarding;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import onboarding.login.OnboardingLoginRegisterViewModel;

public final class DismissDialogAction implements Function0 {
    public final OnboardingLoginRegisterViewModel viewModel;
    public final MutableState dialogVisible;

    public DismissDialogAction(OnboardingLoginRegisterViewModel viewModel, MutableState dialogVisible) {
        this.viewModel = viewModel;
        this.dialogVisible = dialogVisible;
    }

    @Override
    public final Object invoke() {
        // Kind 0 means the callback ignores its argument and sets dialogVisible to true.
        viewModel.onToggleDialog(new ToggleStateAction(dialogVisible, 0));

        return Unit.INSTANCE;
    }
}
