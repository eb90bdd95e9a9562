/*
 * A click callback that opens the parking screen through the view model unless the held state is
 * already an active parking session. In that case it does nothing. Either way it returns Unit.
 */
package app.parking.notification;

import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.BuildersKt;
import app.topnotification.ParkingNotificationController;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class ParkingViewModelLauncher implements Function0 {
    public final ParkingNotificationController.NotificationState state;
    public final ParkingNotificationViewModel viewModel;

    public ParkingViewModelLauncher(ParkingNotificationController.NotificationState state, ParkingNotificationViewModel viewModel) {
        this.state = state;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        // An active session needs no action; every other state, including null, leads to
        // openParking.
        if (!(this.state instanceof ParkingNotificationController.NotificationState.ActiveParking)) {
            ParkingNotificationViewModel parkingNotificationViewModel = this.viewModel;
            // getClass() throws a NullPointerException if the view model is null, so the failure
            // comes before openParking is reached.
            parkingNotificationViewModel.getClass();
            parkingNotificationViewModel.openParking();
        }
        return Unit.INSTANCE;
    }
}
