/*
 * Ends onboarding directly when invoked, passing the captured context, back stack and analytics to
 * finishOnboarding without logging anything or checking permissions first.
 */
package onboarding;

import android.content.Context;

import androidx.navigation3.runtime.NavBackStack;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MailSignInAction implements Function0 {
    public final OnboardingViewModel analytics;
    public final Context context;
    public final NavBackStack backStack;

    public MailSignInAction(Context context, NavBackStack backStack, OnboardingViewModel analytics) {
        this.analytics = analytics;
        this.context = context;
        this.backStack = backStack;
    }

    @Override
    public final Object invoke() {
        // Unlike the location callbacks, no count-and-guard test runs before finishing.
        OnboardingEntriesKt.finishOnboarding(this.context, this.backStack, this.analytics);

        return Unit.INSTANCE;
    }
}
