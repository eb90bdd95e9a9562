package onboarding.login;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.ui.composables3.EmailAndPasswordUIState;

import functions2.a_2;
import functions2.l_2;
import functions2.p;

import yb.b0_2;

/**
 * Recompose callback that calls OnboardingLoginScreen again with every captured argument.
 * $$default records which parameters were left at their defaults on the first call.
 */
public final class OnboardingLoginContent implements p {
    public final boolean $enabled;
    public final a_2 $onCreateAccountClick;
    public final a_2 $onForgotPasswordClick;
    public final a_2 $onGoogleClick;
    public final a_2 $onLoginClick;
    public final l_2 $onLoginUsernameChanged;
    public final l_2 $onPasswordChanged;
    public final int $$changed;
    public final int $$default;
    public final boolean $isLoading;
    public final Modifier $modifier;
    public final EmailAndPasswordUIState $uiState;

    public OnboardingLoginContent(Modifier modifier, boolean enabled, boolean isLoading, EmailAndPasswordUIState emailAndPasswordUIState, a_2 onLoginClick, a_2 onGoogleClick, a_2 onForgotPasswordClick, l_2 onLoginUsernameChanged, l_2 onPasswordChanged, a_2 onCreateAccountClick, int changed, int defaults) {
        this.$modifier = modifier;
        this.$enabled = enabled;
        this.$isLoading = isLoading;
        this.$uiState = emailAndPasswordUIState;
        this.$onLoginClick = onLoginClick;
        this.$onGoogleClick = onGoogleClick;
        this.$onForgotPasswordClick = onForgotPasswordClick;
        this.$onLoginUsernameChanged = onLoginUsernameChanged;
        this.$onPasswordChanged = onPasswordChanged;
        this.$onCreateAccountClick = onCreateAccountClick;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Bit 0 forces the screen to run instead of skipping. The captured change bits are
        // normalised by updateChangedFlags.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        // $$default is passed through unchanged, so omitted parameters still take their default
        // values and are not treated as supplied.
        OnboardingLoginScreenKt.OnboardingLoginScreen(this.$modifier, this.$enabled, this.$isLoading, this.$uiState, this.$onLoginClick, this.$onGoogleClick, this.$onForgotPasswordClick, this.$onLoginUsernameChanged, this.$onPasswordChanged, this.$onCreateAccountClick, composer, updatedFlags, this.$$default);
        return b0_2.a;
    }
}
