/*
 * Unboxes a Long argument and returns the startInput helper j's result for it. A null argument
 * throws.
 */
package androidx.compose.foundation.text.input.internal;

public final class b implements kotlin.jvm.functions.Function1 {
    @Override
    public final Object invoke(Object p1) {
        return AndroidLegacyPlatformTextInputServiceAdapter$startInput$2$1$1.j((Long) p1);
    }
}
