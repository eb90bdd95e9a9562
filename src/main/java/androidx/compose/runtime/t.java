/*
 * Composable wrapper that keeps a content lambda and an int key. Invoked with a composer and an
 * int, it passes all four to EffectsKt.a.
 */
package androidx.compose.runtime;

import kotlin.jvm.functions.Function2;

public final class t implements Function2 {
    public final Function2 content;
    public final int key;

    public t(int i, Function2 function2) {
        this.content = function2;
        this.key = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = (Integer) obj2;
        return EffectsKt.a(this.content, this.key, composer, intValue);
    }
}
