package app.ui2;

import androidx.compose.runtime.MutableIntState;

/**
 * Coroutine body that stores a captured index into the selected state.
 */
@ec.e_2(c = "nl.talririx.design_lib.composables.buttons.ButtonsKt$FMXMultiToggleColumn$1$1", f = "Buttons.kt", l = {}, m = "invokeSuspend", v = 2)
public final class MultiToggleCoroutine extends ec.i_2 implements nc.p {

    public final int $index;

    public final MutableIntState $selectedState$delegate;

    public MultiToggleCoroutine(int index, MutableIntState selectedState, cc.e_2<? super MultiToggleCoroutine> continuation) {
        super(2, (cc.e_2) continuation);
        this.$index = index;
        this.$selectedState$delegate = selectedState;
    }

    @Override
    public final cc.e_2<yb.b0_2> create(Object value, cc.e_2<?> continuation) {
        // Each start gets a fresh instance with the same index and state, because one instance
        // holds the progress of one run.
        return (cc.e_2<yb.b0_2>) (cc.e_2) new MultiToggleCoroutine(this.$index, this.$selectedState$delegate, (cc.e_2) continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((MultiToggleCoroutine) (Object) create(coroutineScope, (cc.e_2) continuation)).invokeSuspend(yb.b0_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        dc.a_2 suspended = dc.a_2.COROUTINE_SUSPENDED;
        yb.o_2.b(result);
        // Runs to completion without suspending; writing the index is its only effect.
        this.$selectedState$delegate.setIntValue(this.$index);
        return yb.b0_2.a;
    }
}
