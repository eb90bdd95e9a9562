/*
 * Holds the resumption state of ParkingBottomSheetViewModel.search. Each resume records the
 * delivered value, flags label and calls search again with this object, so search continues after
 * its suspension point rather than restarting.
 */
package app.parking.ui;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "nl.talririx.fmx.composables.parking.ParkingBottomSheetViewModel", f = "ParkingBottomSheetViewModel.kt", l = {194}, m = "search", v = 2)
public final class ParkingSearchContinuation extends ContinuationImpl {
    // Keeps the sheet UI state across the suspension inside search; nothing in this class assigns
    // it.
    public ParkingBottomSheetViewModel.SheetUiState sheetUiState;
    public Object result;
    public int label;
    public final ParkingBottomSheetViewModel viewModel;

    public ParkingSearchContinuation(ParkingBottomSheetViewModel parkingBottomSheetViewModel, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.viewModel = parkingBottomSheetViewModel;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // marks the continuation as resumed before re-entering the suspend function
        this.label |= Integer.MIN_VALUE;
        // The null first argument is not used on resume; progress comes from this continuation's
        // fields.
        return this.viewModel.search(null, this);
    }
}
