/*
 * Effect body that makes the banner visible when there is content that is not hidden and no signal
 * model is present. It only ever sets the target to true. In every other case it leaves the shared
 * MutableTransitionState as it was, so hiding comes from other writers such as the rate effect or
 * the dismiss action.
 */
package app.topcontent;

import androidx.compose.animation.core.MutableTransitionState;

import app.navigation2.ActivityEvents;
import nl.talririx.content.presentation.top_content.signal.SignalViewModel;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "nl.talririx.fmx.composables.apptop.AppTopContentKt$AppTopContent$4$1", f = "AppTopContent.kt", l = {}, m = "invokeSuspend", v = 2)
public final class SignalStateEffect extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final ActivityEvents.ContentState $signalState;
    public final SignalViewModel.SignalModel $viewState;
    public final MutableTransitionState<Boolean> $visibility;

    public SignalStateEffect(
            ActivityEvents.ContentState contentState,
            SignalViewModel.SignalModel signalModel,
            MutableTransitionState<Boolean> mutableTransitionState,
            kotlin.coroutines.Continuation<? super SignalStateEffect> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.$signalState = contentState;
        this.$viewState = signalModel;
        this.$visibility = mutableTransitionState;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        // Builds a new instance for each start with the same content, model and visibility. The
        // visibility is the same shared object, not a copy.
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new SignalStateEffect(this.$signalState, this.$viewState, this.$visibility, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SignalStateEffect) (Object) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        // Worked cases: a HiddenItem does nothing whatever the model is, and a non-null model does
        // nothing for any content. A TextItem with a null model sets the target to true. A null
        // content state is not a HiddenItem, so with a null model it also sets true.
        if (!(this.$signalState instanceof ActivityEvents.ContentState.HiddenItem)) {
            SignalViewModel.SignalModel signalModel = this.$viewState;
            if (signalModel == null) {
                this.$visibility.setTargetState(Boolean.TRUE);
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
