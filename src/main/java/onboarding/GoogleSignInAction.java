/*
 * Logs the onboarding_account_start_google event and then launches a LoginFlowCoroutine in the
 * CoroutineScope held as navigator, handing it the login view model, activity, both contexts, back
 * stack and analytics. The launch returns at once and the sign-in work runs inside the coroutine.
 */
package onboarding;

import android.app.Activity;
import android.content.Context;

import androidx.navigation3.runtime.NavBackStack;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import onboarding.login.OnboardingLoginRegisterViewModel;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.BuildersKt;

public final class GoogleSignInAction implements Function0 {
    public final OnboardingViewModel analytics;
    public final CoroutineScope navigator;
    public final OnboardingLoginRegisterViewModel viewModel;
    public final Activity activity;
    public final Context appContext;
    public final NavBackStack backStack;
    public final Context applicationContext;

    public GoogleSignInAction(
        OnboardingViewModel analytics,
        CoroutineScope navigator,
        OnboardingLoginRegisterViewModel viewModel,
        Activity activity,
        Context appContext,
        NavBackStack backStack,
        Context applicationContext
    ) {
        this.analytics = analytics;
        this.navigator = navigator;
        this.viewModel = viewModel;
        this.activity = activity;
        this.appContext = appContext;
        this.backStack = backStack;
        this.applicationContext = applicationContext;
    }

    @Override
    public final Object invoke() {
        // The event is passed as a one-element array of key-value pairs.
        Pair[] pairs = new Pair[]{
            new Pair<>("onboarding_account_start_google", "")
        };

        this.analytics.logEvent(pairs);
        // The two nulls together with mask 3 select the default coroutine context and start mode,
        // so the coroutine inherits the scope's context and is scheduled at once.
        BuildersKt.launch$default(this.navigator, null, null,
            new LoginFlowCoroutine(this.viewModel, this.activity, this.analytics, this.appContext, this.backStack, this.applicationContext, null), 3, null);

        return Unit.INSTANCE;
    }
}
