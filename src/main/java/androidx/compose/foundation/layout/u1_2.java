package androidx.compose.foundation.layout;


import kotlin.jvm.functions.Function3;

/**
 * One-argument callback. Id 0 forwards to FlowRowOverflow.Companion.d with b as the q. Any other
 * id sets the value of b, a MutableState.
 */
public final class u1_2 implements kotlin.jvm.functions.Function1 {
    // Selects which lambda body invoke runs.
    public final int a;
    public final Object b;

    public u1_2(Object target, int id) {
        a = id;
        b = target;
    }

    @Override
    public final Object invoke(Object value) {
        int id = this.a;
        Object target = this.b;
        switch (id) {
            case 0:
                return ((FlowRowOverflow.Companion) null).d((Function3) target, (FlowLayoutOverflowState) value);
            default:
                ((androidx.compose.runtime.MutableState) target).setValue(value);
                return kotlin.Unit.INSTANCE;
        }
    }
}
