/*
 * Each invoke starts DeleteStateLicensePlateCoroutine in the held scope, passing it the held
 * dialog state and view model, and returns without waiting for the coroutine to finish.
 */
package app.licenseplate;

import androidx.compose.runtime.MutableState;

import app.feature.payment.LicensePlateManagementViewModel;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

// Immediately kicks off coroutine task.
public final class LaunchPlateCheckAction implements kotlin.jvm.functions.Function0 {
    /**
     * Scope that owns every coroutine this action launches; cancelling it cancels work still
     * running.
     */
    public final CoroutineScope navController;
    public final MutableState showDialogState;
    public final LicensePlateManagementViewModel viewState;

    public LaunchPlateCheckAction(CoroutineScope navController,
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

        // A fresh coroutine body is built on each invoke, so repeated calls start independent
        // runs.
        DeleteStateLicensePlateCoroutine flow = new DeleteStateLicensePlateCoroutine(resultState, liveState, null);

        CoroutineScope lifeline = this.navController;

        // Mask 3 marks the first two null arguments as omitted, so the scope's own context and the
        // default start mode apply.
        kotlinx.coroutines.BuildersKt.launch$default(lifeline, null, null, flow, 3, null);

        return Unit.INSTANCE;
    }
}
