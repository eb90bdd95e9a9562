package app.ratingbuttons;

import androidx.compose.runtime.MutableFloatState;

import yb.b0_2;

import app.core.async.e0_2;

@ec.e_2(c = "nl.talririx.content.presentation.top_content.signal.rating.buttons.ContainerKt$RatingButtonContainer$1$1$1$2$1", f = "Container.kt", l = {}, m = "invokeSuspend", v = 2)
public final class SetFloatStateContinuation extends ec.i_2 implements nc.p {
    public final MutableFloatState $offset$delegate;

    public SetFloatStateContinuation(MutableFloatState mutableFloatState, cc.e_2<? super SetFloatStateContinuation> continuation) {
        super(2, (cc.e_2) continuation);
        this.$offset$delegate = mutableFloatState;
    }

    @Override
    public final cc.e_2<b0_2> create(Object obj, cc.e_2<?> continuation) {
        // Each invocation gets a fresh instance that shares the same float state.
        return (cc.e_2<b0_2>) (cc.e_2) new SetFloatStateContinuation(this.$offset$delegate, (cc.e_2) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((SetFloatStateContinuation) (Object) create((e0_2) obj, (cc.e_2) continuation)).invokeSuspend(b0_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        dc.a_2 coroutineSingletons = dc.a_2.COROUTINE_SUSPENDED;
        yb.o_2.b(obj);
        // Runs without suspending: the offset is set to 1.0 and the unit result is returned at
        // once.
        this.$offset$delegate.setFloatValue(1.0F);
        return b0_2.a;
    }
}
