/*
 * Stores where ParkingDetailsViewModel.getRunningSessions stopped. On resume it saves the
 * delivered value, flags label and calls getRunningSessions with itself as the only argument, so
 * that method continues from its suspension point rather than from the start.
 */
package app.parking.ui;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "nl.talririx.fmx.composables.parking.ParkingDetailsViewModel", f = "ParkingDetailsViewModel.kt", l = {113}, m = "getRunningSessions", v = 2)
public final class GetRunningSessionsContinuation extends ContinuationImpl {
    // Set before getRunningSessions is re-entered, so that call can read the value the suspension
    // produced.
    public Object result;
    public int label;
    public final ParkingDetailsViewModel viewModel;

    public GetRunningSessionsContinuation(ParkingDetailsViewModel parkingDetailsViewModel, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.viewModel = parkingDetailsViewModel;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // marks the continuation as resumed before re-entering the suspend function
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.getRunningSessions(this);
    }
}
