package app.licenseplate;

import androidx.compose.runtime.MutableState;

import app.feature.payment.LicensePlateManagementViewModel;

import yb.b0_2;

import app.core.async.e0_2;

// Immediately kicks off coroutine task.
public final class LaunchPlateCheckAction implements nc.a_2 {
    public final e0_2 navController;
    public final MutableState showDialogState;
    public final LicensePlateManagementViewModel viewState;

    public LaunchPlateCheckAction(e0_2 navController,
                                  MutableState showDialogState,
                                  LicensePlateManagementViewModel viewState) {
        this.navController = navController;
        this.showDialogState = showDialogState;
        this.viewState = viewState;
    }

    @Override
    public final Object invoke() {
        LicensePlateManagementViewModel liveState = this.viewState;
        MutableState resultState = this.showDialogState;

        // Each call builds a new coroutine object, so repeated invokes start separate runs against
        // the same dialog state and view model.
        DeleteStateLicensePlateCoroutine flow = new DeleteStateLicensePlateCoroutine(resultState, liveState, null);

        e0_2 lifeline = this.navController;

        // The run is started through navController, not through this action.
        zc.h_2.c(lifeline, null, null, flow, 3);

        return b0_2.a;
    }
}
