/*
 * Suspend lambda that reacts to the current rate model. A non-null model starts the view model's
 * fallback rate job, and null cancels it. In both cases the model is then copied into the activity
 * events' rate state. The body has no suspension point, so it finishes in one pass once launched.
 */
package app.topcontent;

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

@DebugMetadata(c = "nl.talririx.fmx.composables.apptop.AppTopContentKt$AppTopContent$10$1", f = "AppTopContent.kt", l = {}, m = "invokeSuspend", v = 2)
public final class RateUpdateCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final State<SignalViewModel.RateModel> $rateState;
    public final ActivityEvents $uiState;
    public final SignalViewModel $viewModel;

    public RateUpdateCoroutine(SignalViewModel signalViewModel, ActivityEvents activityEvents, State<SignalViewModel.RateModel> state, Continuation<? super RateUpdateCoroutine> continuation) {
        // Arity 2 matches the scope and continuation parameters; the completion continuation goes
        // to the superclass.
        super(2, (Continuation) continuation);
        this.$viewModel = signalViewModel;
        this.$uiState = activityEvents;
        this.$rateState = state;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new RateUpdateCoroutine(this.$viewModel, this.$uiState, this.$rateState, (Continuation) continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        // Creates a fresh copy and runs its body directly with Unit as the resume value.
        return ((RateUpdateCoroutine) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resume value is a failure result, before any job is started or
        // cancelled.
        ResultKt.throwOnFailure(obj);
        // The job is started or cancelled before the state write, so observers of rateState see
        // the new value only after the fallback job has changed.
        if (this.$rateState.getValue() != null) {
            this.$viewModel.startFallbackRateJob();
        } else {
            this.$viewModel.cancelFallbackRateJob();
        }
        // The value is copied even when null, so rateState follows the model whether or not a
        // rating is pending.
        this.$uiState.rateState.setValue(this.$rateState.getValue());
        return Unit.INSTANCE;
    }
}
