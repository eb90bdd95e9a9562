/*
 * Implements nc.a_2 with one invoke whose branch is set by kind. It makes a map controller from
 * the overlay manager's context, reads the active flag of a ProAccountState, or builds a
 * stop-parking confirmation sheet tied to a ReportViewModel. Every branch returns a real value
 * rather than Unit, so the caller receives the controller, the Boolean or the sheet.
 */
package app.map.overlay2;

import androidx.compose.foundation.gestures.StopParkingSessionLambda;
import androidx.compose.material.n3_2;

import app.alerts.AlrarexMapController;

import app.sheet.ProAccountState;

import app.report2.ReportViewModel;

import confirmation.sheet.ConfirmationBottomSheet;

import rge.tech.usuarios.R;

// kind 0 = new AlrarexMapController, 1 = active flag, 2 = stop parking confirmation sheet
public final class ParkingDialogAction implements nc.a_2 {
    public final int kind;
    public final Object owner;

    public ParkingDialogAction(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        Object isLoginMigSyncError;
        switch (this.kind) {
            case 0: {
                MapLibreOverlayManager mapLibreOverlayManager = (MapLibreOverlayManager) this.owner;
                isLoginMigSyncError = new AlrarexMapController(mapLibreOverlayManager.context);
                break;
            }
            case 1: {
                ProAccountState this$0 = (ProAccountState) this.owner;
                // The current Boolean is read through getValue; the unboxing call below throws if
                // it is null, and otherwise the boxed value itself is returned.
                Boolean bool = (Boolean) this$0.isActive.getValue();
                bool.booleanValue();
                isLoginMigSyncError = bool;
                break;
            }
            default: {
                ReportViewModel this$02 = (ReportViewModel) this.owner;
                // The sheet is configured through public fields and then returned; nothing here
                // displays it, so the caller must show it.
                ConfirmationBottomSheet confirmationBottomSheet = new ConfirmationBottomSheet();
                confirmationBottomSheet.useNegativeButton = true;
                confirmationBottomSheet.buttonTextRes = R.string.parking_4411_stop_parking;
                // The primary click is bound to the view model through StopParkingSessionLambda
                // with kind 2, and the secondary click gets n3_2 with kind 2.
                confirmationBottomSheet.onPrimaryClick = new StopParkingSessionLambda(this$02, 2);
                confirmationBottomSheet.messageRes = R.string.action_dont_stop;
                confirmationBottomSheet.onSecondaryClick = new n3_2(2);
                isLoginMigSyncError = confirmationBottomSheet;
                break;
            }
        }
        return isLoginMigSyncError;
    }
}
