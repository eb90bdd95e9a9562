/*
 * Replays the onboarding login screen with every argument it was built with, so that call can run
 * again through Function2 with only a Composer. It stores the modifier, enabled and loading flags,
 * the email and password UI state, six click and text-change callbacks, and two masks: the changed
 * mask and the defaults mask. invoke ignores its int argument, adjusts the saved changed mask, and
 * passes both masks on with the saved arguments in the same order the constructor took them.
 */
package onboarding.login;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.ui.composables3.EmailAndPasswordUIState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class OnboardingLoginContent implements Function2 {
    public final boolean $enabled;
    public final Function0 $onCreateAccountClick;
    public final Function0 $onForgotPasswordClick;
    public final Function0 $onGoogleClick;
    public final Function0 $onLoginClick;
    public final Function1 $onLoginUsernameChanged;
    public final Function1 $onPasswordChanged;
    public final int $$changed;
    /**
     * The defaults mask is kept as given and handed on unmodified as the last argument, unlike the
     * changed mask, which is adjusted in invoke.
     */
    public final int $$default;
    public final boolean $isLoading;
    public final Modifier $modifier;
    public final EmailAndPasswordUIState $uiState;

    public OnboardingLoginContent(Modifier modifier, boolean enabled, boolean isLoading, EmailAndPasswordUIState emailAndPasswordUIState, Function0 onLoginClick, Function0 onGoogleClick, Function0 onForgotPasswordClick, Function1 onLoginUsernameChanged, Function1 onPasswordChanged, Function0 onCreateAccountClick, int changed, int defaults) {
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
        // Bit 0 is set on the saved changed mask, e.g. 6 becomes 7, before updateChangedFlags;
        // $$default gets no such change.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        OnboardingLoginScreenKtKt.OnboardingLoginScreen(this.$modifier, this.$enabled, this.$isLoading, this.$uiState, this.$onLoginClick, this.$onGoogleClick, this.$onForgotPasswordClick, this.$onLoginUsernameChanged, this.$onPasswordChanged, this.$onCreateAccountClick, composer, updatedFlags, this.$$default);
        return Unit.INSTANCE;
    }
}
