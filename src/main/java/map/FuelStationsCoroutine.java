/*
 * Suspend lambda that shows one fuel station on the map fragment. The fragment and the station are
 * captured when it is built. create copies both into a new instance and ignores the coroutine
 * scope it is given, so nothing from the scope reaches the body. The body never suspends: it
 * checks the resumed result and then calls showFuelStation in a single step.
 */
package map;

import fuel.model.FuelStation;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "nl.talririx.fmx.fragments.map.MapFragment$setupFuelStationsBottomSheet$1$1$1$5$1$1", f = "MapFragment.kt", l = {}, m = "invokeSuspend", v = 2)
public final class FuelStationsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MapFragment this$0;
    public final FuelStation $stations;

    public FuelStationsCoroutine(MapFragment mapFragment, FuelStation fuelStation, Continuation<? super FuelStationsCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.this$0 = mapFragment;
        this.$stations = fuelStation;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // The scope argument is not stored, unlike DriveStateCoroutine, because the body needs
        // only the captured station.
        return (Continuation<Unit>) (Continuation) new FuelStationsCoroutine(this.this$0, this.$stations, (Continuation) continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((FuelStationsCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Throws at once if resumed with a failure, so showFuelStation is never called after an
        // error.
        ResultKt.throwOnFailure(obj);
        this.this$0.showFuelStation(this.$stations);
        return Unit.INSTANCE;
    }
}
