/*
 * Coroutine body for FuelViewModel's selected fuel update. It logs the chosen fuel type and saves
 * its key to the user profile with a FuelTypeCallback that pushes the type into
 * selectedFuelTypeFlow when called. It then moves the bottom sheet to Loading or rebuilds the
 * station list, depending on whether stations are present. It reads viewModel.stations afresh at
 * each step, so it sees any change made in between.
 */
package app.fuel3;

import account.UserProfile;

import app.log2.AppLog;

import kotlinx.coroutines.flow.StateFlow;

import fuel.enums.FuelType;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "nl.talririx.controllers.activities.fuel.FuelViewModel$updateSelectedFuel$1", f = "FuelViewModel.kt", l = {}, m = "invokeSuspend", v = 2)

public final class UpdateSelectedFuelAction extends SuspendLambda implements Function2<Object, Object, Object> {

    public final FuelViewModel viewModel;
    public final FuelType fuelType;

    public UpdateSelectedFuelAction(FuelType fuelType, FuelViewModel fuelViewModel, Continuation<? super UpdateSelectedFuelAction> continuation) {
        super(2, (Continuation) continuation);
        this.fuelType = fuelType;
        this.viewModel = fuelViewModel;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new UpdateSelectedFuelAction(this.fuelType, this.viewModel, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((UpdateSelectedFuelAction) (Object) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        StateFlow stateFlow = this.viewModel.stations;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        FuelType fuelType = this.fuelType;
        // The log message still runs for a null type, printing null as the key.
        AppLog.debugTagged("updateSelectedFuel", "Saving " + (fuelType != null ? fuelType.getKey() : null) + " as fuelType");
        if (fuelType != null) {
            UserProfile profile = this.viewModel.userAccount;
            // Without a user profile nothing is saved, but the state update below still happens.
            if (profile != null) {
                profile.setFuelType(fuelType.getKey(), new FuelTypeCallback(this.viewModel, fuelType));
            }
            // Example: with an empty station list the sheet shows Loading; with stations present
            // the list is rebuilt from them.
            if (((List) stateFlow.getValue()).isEmpty()) {
                this.viewModel.updateState(FuelStationBottomSheetState.Loading.INSTANCE);
            } else {
                this.viewModel.updateFuelStationList((List) stateFlow.getValue());
            }
        }
        // Runs whatever the fuel type, so a null type only refreshes the list from the current
        // stations.
        this.viewModel.updateFuelStationList((List) stateFlow.getValue());
        return Unit.INSTANCE;
    }
}
