/*
 * Captures a back-stack entry, a list and a flag. When invoked with a DisposableEffectScope, it
 * passes all four values to DialogHostKt.a and returns that result unchanged.
 */
package androidx.navigation.compose;

import androidx.compose.runtime.DisposableEffectScope;
import androidx.navigation.NavBackStackEntry;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class a_2 implements Function1 {
    public final NavBackStackEntry a;
    public final boolean b;
    public final List c;

    /**
     * The list is the second constructor argument but is stored in c, and it is passed last in the
     * call.
     */
    public a_2(NavBackStackEntry navBackStackEntry, List list, boolean flag) {
        this.a = navBackStackEntry;
        this.b = flag;
        this.c = list;
    }

    @Override
    public final Object invoke(Object obj) {
        return DialogHostKt.a(this.a, this.b, this.c, (DisposableEffectScope) obj);
    }
}
