/*
 * Receives the login outcome as its first argument and ignores the second. It sets the view
 * model's awaiting-result flag, and on success checks background location permission: without it
 * Location2 is pushed; with it, OnboardingProPurchase is pushed or onboarding is finished.
 */
package onboarding;

import android.content.Context;

import androidx.compose.runtime.State;
import androidx.navigation3.runtime.NavBackStack;

import app.guard.ContextGuard;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import onboarding.login.OnboardingLoginRegisterViewModel;

import app.permissions.PermissionChecker;

import app.navigation.routes.Location2;
import app.navigation.routes.OnboardingProPurchase;

public final class LocationCheckAction implements Function2 {
    public final OnboardingLoginRegisterViewModel viewModel;
    public final Context context;
    public final NavBackStack backStack;
    public final State backgroundState;
    public final State locationState;
    public final OnboardingViewModel analytics;

    public LocationCheckAction(OnboardingLoginRegisterViewModel viewModel, Context context, NavBackStack backStack, State backgroundState, State locationState, OnboardingViewModel analytics) {
        this.viewModel = viewModel;
        this.context = context;
        this.backStack = backStack;
        this.backgroundState = backgroundState;
        this.locationState = locationState;
        this.analytics = analytics;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        boolean loginSuccess = (Boolean) o;
        // Set before branching, so a failed login leaves awaitingResult true and a successful one
        // sets it false.
        this.viewModel.setAwaitingResult(!loginSuccess);
        if (loginSuccess) {
            boolean granted = PermissionChecker.INSTANCE.isGranted(this.context, "android.permission.ACCESS_BACKGROUND_LOCATION");
            if (granted) {
                // Pro purchase is shown only when the background state's number is at most zero
                // and the ContextGuard in locationState refuses this context; e.g. 0 with a
                // refusing guard pushes OnboardingProPurchase, while 1 finishes onboarding without
                // consulting the guard.
                if (((Number) this.backgroundState.getValue()).intValue() <= 0 && !((ContextGuard) this.locationState.getValue()).allows(this.context)) {
                    this.backStack.add(OnboardingProPurchase.INSTANCE);
                } else {
                    OnboardingEntriesKt.finishOnboarding(this.context, this.backStack, this.analytics);
                }
            } else {
                this.backStack.add(Location2.INSTANCE);
            }
        }

        return Unit.INSTANCE;
    }
}
