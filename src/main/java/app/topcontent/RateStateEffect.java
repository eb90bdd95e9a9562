package app.topcontent;

import androidx.compose.animation.core.MutableTransitionState;

import nl.talririx.content.presentation.top_content.signal.SignalViewModel;

@ec.e_2(c = "nl.talririx.fmx.composables.apptop.AppTopContentKt$AppTopContent$6$1", f = "AppTopContent.kt", l = {}, m = "invokeSuspend", v = 2)
public final class RateStateEffect extends ec.i_2 implements nc.p {
    public final SignalViewModel.RateModel $rateModel;
    public final MutableTransitionState<Boolean> $visibility;
    public final SignalViewModel.SignalModel $viewState;

    public RateStateEffect(
            MutableTransitionState<Boolean> mutableTransitionState,
            SignalViewModel.SignalModel signalModel,
            SignalViewModel.RateModel rateModel,
            cc.e_2<? super RateStateEffect> continuation) {
        super(2, (cc.e_2) continuation);
        this.$visibility = mutableTransitionState;
        this.$viewState = signalModel;
        this.$rateModel = rateModel;
    }

    @Override
    public final cc.e_2<yb.b0_2> create(Object obj, cc.e_2<?> continuation) {
        return (cc.e_2<yb.b0_2>) (cc.e_2) new RateStateEffect(this.$visibility, this.$viewState, this.$rateModel, (cc.e_2) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RateStateEffect) (Object) create((zc.e0_2) obj, (cc.e_2) obj2)).invokeSuspend(yb.b0_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        dc.a_2 coroutineSingletons = dc.a_2.COROUTINE_SUSPENDED;
        yb.o_2.b(obj);
        SignalViewModel.SignalModel signalModel = this.$viewState;
        SignalViewModel.RateModel rateModel = this.$rateModel;
        // Unlike the signal effect, this sets the target both ways. It is true only when both
        // models are null and false as soon as either is present.
        this.$visibility.setTargetState(signalModel == null && rateModel == null);
        return yb.b0_2.a;
    }
}
