/*
 * Handles the location permission maybe-later choice: logs an action event with value
 * location_permission_maybe_later, then either pushes OnboardingProPurchase or finishes onboarding
 * by the same count-and-guard test the other location callbacks use.
 */
package onboarding;

import android.content.Context;

import androidx.compose.runtime.State;
import androidx.navigation3.runtime.NavBackStack;

import app.guard.ContextGuard;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.navigation.routes.OnboardingProPurchase;

public final class LocationMaybeLaterAction implements Function0 {
    public final Context context;
    public final NavBackStack backStack;
    public final OnboardingViewModel analytics;
    public final State backgroundState;
    public final State locationState;
    public final Context appContext;

    public LocationMaybeLaterAction(Context context, NavBackStack backStack, OnboardingViewModel analytics, State backgroundState, State locationState, Context appContext) {
        this.context = context;
        this.backStack = backStack;
        this.analytics = analytics;
        this.backgroundState = backgroundState;
        this.locationState = locationState;
        this.appContext = appContext;
    }

    @Override
    public final Object invoke() {
        Pair[] pairs = new Pair[]{
            new Pair<>("action", "location_permission_maybe_later")
        };

        this.analytics.logEvent(pairs);
        // The background state must hold a Number; its int value drives the branch below.
        int count = ((Number) backgroundState.getValue()).intValue();
        // With a count above zero the guard is never read; e.g. count 2 finishes onboarding.
        // finishOnboarding receives appContext, while the guard is checked with context.
        if (count <= 0 && !((ContextGuard) locationState.getValue()).allows(context)) {
            backStack.add(OnboardingProPurchase.INSTANCE);
        } else {
            OnboardingEntriesKt.finishOnboarding(appContext, backStack, analytics);
        }

        return Unit.INSTANCE;
    }
}
