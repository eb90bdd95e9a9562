/*
 * Carries the resumption state of ParkingDetailsViewModel.fetchTariffs. When resumed, it keeps the
 * delivered value in result, flags label and re-enters fetchTariffs with itself, so that method
 * picks up after its suspension point instead of beginning again.
 */
package app.parking.ui;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "nl.talririx.fmx.composables.parking.ParkingDetailsViewModel", f = "ParkingDetailsViewModel.kt", l = {105}, m = "fetchTariffs", v = 2)
public final class FetchTariffsContinuation extends ContinuationImpl {
    // Holds a MutableStateFlow across the suspension so it is still at hand after resuming;
    // nothing in this class assigns it.
    public kotlinx.coroutines.flow.MutableStateFlow savedState;
    public Object result;
    public int label;
    public final ParkingDetailsViewModel viewModel;

    public FetchTariffsContinuation(ParkingDetailsViewModel parkingDetailsViewModel, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.viewModel = parkingDetailsViewModel;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // marks the continuation as resumed before re-entering the suspend function
        this.label |= Integer.MIN_VALUE;
        // Both nulls stand in for the original arguments, which the resumed call does not take
        // from here.
        return this.viewModel.fetchTariffs(null, null, this);
    }
}
