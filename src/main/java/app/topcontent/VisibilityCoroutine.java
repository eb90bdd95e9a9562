/*
 * Suspend lambda that syncs two visibility states with the signal and rate models. The transition
 * targets true only when both models are absent, and the visible flag is true when either is
 * present. Its body has no suspension point, so both writes happen in one pass once launched.
 */
package app.topcontent;

import androidx.compose.animation.core.MutableTransitionState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import nl.talririx.content.presentation.top_content.signal.SignalViewModel;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "nl.talririx.fmx.composables.apptop.AppTopContentKt$AppTopContent$15$1", f = "AppTopContent.kt", l = {}, m = "invokeSuspend", v = 2)
public final class VisibilityCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final State<SignalViewModel.RateModel> $rateState;
    public final State<SignalViewModel.SignalModel> $signalState;
    public final MutableState<Boolean> $visibleState;
    public final MutableTransitionState<Boolean> $transitionState;

    public VisibilityCoroutine(MutableTransitionState<Boolean> mutableTransitionState, State<SignalViewModel.SignalModel> state, State<SignalViewModel.RateModel> rateState, MutableState<Boolean> mutableState, Continuation<? super VisibilityCoroutine> continuation) {
        // Arity 2 matches the scope and continuation parameters; the completion continuation goes
        // to the superclass.
        super(2, (Continuation) continuation);
        this.$transitionState = mutableTransitionState;
        this.$signalState = state;
        this.$rateState = rateState;
        this.$visibleState = mutableState;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // New instance sharing the same four states; the scope is not stored.
        return (Continuation<Unit>) (Continuation) new VisibilityCoroutine(this.$transitionState, this.$signalState, this.$rateState, this.$visibleState, (Continuation) continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        // Creates a fresh copy and runs its body directly with Unit as the resume value.
        return ((VisibilityCoroutine) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resume value is a failure result, before either state is written.
        ResultKt.throwOnFailure(obj);
        // Example: signal null and rate null set the target true; a non-null signal or rate sets
        // it false.
        this.$transitionState.setTargetState(this.$signalState.getValue() == null && this.$rateState.getValue() == null);
        // For the same model values this is the opposite of the target above: with both null,
        // visible is false and the target true; with either present, visible is true and the
        // target false.
        this.$visibleState.setValue(this.$signalState.getValue() != null || this.$rateState.getValue() != null);
        return Unit.INSTANCE;
    }
}
