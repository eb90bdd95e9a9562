package app.topcontent;

import androidx.compose.animation.core.MutableTransitionState;

import app.navigation2.ActivityEvents;
import nl.talririx.content.presentation.top_content.signal.SignalViewModel;

@ec.e_2(c = "nl.talririx.fmx.composables.apptop.AppTopContentKt$AppTopContent$4$1", f = "AppTopContent.kt", l = {}, m = "invokeSuspend", v = 2)
public final class SignalStateEffect extends ec.i_2 implements nc.p {
    public final ActivityEvents.ContentState $signalState;
    public final SignalViewModel.SignalModel $viewState;
    public final MutableTransitionState<Boolean> $visibility;

    public SignalStateEffect(
            ActivityEvents.ContentState contentState,
            SignalViewModel.SignalModel signalModel,
            MutableTransitionState<Boolean> mutableTransitionState,
            cc.e_2<? super SignalStateEffect> continuation) {
        super(2, (cc.e_2) continuation);
        this.$signalState = contentState;
        this.$viewState = signalModel;
        this.$visibility = mutableTransitionState;
    }

    @Override
    public final cc.e_2<yb.b0_2> create(Object obj, cc.e_2<?> continuation) {
        return (cc.e_2<yb.b0_2>) (cc.e_2) new SignalStateEffect(this.$signalState, this.$viewState, this.$visibility, (cc.e_2) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SignalStateEffect) (Object) create((zc.e0_2) obj, (cc.e_2) obj2)).invokeSuspend(yb.b0_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        dc.a_2 coroutineSingletons = dc.a_2.COROUTINE_SUSPENDED;
        yb.o_2.b(obj);
        // This effect only ever sets the target to true. A HiddenItem state or a non-null signal
        // model leaves the target as it was.
        if (!(this.$signalState instanceof ActivityEvents.ContentState.HiddenItem)) {
            SignalViewModel.SignalModel signalModel = this.$viewState;
            if (signalModel == null) {
                this.$visibility.setTargetState(Boolean.TRUE);
            }
        }
        return yb.b0_2.a;
    }
}
