/*
 * Wires up the permission flow: each call registers a new LocationResultHandler with the view
 * model's onPermissionResult, forwarding every captured value. Navigation happens later, when the
 * view model invokes that handler with the permission outcome.
 */
package onboarding;

import android.content.Context;

import androidx.compose.runtime.State;
import androidx.navigation3.runtime.NavBackStack;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import onboarding.login.OnboardingLoginRegisterViewModel;

public final class LocationPermissionAction implements Function0 {
    public final OnboardingLoginRegisterViewModel viewModel;
    public final Context context;
    public final NavBackStack backStack;
    public final State backgroundState;
    public final State locationState;
    public final OnboardingViewModel analytics;
    public final State requestCodeState;

    /**
     * Parameter order differs from the field order and matches the order LocationResultHandler's
     * constructor takes in invoke.
     */
    public LocationPermissionAction(Context context, State backgroundState, State locationState, State requestCodeState, NavBackStack backStack, OnboardingViewModel analytics, OnboardingLoginRegisterViewModel viewModel) {
        this.viewModel = viewModel;
        this.context = context;
        this.backStack = backStack;
        this.backgroundState = backgroundState;
        this.locationState = locationState;
        this.analytics = analytics;
        this.requestCodeState = requestCodeState;
    }

    @Override
    public final Object invoke() {
        // requestCodeState is passed on so the handler can single out a 103 request code when the
        // result is false.
        viewModel.onPermissionResult(
            new LocationResultHandler(
                this.context,
                this.backgroundState,
                this.locationState,
                this.requestCodeState,
                this.backStack,
                this.analytics,
                this.viewModel
            )
        );

        return Unit.INSTANCE;
    }
}
