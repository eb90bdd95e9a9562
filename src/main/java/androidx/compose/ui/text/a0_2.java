/*
 * One-argument function that dispatches on the constructor kind. Kind 0 passes the raw value to
 * SaversKt.w, and other kinds cast it to ComposeScope and return the result of the static
 * handleScope method.
 */
package androidx.compose.ui.text;

import nl.talririx.features.bledevices.models.data.TalririxOne;

import scope.ComposeScope;

public final class a0_2 implements kotlin.jvm.functions.Function1 {
    public final int a;

    public a0_2(int kind) {
        this.a = kind;
    }

    @Override // nc.l_2
    public final Object invoke(Object input) {
        int kind = this.a;
        Object value = input;
        switch (kind) {
            case 0:
                return SaversKt.w(value);
            default:
                return TalririxOne.handleScope((ComposeScope) value);
        }
    }
}
