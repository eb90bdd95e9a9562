/*
 * Click handler that routes the user by the current DotOnboardingState: it opens the pairing
 * activity, sets the ready flag, or refreshes the device list. In the first and last cases it also
 * leaves the current screen by popping the navigation back stack. When there is nothing to pop, it
 * calls the onFinish callback instead.
 */
package app.devicesettings;

import android.content.Context;
import android.content.Intent;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.navigation.NavHostController;

import app.animation2.DotOnboardingState;
import app.ble.viewmodels.ManageDevicesViewModel;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

import nl.talririx.features.bledevices.views.activities.TalririxDevicePairingActivity;

public final class DevicePairingNavigationAction implements Function0 {
    public final Context $context;
    public final State<? extends DotOnboardingState> $connectionState;
    public final Function0 $onFinish;
    public final MutableState<Boolean> $readyFlag$delegate;
    public final NavHostController $navController;
    public final ManageDevicesViewModel $viewModel;

    public DevicePairingNavigationAction(Context context, NavHostController navHostController, Function0 function0, ManageDevicesViewModel manageDevicesViewModel, State<? extends DotOnboardingState> state, MutableState<Boolean> mutableState) {
        this.$context = context;
        this.$navController = navHostController;
        this.$onFinish = function0;
        this.$viewModel = manageDevicesViewModel;
        this.$connectionState = state;
        this.$readyFlag$delegate = mutableState;
    }

    @Override
    public final Object invoke() {
        // Activate and no-devices-found both lead to the pairing activity. The state is read
        // through getValue at each comparison, so the value current at invoke time decides the
        // branch.
        if (this.$connectionState.getValue() == DotOnboardingState.CONNECT_DOT_ACTIVATE || this.$connectionState.getValue() == DotOnboardingState.CONNECT_DOT_NO_DEVICES_FOUND) {
            Intent talririxDevicePairingActivity = new Intent(this.$context, (Class<?>) TalririxDevicePairingActivity.class);
            this.$context.startActivity(talririxDevicePairingActivity);
            // popBackStack returns false when no entry could be popped; onFinish then closes the
            // flow instead.
            if (!this.$navController.popBackStack()) {
                this.$onFinish.invoke();
            }
        } else if (this.$connectionState.getValue() == DotOnboardingState.CONNECT_READY_TO_GO) {
            // Ready-to-go only sets the shared flag to true and stays on this screen without
            // navigating.
            this.$readyFlag$delegate.setValue(Boolean.TRUE);
        } else {
            // Any other state reloads the device list before navigating back, with the same
            // onFinish fallback as the pairing branch.
            this.$viewModel.refreshDevices();
            if (!this.$navController.popBackStack()) {
                this.$onFinish.invoke();
            }
        }
        return Unit.INSTANCE;
    }
}
