/*
 * Coroutine body, run as a suspend lambda with a CoroutineScope receiver, that clears the station
 * selection by calling onSelect with null. create copies the callback into a fresh instance bound
 * to the given continuation. invoke builds that instance and runs invokeSuspend at once, and the
 * body finishes without suspending.
 */
package fuel.ui;

import fuel.model.FuelStation;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "nl.talririx.controllers.activities.fuel.composables.FuelStationsBottomSheetKt$FuelStationBottomSheet$4$4$1$2$1$1$5$1$1", f = "FuelStationsBottomSheet.kt", l = {}, m = "invokeSuspend", v = 2)
public final class StationSelectCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function1<FuelStation, Unit> $onSelect;

    public StationSelectCollector(Function1<? super FuelStation, Unit> function1, Continuation<? super StationSelectCollector> continuation) {
        // Arity 2 matches the scope and continuation that invoke receives.
        super(2, (Continuation) continuation);
        this.$onSelect = (Function1<FuelStation, Unit>) function1;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new StationSelectCollector(this.$onSelect, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((StationSelectCollector) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine resumed with a failure result, so onSelect is not called after
        // an error.
        ResultKt.throwOnFailure(obj);
        // Clears the current selection
        this.$onSelect.invoke(null);
        return Unit.INSTANCE;
    }
}
