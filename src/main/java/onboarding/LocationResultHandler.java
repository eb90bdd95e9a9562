/*
 * Handles a permission result passed as a Boolean. On true it queries background location
 * directly: missing permission pushes Location2, otherwise the count-and-guard rule pushes
 * OnboardingProPurchase or finishes onboarding. On false no screen is pushed, and the view model
 * is marked as awaiting a result only when requestCodeState holds 103.
 */
package onboarding;

import android.content.Context;

import androidx.compose.runtime.State;
import androidx.navigation3.runtime.NavBackStack;

import app.guard.ContextGuard;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import onboarding.login.OnboardingLoginRegisterViewModel;

import app.permissions.PermissionChecker;

import app.navigation.routes.Location2;
import app.navigation.routes.OnboardingProPurchase;

public final class LocationResultHandler implements Function1 {
    public final Context context;
    public final NavBackStack backStack;
    public final OnboardingLoginRegisterViewModel viewModel;
    public final State backgroundState;
    public final State locationState;
    public final OnboardingViewModel analytics;
    public final State requestCodeState;

    public LocationResultHandler(Context context, State backgroundState, State locationState, State requestCodeState, NavBackStack backStack, OnboardingViewModel analytics, OnboardingLoginRegisterViewModel viewModel) {
        this.context = context;
        this.backStack = backStack;
        this.viewModel = viewModel;
        this.backgroundState = backgroundState;
        this.locationState = locationState;
        this.analytics = analytics;
        this.requestCodeState = requestCodeState;
    }

    @Override
    public final Object invoke(Object o) {
        if ((Boolean) o) {
            // A true result does not skip this query; the background permission is checked on
            // every call.
            boolean granted = PermissionChecker.INSTANCE.isGranted(this.context, "android.permission.ACCESS_BACKGROUND_LOCATION");
            if (granted) {
                // E.g. count 0 with a guard that refuses context pushes the purchase screen; count
                // 3 finishes onboarding without reading the guard.
                if (((Number) this.backgroundState.getValue()).intValue() <= 0 && !((ContextGuard) this.locationState.getValue()).allows(this.context)) {
                    this.backStack.add(OnboardingProPurchase.INSTANCE);
                } else {
                    OnboardingEntriesKt.finishOnboarding(this.context, this.backStack, this.analytics);
                }
            } else {
                this.backStack.add(Location2.INSTANCE);
            }
        } else if (((Number) this.requestCodeState.getValue()).intValue() == 103) {
            this.viewModel.setAwaitingResult(true);
        }

        return Unit.INSTANCE;
    }
}
