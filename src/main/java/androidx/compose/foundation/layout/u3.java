/*
 * Function adapter: it casts its argument to WindowInsetsHolder and returns
 * WindowInsetsPadding_androidKt.a of it.
 */
package androidx.compose.foundation.layout;

public final class u3 implements kotlin.jvm.functions.Function1 {
    @Override
    public final Object invoke(Object holder) {
        return WindowInsetsPadding_androidKt.a((WindowInsetsHolder) holder);
    }
}
