/*
 * When the owning DisposableEffect is disposed, the details view model is put back into IdleState,
 * so it does not keep its last state after the effect leaves.
 */
package app.parking.ui;

import androidx.compose.runtime.DisposableEffectResult;

public final class ParkingDetailsDisposeEffect implements DisposableEffectResult {
    public final ParkingDetailsViewModel viewModel;

    public ParkingDetailsDisposeEffect(ParkingDetailsViewModel parkingDetailsViewModel) {
        this.viewModel = parkingDetailsViewModel;
    }

    @Override // androidx.compose.runtime.DisposableEffectResult
    public final void dispose() {
        this.viewModel.setState(ParkingDetailsViewModel.ParkingState.IdleState.INSTANCE);
    }
}
