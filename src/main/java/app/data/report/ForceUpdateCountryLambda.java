/*
 * A suspendable two-argument block that, once run, checks its resume value for failure and then
 * finishes with Unit without suspending. invoke builds a fresh instance through create and runs it
 * at once, so no state carries over from one call to the next.
 */
package app.data.report;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(
        c = "nl.talririx.fmcore.data.datamanager.BaseReportDataManager$forceUpdateForCountry$1$2",
        f = "BaseReportDataManager.kt",
        l = {},
        m = "invokeSuspend",
        v = 2
)
public final class ForceUpdateCountryLambda extends SuspendLambda implements Function2<Object, Object, Object> {

    @Override
    public final Continuation<Unit> create(Object scope, Continuation<?> completion) {
        // Arity 2 matches Function2, and each call yields a new instance bound to the given
        // completion.
        return (Continuation<Unit>) (Continuation) new ForceUpdateCountryLambda(2, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ForceUpdateCountryLambda) (Object) this.create((CoroutineScope) scope, (Continuation) completion))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object running = CoroutineSingletons.COROUTINE_SUSPENDED;

        // If the block was resumed with a failure, its exception is rethrown here and Unit is
        // never returned.
        ResultKt.throwOnFailure(result);

        return Unit.INSTANCE;
    }

    public ForceUpdateCountryLambda(int arity, Continuation completion) {
        super(arity, completion);
    }
}
