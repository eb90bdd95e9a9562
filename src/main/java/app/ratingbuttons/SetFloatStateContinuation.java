/*
 * Suspend lambda that, when run, sets the captured MutableFloatState to 1.0 and completes without
 * suspending. invoke builds a fresh instance through create, sharing the same state reference, and
 * runs invokeSuspend on it with Unit.
 */
package app.ratingbuttons;

import androidx.compose.runtime.MutableFloatState;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "nl.talririx.content.presentation.top_content.signal.rating.buttons.ContainerKt$RatingButtonContainer$1$1$1$2$1", f = "Container.kt", l = {}, m = "invokeSuspend", v = 2)
public final class SetFloatStateContinuation extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final MutableFloatState $offset$delegate;

    public SetFloatStateContinuation(MutableFloatState mutableFloatState, kotlin.coroutines.Continuation<? super SetFloatStateContinuation> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.$offset$delegate = mutableFloatState;
    }

    @Override
    public final kotlin.coroutines.Continuation<Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        // Each create returns a new instance, so repeated launches keep no per-run state; only the
        // float state reference is shared between them.
        return (kotlin.coroutines.Continuation<Unit>) (kotlin.coroutines.Continuation) new SetFloatStateContinuation(this.$offset$delegate, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // The first argument is cast to CoroutineScope, so any other value raises
        // ClassCastException before the state is touched.
        return ((SetFloatStateContinuation) (Object) create((CoroutineScope) obj, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result passed in is rethrown here, before the float is set.
        kotlin.ResultKt.throwOnFailure(obj);
        this.$offset$delegate.setFloatValue(1.0F);
        return Unit.INSTANCE;
    }
}
