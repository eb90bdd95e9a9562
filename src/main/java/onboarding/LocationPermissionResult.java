/*
 * Handles a location permission outcome given as a Boolean. A grant logs
 * location_permission_granted and starts TalririxBaseService; a denial logs
 * location_permission_denied. Both cases then apply the count-and-guard rule, pushing
 * OnboardingProPurchase or finishing onboarding, so a denial still moves the flow forward.
 */
package onboarding;

import android.content.Context;

import androidx.compose.runtime.State;
import androidx.navigation3.runtime.NavBackStack;

import app.guard.ContextGuard;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import nl.talririx.services.base.TalririxBaseService;

import app.navigation.routes.OnboardingProPurchase;

public final class LocationPermissionResult implements Function1 {
    public final Context context;
    public final NavBackStack backStack;
    public final OnboardingViewModel analytics;
    public final State backgroundState;
    public final State locationState;
    public final Context appContext;

    public LocationPermissionResult(Context context, NavBackStack backStack, OnboardingViewModel analytics, State backgroundState, State locationState, Context appContext) {
        this.context = context;
        this.backStack = backStack;
        this.analytics = analytics;
        this.backgroundState = backgroundState;
        this.locationState = locationState;
        this.appContext = appContext;
    }

    @Override
    public final Object invoke(Object o) {
        boolean granted = (Boolean) o;
        if (granted) {
            analytics.logEvent(new Pair<>("action", "location_permission_granted"));
            boolean running = TalririxBaseService.isRunning;
            // The service is started only on the grant path, and with context rather than
            // appContext.
            TalririxBaseService.Companion.start(this.context, null, 6);
        } else {
            analytics.logEvent(new Pair<>("action", "location_permission_denied"));
        }

        int count = ((Number) backgroundState.getValue()).intValue();
        // E.g. count 0 with a guard that refuses context pushes the purchase screen; count 1, or
        // any count with an allowing guard, finishes onboarding using appContext.
        if (count <= 0 && !((ContextGuard) locationState.getValue()).allows(context)) {
            backStack.add(OnboardingProPurchase.INSTANCE);
        } else {
            OnboardingEntriesKt.finishOnboarding(appContext, backStack, analytics);
        }

        return Unit.INSTANCE;
    }
}
