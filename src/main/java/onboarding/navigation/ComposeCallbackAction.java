/*
 * One Function0 class serves three Compose callbacks, chosen by kind, and each branch reads owner
 * and argument as different types.
 */
package onboarding.navigation;

import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.Dp;

import nl.talririx.models.enums.SoundPacks;

import onboarding.login.OnboardingLoginRegisterViewModel;

import kotlin.Unit;

public final class ComposeCallbackAction implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final Object owner;
    public final Object argument;

    public ComposeCallbackAction(int kind, Object owner, Object argument) {
        this.kind = kind;
        this.owner = owner;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                OnboardingLoginRegisterViewModel onboardingLoginRegisterViewModel = (OnboardingLoginRegisterViewModel) this.owner;
                kotlin.jvm.functions.Function0 onAction = (kotlin.jvm.functions.Function0) this.argument;
                // The error dialog flag is cleared before onAction runs, so the dialog is already
                // hidden when the action executes.
                onboardingLoginRegisterViewModel.setShowLoginErrorDialog(false);
                onAction.invoke();
                return Unit.INSTANCE;
            }
            case 1: {
                // The Dp supplier is called on every invoke and its value converted to pixels with
                // the owner's Density; with density 2.0, a 16dp value returns 32f.
                return ((Density) this.owner).toPx_0680j_4(((Dp) ((kotlin.jvm.functions.Function0) this.argument).invoke()).unbox_impl());
            }
            // Any kind other than 0 and 1 forwards the argument, cast to SoundPacks, to the owner
            // used as a one-argument function.
            default: {
                ((kotlin.jvm.functions.Function1) this.owner).invoke((SoundPacks) this.argument);
                return Unit.INSTANCE;
            }
        }
    }
}
