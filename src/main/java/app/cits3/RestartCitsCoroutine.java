/*
 * Wraps a single call to restart on a BaseCitsService as a two-argument suspend lambda of scope
 * and continuation. create binds a new instance to each continuation, invoke builds one and runs
 * it at once, and invokeSuspend finishes in one step without suspending, returning Unit.
 */
package app.cits3;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Restarts the C-ITS service so a changed setting reaches its configuration and listeners.
 */
public final class RestartCitsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BaseCitsService citsService;

    public RestartCitsCoroutine(BaseCitsService citsService, Continuation continuation) {
        super(2, continuation);
        this.citsService = citsService;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new RestartCitsCoroutine(this.citsService, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((RestartCitsCoroutine) (Object) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failure passed in as the resume result is rethrown here, before the restart is
        // attempted.
        ResultKt.throwOnFailure(obj);
        this.citsService.restart();
        return Unit.INSTANCE;
    }
}
