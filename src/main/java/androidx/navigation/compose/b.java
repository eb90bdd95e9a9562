/*
 * Two-argument function that takes a Composer and a boxed Integer. It unboxes the integer and
 * forwards it, with the captured list, collection and int, to DialogHostKt.e.
 */
package androidx.navigation.compose;

import androidx.compose.runtime.Composer;

import java.util.Collection;
import java.util.List;

import kotlin.jvm.functions.Function2;

public final class b implements Function2 {
    public final List a;
    public final Collection b;
    public final int c;

    public b(int i, Collection collection, List list) {
        this.a = list;
        this.b = collection;
        this.c = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A null second argument throws NullPointerException when unboxed.
        return DialogHostKt.e(this.a, this.b, this.c, (Composer) obj, ((Integer) obj2).intValue());
    }
}
