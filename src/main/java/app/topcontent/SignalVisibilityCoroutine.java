/*
 * Suspend lambda that sets the transition target to true, but only when the content state is not a
 * hidden item and no signal model is present. In every other case it leaves the target unchanged,
 * so it can only turn the target on. Its body has no suspension point, so it finishes in one pass
 * once launched.
 */
package app.topcontent;

import androidx.compose.animation.core.MutableTransitionState;
import androidx.compose.runtime.State;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import nl.talririx.content.presentation.top_content.signal.SignalViewModel;

import app.navigation2.ActivityEvents;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "nl.talririx.fmx.composables.apptop.AppTopContentKt$AppTopContent$13$1", f = "AppTopContent.kt", l = {}, m = "invokeSuspend", v = 2)
public final class SignalVisibilityCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    // Content state captured when the coroutine was built; the check tests this snapshot, not a
    // value read at run time.
    public final ActivityEvents.ContentState $stateHolder;
    // Read when the body runs, so the signal model current at launch decides the outcome.
    public final State<SignalViewModel.SignalModel> $signalState;
    public final MutableTransitionState<Boolean> $transitionState;

    public SignalVisibilityCoroutine(ActivityEvents.ContentState contentState, MutableTransitionState<Boolean> mutableTransitionState, State<SignalViewModel.SignalModel> state, Continuation<? super SignalVisibilityCoroutine> continuation) {
        // Arity 2 matches the scope and continuation parameters; the completion continuation goes
        // to the superclass.
        super(2, (Continuation) continuation);
        this.$stateHolder = contentState;
        this.$transitionState = mutableTransitionState;
        this.$signalState = state;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new SignalVisibilityCoroutine(this.$stateHolder, this.$transitionState, this.$signalState, (Continuation) continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        // Creates a fresh copy and runs its body directly with Unit as the resume value.
        return ((SignalVisibilityCoroutine) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resume value is a failure result, before the transition is touched.
        ResultKt.throwOnFailure(obj);
        // For a HiddenItem the target stays as it was even with no signal. For any other state, a
        // null signal sets the target true and a non-null signal leaves it unchanged.
        if (!(this.$stateHolder instanceof ActivityEvents.ContentState.HiddenItem) && this.$signalState.getValue() == null) {
            this.$transitionState.setTargetState(Boolean.TRUE);
        }
        return Unit.INSTANCE;
    }
}
