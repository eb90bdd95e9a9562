/*
 * Lets the composer re-run one OnboardingScreen call on its own. The constructor stores every
 * argument of that call plus its two changed-flag words, and invoke calls OnboardingScreen again
 * with those values and the Composer it receives. Because the fields are final, a restart always
 * uses the inputs captured at the original call, not newer ones.
 */
package app.onboarding;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.navigation.NavHostController;

import app.feature.payment.ActivationViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import onboarding.OnboardingViewModel;
import onboarding.login.OnboardingLoginRegisterViewModel;

public final class OnboardingScreenRecomposer implements Function2 {
    public final int $$changedFlags;
    public final int $$changedFlags2;
    public final Context context;
    /**
     * Holds the fourth OnboardingScreen argument, which OnboardingScreenLambda fills from the
     * loading state.
     */
    public final boolean darkTheme;
    public final Modifier modifier;
    public final NavHostController navController;
    public final Function0 onActivatePro;
    public final Function0 onBack;
    public final Function0 onFinish;
    public final Function0 onLocationDenied;
    public final Function0 onLocationGranted;
    public final Function0 onLocationMaybeLater;
    public final Function0 onSignInWithGoogle;
    public final ActivationViewModel subscription;
    /**
     * Holds the OnboardingLoginRegisterViewModel passed to OnboardingScreen.
     */
    public final OnboardingLoginRegisterViewModel uiState;
    public final OnboardingViewModel viewModel;

    public OnboardingScreenRecomposer(Context context, Modifier modifier, Function0 function0, boolean z, NavHostController navHostController, OnboardingLoginRegisterViewModel onboardingLoginRegisterViewModel, OnboardingViewModel onboardingViewModel, ActivationViewModel activationViewModel, Function0 function02, Function0 function03, Function0 function04, Function0 function05, Function0 function06, Function0 function07, int i, int i2) {
        this.context = context;
        this.modifier = modifier;
        this.onSignInWithGoogle = function0;
        this.darkTheme = z;
        this.navController = navHostController;
        this.uiState = onboardingLoginRegisterViewModel;
        this.viewModel = onboardingViewModel;
        this.subscription = activationViewModel;
        this.onLocationGranted = function02;
        this.onLocationDenied = function03;
        this.onLocationMaybeLater = function04;
        this.onFinish = function05;
        this.onActivatePro = function06;
        this.onBack = function07;
        this.$$changedFlags = i;
        this.$$changedFlags2 = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        // ORing in 1 sets the low bit, which OnboardingActivityContent passes to shouldExecute as
        // the force flag. The restarted call therefore runs its body instead of skipping; the
        // second flag word is passed on without that bit.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changedFlags | 1);
        int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.$$changedFlags2);
        OnboardingScreenKt.OnboardingScreen(this.context, this.modifier, this.onSignInWithGoogle, this.darkTheme, this.navController, this.uiState, this.viewModel, this.subscription, this.onLocationGranted, this.onLocationDenied, this.onLocationMaybeLater, this.onFinish, this.onActivatePro, this.onBack, (Composer) obj, updateChangedFlags, updateChangedFlags2);
        return Unit.INSTANCE;
    }
}
