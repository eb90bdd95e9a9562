/*
 * Restarts the OnboardingNavHost composable when Compose recomposes its scope: every argument of
 * the original call is captured and replayed with a fresh Composer on invoke. The Function2
 * receives the Composer and an Integer that it ignores. The stored change flags pass through
 * updateChangedFlags, so the composable can still skip work for arguments that did not change.
 * Arguments are forwarded in the order captured, so this order must follow the composable's
 * parameter list exactly.
 */
package onboarding.navigation;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.navigation.NavHostController;

import app.feature.payment.ActivationViewModel;

import onboarding.OnboardingViewModel;
import onboarding.login.OnboardingLoginRegisterViewModel;

import kotlin.Unit;

public final class OnboardingNavHostRecompose implements kotlin.jvm.functions.Function2 {
    public final Context context;
    public final Modifier modifier;
    public final kotlin.jvm.functions.Function0 onContinue;
    public final boolean showSkip;
    public final kotlin.jvm.functions.Function0 onAccept;
    public final kotlin.jvm.functions.Function0 onDecline;
    public final kotlin.jvm.functions.Function0 onLocation;
    public final kotlin.jvm.functions.Function0 onNotifications;
    public final kotlin.jvm.functions.Function0 onSkip;
    public final kotlin.jvm.functions.Function0 onBack;
    public final OnboardingLoginRegisterViewModel state;
    public final OnboardingViewModel navigator;
    public final ActivationViewModel analytics;
    public final NavHostController navController;
    public final kotlin.jvm.functions.Function0 onFinish;
    /**
     * These hold the packed change bits of the first call; a second int is needed because one int
     * cannot carry the bits of every parameter.
     */
    public final int changedFlags;
    public final int changedFlags2;

    public OnboardingNavHostRecompose(Context context, Modifier modifier, kotlin.jvm.functions.Function0 onContinue, boolean showSkip, kotlin.jvm.functions.Function0 onAccept, kotlin.jvm.functions.Function0 onDecline, kotlin.jvm.functions.Function0 onLocation, kotlin.jvm.functions.Function0 onNotifications, kotlin.jvm.functions.Function0 onSkip, kotlin.jvm.functions.Function0 onBack, OnboardingLoginRegisterViewModel state, OnboardingViewModel navigator, ActivationViewModel analytics, NavHostController navController, kotlin.jvm.functions.Function0 onFinish, int changedFlags, int changedFlags2) {
        this.context = context;
        this.modifier = modifier;
        this.onContinue = onContinue;
        this.showSkip = showSkip;
        this.onAccept = onAccept;
        this.onDecline = onDecline;
        this.onLocation = onLocation;
        this.onNotifications = onNotifications;
        this.onSkip = onSkip;
        this.onBack = onBack;
        this.state = state;
        this.navigator = navigator;
        this.analytics = analytics;
        this.navController = navController;
        this.onFinish = onFinish;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Setting the lowest bit marks this as a forced recomposition, so the composable is not
        // skipped as a whole; only the first flags word gets it.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        int changed1 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags2);
        // The Composer from the recompose scope and both refreshed flag words are passed as the
        // trailing arguments.
        OnboardingNavHostKt.OnboardingNavHost(this.context, this.modifier, this.onContinue, this.showSkip, this.onAccept, this.onDecline, this.onLocation, this.onNotifications, this.onSkip, this.onBack, this.state, this.navigator, this.analytics, this.navController, this.onFinish, composer, changed, changed1);
        return Unit.INSTANCE;
    }
}
