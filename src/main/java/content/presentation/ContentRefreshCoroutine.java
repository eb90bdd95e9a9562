/*
 * A suspend lambda that refreshes one captured ListState of ContentState and finishes without
 * suspending. create copies the captured state into a fresh instance for each launch. invoke
 * builds that instance from the scope and continuation and runs its body at once.
 */
package content.presentation;

import app.ui.compose3.ContentState;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import lists.ListState;

@DebugMetadata(c = "nl.talririx.content.presentation.ContentScreenKt$ContentScreen$3$1$1", f = "ContentScreen.kt", l = {}, m = "invokeSuspend", v = 2)
public final class ContentRefreshCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    // The list state this coroutine refreshes. The same reference is shared with whoever built the
    // lambda and with every copy made by create.
    public final ListState<ContentState> $state;

    public ContentRefreshCoroutine(ListState<ContentState> $state, Continuation<? super ContentRefreshCoroutine> completion) {
        // Arity 2 matches Function2: the coroutine scope and the continuation.
        super(2, (Continuation) completion);
        this.$state = $state;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new ContentRefreshCoroutine(this.$state, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((ContentRefreshCoroutine) (Object) create((CoroutineScope) p1, (Continuation<?>) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object it) {
        CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resume value is a failure result, so a failed start never reaches the
        // refresh.
        ResultKt.throwOnFailure(it);
        // The body has no suspension point, so it always completes on the first run and returns
        // Unit.
        ListState.refresh($state);
        return Unit.INSTANCE;
    }
}
