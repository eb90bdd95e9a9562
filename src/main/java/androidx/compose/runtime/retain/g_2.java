/*
 * Two-argument composable callback that captures a receiver, an argument, a content function and
 * an index, then forwards them with the composer and change flags to one of two static helpers.
 * The kind chosen at construction decides which helper runs and how the captured objects are cast.
 * If the captured values do not match that kind, the casts fail with ClassCastException.
 */
package androidx.compose.runtime.retain;

import androidx.compose.runtime.Composer;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.compose.LifecycleEffectKt;
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope;

import kotlin.Function;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class g_2 implements Function2 {
    public final int a;
    public final Object c;
    public final Object d;
    public final Function e;
    public final int b;

    public g_2(Object receiver, Object argument, Function content, int index, int kind) {
        this.a = kind;
        this.c = receiver;
        this.d = argument;
        this.e = content;
        this.b = index;
    }

    @Override // nc.p
    public final Object invoke(Object first, Object second) {
        Object argument = this.d;
        Function content = this.e;
        int index = this.b;
        int kind = this.a;
        Object receiver = this.c;
        // second is the boxed change-flags int, and unboxing it throws NullPointerException if it
        // is null.
        Object changed = second;
        // Kind 0 treats the receiver as a RetainedValuesStoreRegistry and the content as a
        // Function2. Every other kind treats them as a LifecycleOwner and a Function1 with a
        // LifecycleResumePauseEffectScope argument.
        switch (kind) {
            case 0:
                return RetainedValuesStoreRegistry.b((RetainedValuesStoreRegistry) receiver, argument, (Function2) content, index, (Composer) first, ((Integer) changed).intValue());
            default:
                return LifecycleEffectKt.a((LifecycleOwner) receiver, (LifecycleResumePauseEffectScope) argument, (Function1) content, index, (Composer) first, ((Integer) changed).intValue());
        }
    }
}
