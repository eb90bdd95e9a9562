/*
 * Effect body that sets the banner's visibility target from the signal and rate models. The target
 * becomes visible only when neither model is present and hidden as soon as either one is. The
 * MutableTransitionState is captured by reference, so this write reaches the same object the
 * banner animation reads. create copies the three captured values into a fresh instance for each
 * run.
 */
package app.topcontent;

import androidx.compose.animation.core.MutableTransitionState;

import nl.talririx.content.presentation.top_content.signal.SignalViewModel;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "nl.talririx.fmx.composables.apptop.AppTopContentKt$AppTopContent$6$1", f = "AppTopContent.kt", l = {}, m = "invokeSuspend", v = 2)
public final class RateStateEffect extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final SignalViewModel.RateModel $rateModel;
    public final MutableTransitionState<Boolean> $visibility;
    public final SignalViewModel.SignalModel $viewState;

    public RateStateEffect(
            MutableTransitionState<Boolean> mutableTransitionState,
            SignalViewModel.SignalModel signalModel,
            SignalViewModel.RateModel rateModel,
            kotlin.coroutines.Continuation<? super RateStateEffect> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.$visibility = mutableTransitionState;
        this.$viewState = signalModel;
        this.$rateModel = rateModel;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new RateStateEffect(this.$visibility, this.$viewState, this.$rateModel, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RateStateEffect) (Object) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        SignalViewModel.SignalModel signalModel = this.$viewState;
        SignalViewModel.RateModel rateModel = this.$rateModel;
        // Worked cases: both null gives true; a signal with no rate gives false; a rate with no
        // signal gives false; both present gives false. Unlike the signal effect, this always
        // writes a target, so it can hide the banner as well as show it.
        this.$visibility.setTargetState(signalModel == null && rateModel == null);
        return kotlin.Unit.INSTANCE;
    }
}
