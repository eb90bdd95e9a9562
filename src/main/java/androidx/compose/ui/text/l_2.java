/*
 * Function that returns SaversKt.x applied to its argument without casting it.
 */
package androidx.compose.ui.text;

public final class l_2 implements kotlin.jvm.functions.Function1 {
    @Override // nc.l_2
    public final Object invoke(Object value) {
        return SaversKt.x(value);
    }
}
