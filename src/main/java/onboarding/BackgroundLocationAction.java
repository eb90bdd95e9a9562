/*
 * Zero-argument Kotlin function that, when called, gives the login view model's onLoginResult a
 * LocationCheckAction built from the six values captured here. Control then passes to that
 * LocationCheckAction, which receives the login outcome and chooses the next onboarding screen.
 */
package onboarding;

import android.content.Context;

import androidx.compose.runtime.State;
import androidx.navigation3.runtime.NavBackStack;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import onboarding.login.OnboardingLoginRegisterViewModel;

public final class BackgroundLocationAction implements Function0 {
    public final OnboardingLoginRegisterViewModel viewModel;
    public final Context context;
    public final NavBackStack backStack;
    public final State backgroundLocationState;
    public final State locationServicesState;
    public final OnboardingViewModel analytics;

    public BackgroundLocationAction(OnboardingLoginRegisterViewModel viewModel, Context context, NavBackStack backStack, State backgroundLocationState, State locationServicesState, OnboardingViewModel analytics) {
        this.viewModel = viewModel;
        this.context = context;
        this.backStack = backStack;
        this.backgroundLocationState = backgroundLocationState;
        this.locationServicesState = locationServicesState;
        this.analytics = analytics;
    }

    @Override
    public final Object invoke() {
        // A new LocationCheckAction is built on each call, and it holds the State objects
        // themselves, so their values are read only when the login result arrives.
        viewModel.onLoginResult(new LocationCheckAction(viewModel, context, backStack, backgroundLocationState, locationServicesState, analytics));

        return Unit.INSTANCE;
    }
}
