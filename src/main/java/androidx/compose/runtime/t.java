package androidx.compose.runtime;

import functions2.p;

public final class t implements p {
    public final p content;
    public final int key;

    public t(int i, p function2) {
        this.content = function2;
        this.key = i;
    }

    /**
     * The arguments are the composer and its boxed change flags. key and content are fixed at
     * construction.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = (Integer) obj2;
        return EffectsKt.a(this.content, this.key, composer, intValue);
    }
}
