/*
 * No-argument callback that asks FirstViewModel to open the emergency-vehicles alert with the
 * context captured at construction. It returns Unit and keeps no state of its own.
 */
package app.devicesettings;

import android.content.Context;

import app.ble.viewmodels.FirstViewModel;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class EmergencyVehiclesAlertAction implements Function0 {
    public final Context $context;
    public final FirstViewModel $viewModel;

    public EmergencyVehiclesAlertAction(FirstViewModel firstViewModel, Context context) {
        this.$viewModel = firstViewModel;
        this.$context = context;
    }

    @Override
    public final Object invoke() {
        this.$viewModel.openAlert(this.$context, FirstViewModel.AlertType.EMERGENCY_VEHICLES);
        return Unit.INSTANCE;
    }
}
