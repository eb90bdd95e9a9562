/*
 * Unboxes a Long argument and returns the platform session helper j's result for it. A null
 * argument throws.
 */
package androidx.compose.foundation.text.input.internal;

public final class f_2 implements kotlin.jvm.functions.Function1 {
    @Override
    public final Object invoke(Object p1) {
        return AndroidTextInputSession_androidKt$platformSpecificTextInputSession$3$2$1.j((Long) p1);
    }
}
