/*
 * Coroutine body that copies every road from sourceRoads into targetRoads and completes without
 * suspending. invoke builds a fresh instance through create, bound to the same two lists, and runs
 * it at once with Unit as input. Each launch therefore adds all source roads again, and addAll
 * appends without filtering duplicates.
 */
package reportslist.filter;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import nl.talririx.fmx.models.data.report.Road;

@DebugMetadata(c = "nl.talririx.menu.presentation.reportslist.components.filter.FilterModalBottomSheetKt$FilterModalBottomSheet$1$1", f = "FilterModalBottomSheet.kt", l = {}, m = "invokeSuspend", v = 2)
public final class AddAllRoadsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final List<Road> sourceRoads;
    public final List<Road> targetRoads;

    public AddAllRoadsCoroutine(List<Road> targetRoads, List<Road> sourceRoads, Continuation<? super AddAllRoadsCoroutine> continuation) {
        // Arity 2 matches the scope and continuation that invoke receives.
        super(2, (Continuation) continuation);
        this.targetRoads = targetRoads;
        this.sourceRoads = sourceRoads;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation) new AddAllRoadsCoroutine(this.targetRoads, this.sourceRoads, (Continuation) continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object continuation) {
        return ((AddAllRoadsCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, before any roads are added.
        ResultKt.throwOnFailure(result);
        this.targetRoads.addAll(this.sourceRoads);
        return Unit.INSTANCE;
    }
}
