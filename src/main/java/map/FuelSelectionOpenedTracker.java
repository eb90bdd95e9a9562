/*
 * Runs as a coroutine body that reads a fuel-selection State and, when its value is SHOW, queues
 * an event named fuel_prices_selection_opened on the fuel model's work scheduler. The caller
 * builds it with a fragment and that State. Each call to invoke uses create to make a fresh copy
 * tied to the new continuation, then runs that copy's invokeSuspend at once. That body never
 * suspends and always returns Unit.
 */
package map;

import androidx.compose.runtime.State;

import app.fuel3.FuelSelection;
import app.work.WorkScheduler;
import analytics.events.AppCloseEvent;

import java.util.LinkedHashMap;
import java.util.List;

import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "nl.talririx.fmx.fragments.map.MapFragment$setupFuelSelectBottomSheet$1$1$1$2$1", f = "MapFragment.kt", l = {}, m = "invokeSuspend", v = 2)
public final class FuelSelectionOpenedTracker extends SuspendLambda implements Function2 {
    public final MapFragment fragment;
    // Read only when the body runs, so the check sees the value current at launch, not at
    // construction.
    public final State<FuelSelection> state;

    public FuelSelectionOpenedTracker(MapFragment mapFragment, State<? extends FuelSelection> state, Continuation<? super FuelSelectionOpenedTracker> continuation) {
        super(2, (Continuation) continuation);
        this.fragment = mapFragment;
        this.state = (State<FuelSelection>) state;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // The receiver argument is ignored; the copy only needs the captured fragment and State
        // plus the new continuation.
        return (Continuation<Unit>) (Continuation) new FuelSelectionOpenedTracker(this.fragment, this.state, (Continuation) continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Casts the first argument to a CoroutineScope, builds a copy through create and runs it
        // with Unit as the resumed value.
        return ((FuelSelectionOpenedTracker) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumed value carries a failure, before anything else runs.
        ResultKt.throwOnFailure(obj);
        List<Pair<String, Integer>> list = MapFragment.labeledValues;
        // Logs an event each time the fuel selection sheet is shown.
        if (this.state.getValue() == FuelSelection.SHOW) {
            // The scheduler is fetched from the fragment's fuel model only on the SHOW path.
            WorkScheduler workScheduler = this.fragment.getFuelModel().workScheduler;
            zb.j0_2.m(new LinkedHashMap<>());
            // The same string is passed to the constructor and also written to the name field.
            AppCloseEvent appCloseEvent = new AppCloseEvent("fuel_prices_selection_opened");
            appCloseEvent.name = "fuel_prices_selection_opened";
            workScheduler.addItem(appCloseEvent);
        }
        return Unit.INSTANCE;
    }
}
