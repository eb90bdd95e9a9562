/*
 * Insets provider that always returns the integer 0; the window insets and density it holds are
 * not read.
 */
package app.sheet;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.ui.unit.Density;

import kotlin.jvm.functions.Function0;

public final class SheetInsetsProvider implements Function0 {
    public final Density density;
    public final WindowInsets insets;

    public SheetInsetsProvider(final WindowInsets insets, final Density density) {
        this.insets = insets;
        this.density = density;
    }

    @Override
    public final Object invoke() {
        Integer ret = 0;
        return ret;
    }
}
