/*
 * Continuation object for FuelViewModel.setUpLocationObserver. It holds the suspend function's
 * step label and the last resume result. On resume it re-enters setUpLocationObserver with itself,
 * so the saved state carries across the suspension.
 */
package app.fuel3;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "nl.talririx.controllers.activities.fuel.FuelViewModel", f = "FuelViewModel.kt", l = {66}, m = "setUpLocationObserver", v = 2)

public final class FuelViewModelLocationObserverContinuation extends ContinuationImpl {
    // Step of the suspend function's state machine, read and written by setUpLocationObserver.
    public int label;
    public Object result;
    public final FuelViewModel viewModel;

    public FuelViewModelLocationObserverContinuation(FuelViewModel fuelViewModel, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.viewModel = fuelViewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Marks the continuation as resumed before re-entering the suspend function.
        this.label |= Integer.MIN_VALUE;
        return FuelViewModel.setUpLocationObserver(this.viewModel, this);
    }
}
