/*
 * Turns two Booleans, a pro flag and an enabled flag, into a new RouteInformationUiState. invoke
 * takes both plus a Continuation, stores them on a fresh instance and runs invokeSuspend at once.
 * invokeSuspend never suspends and builds the state from the stored pair, so separate calls never
 * share fields.
 */
package settings;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

@DebugMetadata(c = "nl.talririx.fmx.composables.settings.general.RouteInformationViewModel$uiState$1", f = "RouteInformationViewModel.kt", l = {}, m = "invokeSuspend", v = 2)
public final class RouteInformationUiStateMapper extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public boolean isPro;
    public boolean enabled;

    // The caller supplies the arity; invoke passes 3, the two values plus the Continuation.
    public RouteInformationUiStateMapper(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        // Both values must be non-null Booleans. For example, p1=false and p2=true give
        // RouteInformationUiState(false, true).
        boolean isPro = ((Boolean) p1).booleanValue();
        boolean enabled = ((Boolean) p2).booleanValue();
        Continuation continuation = (Continuation) p3;
        RouteInformationUiStateMapper routeInformationUiStateMapper = new RouteInformationUiStateMapper(3, continuation);
        routeInformationUiStateMapper.isPro = isPro;
        routeInformationUiStateMapper.enabled = enabled;
        return routeInformationUiStateMapper.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed result; invoke passes Unit, so a call from invoke goes on.
        ResultKt.throwOnFailure(result);
        return new RouteInformationViewModel.RouteInformationUiState(this.isPro, this.enabled);
    }
}
