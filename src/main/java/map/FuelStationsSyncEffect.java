/*
 * Runs as a coroutine body that pushes the current fuel type from a Compose State into the
 * fragment's map overlay helper. FuelStationsSheetComposable remembers it and launches it keyed on
 * the fuel type, so it runs again after each change. invoke calls create to get a fresh copy bound
 * to the continuation, then runs invokeSuspend once without suspending.
 */
package map;

import androidx.compose.runtime.State;

import fuel.enums.FuelType;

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

@DebugMetadata(c = "nl.talririx.fmx.fragments.map.MapFragment$setupFuelStationsBottomSheet$1$1$1$1$1", f = "MapFragment.kt", l = {}, m = "invokeSuspend", v = 2)
public final class FuelStationsSyncEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MapFragment fragment;
    // The value is read inside the body, so each launch sees the fuel type of the composition that
    // triggered it.
    public final State<FuelType> state;

    public FuelStationsSyncEffect(MapFragment mapFragment, State<? extends FuelType> state, Continuation<? super FuelStationsSyncEffect> continuation) {
        super(2, (Continuation) continuation);
        this.fragment = mapFragment;
        this.state = (State<FuelType>) state;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Ignores the receiver and copies only the captured fragment and State.
        return (Continuation<Unit>) (Continuation) new FuelStationsSyncEffect(this.fragment, this.state, (Continuation) continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((FuelStationsSyncEffect) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed resumed value before the overlay is updated.
        ResultKt.throwOnFailure(obj);
        List<Pair<String, Integer>> list = MapFragment.labeledValues;
        // Also used by the fuel selection sheet's effect, so both sheets drive the overlay through
        // the same setter.
        this.fragment.getMapOverlayHelper().setFuelType(this.state.getValue());
        return Unit.INSTANCE;
    }
}
