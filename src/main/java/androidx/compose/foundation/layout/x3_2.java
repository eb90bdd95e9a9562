/*
 * Three-argument adapter: it casts its arguments to WindowInsets, LayoutDirection and Density, in
 * that order, and returns WindowInsetsSizeKt.a of them.
 */
package androidx.compose.foundation.layout;

import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;

import kotlin.jvm.functions.Function3;

public final class x3_2 implements Function3 {
    @Override
    public final Object invoke(Object insets, Object layoutDirection, Object density) {
        return WindowInsetsSizeKt.a((WindowInsets) insets, (LayoutDirection) layoutDirection, (Density) density);
    }
}
